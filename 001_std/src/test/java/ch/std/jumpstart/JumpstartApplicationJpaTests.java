/*
 * Starts the whole application on a random port and calls the JPA autocomplete endpoint over real
 * HTTP through TestRestTemplate. contextLoads only proves that the Spring context starts. The
 * second test needs the database to hold exactly one city whose name contains "Bern", named
 * exactly "Bern".
 */
package ch.std.jumpstart;

import ch.std.jumpstart.dto.CityDTO;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class JumpstartApplicationJpaTests {
	
	@LocalServerPort
	private int port;
	
	@Autowired
	private TestRestTemplate restTemplate;

	@Test
	public void contextLoads() {
	}
	
	@Test
	public void testCityAutoCompleteController() throws Exception {
		// The port is known only after the server has started, so the URL is built inside the
		// test.
		String url = new StringBuilder("http://localhost:").append(port).append("/rest/auto/citiesjpa?value=Bern").toString();
		CityDTO[] cities = restTemplate.getForObject(url,CityDTO[].class);
		Assertions.assertNotNull(cities);
		Assertions.assertEquals(1, cities.length);
		CityDTO city = cities[0];
		Assertions.assertNotNull(city);
		Assertions.assertEquals("Bern", city.getName());
	}
}
