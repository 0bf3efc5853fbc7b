/*
 * Starts the application on a random port and checks the REST city autocompletion for a single
 * input.
 */
package ch.std.jumpstart;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = WebEnvironment.RANDOM_PORT)
public class CityAutoCompleteTests {

	@LocalServerPort
	private int port;

	@Autowired
	private TestRestTemplate restTemplate;

	@Test
	public void testCityAutoCompleteController() throws Exception {
		String url = "http://localhost:" + port + "/rest/auto/cities?value=ERN";
		String[] cities = this.restTemplate.getForObject(url, String[].class);
		// ERN must return exactly Bern and Payerne in this order, so case is expected to be
		// ignored and the match may fall inside a name.
		assertArrayEquals(new String[] { "Bern", "Payerne" }, cities);
	}
}
