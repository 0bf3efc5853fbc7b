/*
 * Starts the application with a real web server on a random port. Before each test one city named
 * "Bern" is saved, and after each test all cities are deleted, so tests do not see rows left by
 * earlier tests. The REST test calls /auto/citiesjpa over HTTP and checks the JSON that is mapped
 * back into City objects.
 */
package ch.std.console.integration;

import ch.std.console.jpa.City;
import ch.std.console.repositories.CityRepository;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.core.env.Environment;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@EntityScan(basePackages = "ch.std.console")
public class JumpstartApplicationJpaTests {

	@LocalServerPort
	private int port;

	@Autowired
	Environment environment;
	
	@Autowired
	private TestRestTemplate restTemplate;
	
	@Autowired
	private CityRepository cityRepository;
	
	@Before 
	public void setup() {
		City city = new City();
		city.setName("Bern");
		cityRepository.save(city);
	}
	
	@After
	public void tearDown() {
		cityRepository.deleteAll();
	}
	
	@Test
	public void contextLoads() {
	}
	
	@Test
	public void testCityAutoCompleteController() throws Exception {
		// Falls back to "/" when no servlet context path is configured.
		String contextPath = environment.getProperty("server.servlet.context-path", String.class, "/");
		String url = "http://localhost:" + port + contextPath + "/auto/citiesjpa?value=Bern";
		City[] cities = restTemplate.getForObject(url, City[].class);
		
		Assert.assertNotNull(cities);
		// One match is expected: the Bern row saved in setup, found by the LIKE query on "Bern".
		Assert.assertEquals(1, cities.length);
		
		City city = cities[0];
		Assert.assertNotNull(city);
		Assert.assertEquals("Bern", city.getName());
	}

}
