/*
 * Saves two cities straight through the repository and checks that CityService.find returns only
 * the cities whose name contains the given text.
 */
package ch.std.jumpstart.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repositories.CityRepository;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest
public class CityServiceTests {

	@Autowired
	private CityService cityService;

	@Autowired
	private CityRepository cityRepository;

	@Test
	public void testFind() throws Exception {
		this.cityRepository.save(new City("Bern"));
		this.cityRepository.save(new City("Basel"));
		List<City> cities = this.cityService.find("er");
		// er occurs in Bern but not in Basel, so exactly one city must come back.
		assertEquals(1, cities.size());
		assertEquals("Bern", cities.get(0).getName());
		// Text that no name contains must give an empty list, not null.
		assertTrue(this.cityService.find("xyz").isEmpty());
	}
}
