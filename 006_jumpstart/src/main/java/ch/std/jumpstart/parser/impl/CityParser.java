/*
 * Builds a City from a JSON map holding name and, optionally, id, the same shape CityRenderer
 * writes.
 */
package ch.std.jumpstart.parser.impl;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.parser.Parser;

import java.util.Map;

/**
 * parses a City from the map of {@link ch.std.jumpstart.renderer.impl.CityRenderer}
 */
public class CityParser implements Parser<City> {

	@Override
	public City parse(Map<String, Object> map) {
		// A map without a name key gives a city with a null name.
		City city = new City((String) map.get("name"));
		Object id = map.get("id");
		if (id != null) {
			// JSON numbers may arrive as Integer or Long, so id is read as Number. Without an id
			// the city stays unsaved.
			city.setId(((Number) id).longValue());
		}
		return city;
	}
}
