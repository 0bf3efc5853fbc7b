/*
 * Integration tests for the SQL query endpoint, run against the application on a random port.
 * Setup creates a Bern city through the city REST endpoint and keeps the server's parsed reply in
 * citiesList. One test reads that city back with a select statement. The other sends a select
 * followed by a delete and expects the request to be refused, then confirms the city still exists
 * by fetching it by id.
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
 * Starts the full application on a free port with the test profile, so every call goes over real
 * HTTP.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class SQLControllerTests {

	Logger logger = LoggerFactory.getLogger(SQLControllerTests.class);
	
	@LocalServerPort
	private int port;
	
	@Autowired
	private ServletContext servletContext;

	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * A List of Cities stored in the database which 
	 * will be used to validate the responses to different REST calls.
	 */
	private List<City> citiesList = new ArrayList<>();
	
	@Before
	public void setup() {
		logger.info("SQLControllerTests.setup");
		citiesList.clear();
		
		// Persist a City in the database using the REST API
		String postUrl = getUrl("/rest/city");
		JSONServiceRequest jsonServiceRequest = new JSONServiceRequest();
		jsonServiceRequest.setBodyValue("city", new CityRenderer().render(new City("Bern")));
		HttpEntity<JSONServiceRequest> request = new HttpEntity<JSONServiceRequest>(jsonServiceRequest);
		logger.info("SQLControllerTests.setup, postUrl = " + postUrl);
		JSONServiceResponse response = this.restTemplate.postForObject(postUrl, request, JSONServiceResponse.class);
		// The parsed reply carries the id that testQueryChangesNoData uses to check the city
		// survived.
		City responseCity = new CityParser().parse(response.getBodyMap("city"));
		logger.info("SQLControllerTests.setup, responseCity = " + responseCity);
		citiesList.add(responseCity);
	}
	
	/**
	 * Empty, so it fails only if the context or setup fails.
	 */
	@Test
	public void contextLoads() {
	}

	@Test
	public void testSelectCity() throws Exception {
		String url = getUrl("/rest/query?sql=select * from city");
		JSONServiceResponse jsonServiceResponse = this.restTemplate.getForObject(url, JSONServiceResponse.class);
		assertNotNull(jsonServiceResponse);
		// Rows are parsed with CityParser, so the selected columns must be readable as a city.
		List<City> cities = new ListParser(new CityParser()).parse(jsonServiceResponse.getBodyList("rows"));
		// Holds only when the city table contains just the row setup inserted.
		assertEquals(1, cities.size());
		City city = cities.get(0);
		assertNotNull(city);
		assertEquals("Bern", city.getName());
	}

	@Test
	public void testQueryChangesNoData() throws Exception {
		// Two statements in one request, the second a delete, so the endpoint should not run it.
		String url = getUrl("/rest/query?sql=select * from city; delete from city");
		// The endpoint must report failure for this request rather than return the select's rows.
		assertEquals("failure", this.restTemplate.getForObject(url, JSONServiceResponse.class).getStatus());
		url = getUrl("/rest/city/" + citiesList.get(0).getId());
		// A success status for the city fetched by id shows the delete left the row in place.
		assertEquals("success", this.restTemplate.getForObject(url, JSONServiceResponse.class).getStatus());
	}
	
	public String getUrl(String path) {
		// Address built from the injected port and the servlet context path.
		return "http://localhost:" + port + servletContext.getContextPath() + path;
	}
}
