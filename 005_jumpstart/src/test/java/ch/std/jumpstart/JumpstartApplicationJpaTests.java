/*
 * Integration tests that start the whole application on a random port and call the JPA
 * autocomplete endpoint through TestRestTemplate, checking that the query Bern returns exactly one
 * city named Bern.
 */
package ch.std.jumpstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import ch.std.jumpstart.dto.CityDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Integration test
 * 
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
public class JumpstartApplicationJpaTests {

	/**
	 * Spring fills this with the random port chosen at startup, so the test URL reaches the
	 * running server.
	 */
	@LocalServerPort
	private int port;

	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * Passes whenever the Spring context starts, since it has no assertions.
	 */
	@Test
	public void contextLoads() {
	}

	@Test
	public void testCityAutoCompleteController() throws Exception {

		String url = "http://localhost:" + port + "/rest/auto/citiesjpa?value=Bern";
		CityDTO[] cities = this.restTemplate.getForObject(url, CityDTO[].class);

		assertNotNull(cities);
		assertEquals(1, cities.length);
		CityDTO city = cities[0];
		assertNotNull(city);
		assertEquals("Bern", city.getName());
	}

}
