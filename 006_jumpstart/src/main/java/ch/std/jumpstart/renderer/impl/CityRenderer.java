/*
 * Turns a City into an ordered map with key id followed by name, which CityParser can read back.
 */
package ch.std.jumpstart.renderer.impl;

import ch.std.jumpstart.jpa.City;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * renders a City as JSON map
 */
public class CityRenderer {

	public Map<String, Object> render(City city) {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		// Holds null for a city not yet saved.
		map.put("id", city.getId());
		map.put("name", city.getName());
		return map;
	}
}
