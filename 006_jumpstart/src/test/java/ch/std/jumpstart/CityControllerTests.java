/*
 * Integration tests for the city REST endpoint, run against the whole application started on a
 * random port and called over HTTP. Before each test, setup posts a city named Bern, parses the
 * server's reply into a City and keeps it in citiesList. The tests then search by name, list all
 * cities and fetch one by id, checking each result against that stored city.
 */
package ch.std.jumpstart;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.json.JSONServiceRequest;
import ch.std.jumpstart.json.JSONServiceResponse;
import ch.std.jumpstart.parser.ListParser;
import ch.std.jumpstart.parser.impl.CityParser;
import ch.std.jumpstart.renderer.impl.CityRenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * Starts a real embedded server on a free port with the test profile active, so every request goes
 * through the full HTTP and JSON path.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class CityControllerTests {

	Logger logger = LoggerFactory.getLogger(CityControllerTests.class);
	
	@LocalServerPort
	private int port;
	
	@Autowired
	private ServletContext servletContext;

	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * Holds the cities setup created, in the form the server returned them; after setup it has
	 * exactly one entry.
	 */
	private List<City> citiesList = new ArrayList<>();
	
	@Before
	public void setup() {
		logger.info("CityControllerTests.setup");
		citiesList.clear();
		
		// save a City in the database
		String postUrl = getUrl("/rest/city");
		JSONServiceRequest jsonServiceRequest = new JSONServiceRequest();
		jsonServiceRequest.setBodyValue("city", new CityRenderer().render(new City("Bern")));
		HttpEntity<JSONServiceRequest> request = new HttpEntity<JSONServiceRequest>(jsonServiceRequest);
		logger.info("CityControllerTests.setup, postUrl = "+postUrl);
		JSONServiceResponse response = this.restTemplate.postForObject(postUrl, request, JSONServiceResponse.class);
		// Keeps the city as the server returned it, so later tests compare against the stored
		// record and can use its id.
		City responseCity = new CityParser().parse(response.getBodyMap("city"));
		logger.info("CityControllerTests.setup, responseCity = " + responseCity);
		citiesList.add(responseCity);
	}
	
	/**
	 * Has no body, so it fails only if the application context or setup fails.
	 */
	@Test
	public void contextLoads() {
	}

	@Test
	public void testGetCities() throws Exception {
		String url = getUrl("/rest/city?value=Bern");
		JSONServiceResponse jsonServiceResponse = this.restTemplate.getForObject(url, JSONServiceResponse.class);
		assertNotNull(jsonServiceResponse);
		List<City> cities = new ListParser(new CityParser()).parse(jsonServiceResponse.getBodyList("cities"));
		// Expects exactly one match for Bern, so this passes only when the search returns no other
		// city besides the one setup created.
		assertEquals(1, cities.size());
		City city = cities.get(0);
		assertNotNull(city);
		assertEquals("Bern", city.getName());
	}
	
	@Test
	public void testGetAllCities() throws Exception {
		String url = getUrl("/rest/city");
		JSONServiceResponse jsonServiceResponse = this.restTemplate.getForObject(url, JSONServiceResponse.class);
		assertNotNull(jsonServiceResponse);
		List<City> cities = new ListParser(new CityParser()).parse(jsonServiceResponse.getBodyList("cities"));
		assertNotNull(cities);
		// Setup stored one city, so the endpoint must return exactly one city in total, and each
		// stored city must be found through City's equals.
		assertEquals(citiesList.size(), cities.size());
		for(City city : citiesList)
			assertTrue(cities.contains(city));
	}

	@Test
	public void testGetCityById() throws Exception {
		City expectedCity = citiesList.get(0);
		String url = getUrl("/rest/city/"+expectedCity.getId());
		JSONServiceResponse jsonServiceResponse = this.restTemplate.getForObject(url, JSONServiceResponse.class);
		assertNotNull(jsonServiceResponse);
		City actualCity = new CityParser().parse(jsonServiceResponse.getBodyMap("city"));
		assertNotNull(actualCity);
		// Compares with City's equals, so the fetched city must match the one the POST in setup
		// returned.
		assertEquals(expectedCity, actualCity);
	}

	public String getUrl(String path) {
		// Joins the injected random port with the servlet context path, so the URLs follow
		// whatever context path the test profile sets.
		return "http://localhost:" + port + servletContext.getContextPath() + path;
	}
}
