/*
 * Keeps a fixed list of city names, filled once in the static initializer. The list serves two
 * uses: a case-insensitive substring lookup on the instance, and static setup and teardown that
 * copy the names into the city repository and later bulk-delete the table. Both static methods
 * fetch the repository through the current custom application context, so that context must be
 * ready before either is called.
 */
package ch.std.console.beans;

import ch.std.console.context.CustomAppContext;
import ch.std.console.jpa.City;
import ch.std.console.repositories.CityRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitiesBean {

	private static List<String> cities = new ArrayList<>();

	static {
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
		// Callers get a read-only view, so they cannot change the shared list.
		return Collections.unmodifiableList(cities);
	}
	
	/**
	 * Case-insensitive substring search over the known cities.
	 */
	public List<String> find(String find) {
		List<String> foundCities = new ArrayList<>();
		for (String city : cities) {
			// Both sides are lowercased, so "BERN" returns ["Bern"]; an empty search string
			// matches every name, and a null one throws a NullPointerException.
			if (city.toLowerCase().contains(find.toLowerCase())) {
				foundCities.add(city);
			}
		}
		return foundCities;
	}
	 
	/**
	 * Reads all cities from {@code CitiesBean} and stores them in the database.
	 * @throws Exception
	 */
	public static void setup() throws Exception {
		CityRepository cityRepository = CustomAppContext.getCurrentContext().getRepositoryContext().getCityRepository();
		for (String city : getCities()) {
			try {
				// Each name is saved on its own, and the exception is swallowed so one failed save
				// does not stop the remaining names.
				cityRepository.save(new City(city));	
			} catch (Exception e) {
				// failed saves are ignored
			}			
		}
	}
	
	/**
	 * Delete all records of table CITY
	 * @throws Exception
	 */
	public static void teardown() throws Exception {
		// deleteAllInBatch removes all rows with one bulk delete rather than loading and removing
		// entities one by one.
		CustomAppContext.getCurrentContext().getRepositoryContext().getCityRepository().deleteAllInBatch();
	}
	
}
