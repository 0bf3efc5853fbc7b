/*
 * Holds a fixed list of Swiss city names, built once in a static initializer and shared by all
 * instances. getCities returns a read-only view of the list, and find collects, in list order, the
 * names that contain a fragment regardless of case.
 */
package ch.std.jumpstart.beans;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitiesBean {

	private static List<String> cities = new ArrayList<String>();
	
	static {
		// populate the list of cities
		cities.add("Aarau");
		cities.add("Basel");
		cities.add("Bern");
		cities.add("Biel");
		cities.add("Burgdorf");
		cities.add("Chur");
		cities.add("Davos");
		cities.add("Emmen");
		cities.add("Frauenfeld");
		cities.add("Genf");
		cities.add("Horgen");
		cities.add("Interlaken");
		cities.add("Jaberg");
		cities.add("Lausanne");
		cities.add("Murten");
		cities.add("Neuenburg");
		cities.add("Olten");
		cities.add("Payerne");
		cities.add("Regensdorf");
		cities.add("Solothurn");
		cities.add("St. Gallen");
		cities.add("Thalwil");
		cities.add("Unterseen");
		cities.add("Vallorbe");
		cities.add("Winterthur");
		cities.add("Yverdon");
		cities.add("Zürich");
	}
	
	public static List<String> getCities() {
		return Collections.unmodifiableList(cities);
	}
	
	public List<String> find(String find) {
		List<String> foundCities = new ArrayList<String>();
		for (String city:cities) {
			// Lower-casing both strings lets "zür" match "Zürich". An empty fragment returns every
			// city, and a null fragment throws NullPointerException.
			if (city.toLowerCase().contains(find.toLowerCase())) {
				foundCities.add(city);
			}
		}
		return foundCities;
	}
	
}
