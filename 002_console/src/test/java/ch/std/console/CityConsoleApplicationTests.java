/*
 * Boots the console application on a random port, runs it once with standard output captured, and
 * checks the printed cities, the table afterwards and the REST autocompletion.
 */
package ch.std.console;

import ch.std.console.beans.CitiesBean;
import ch.std.console.repositories.CityRepository;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.OutputCaptureRule;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CityConsoleApplicationTests {

	@Rule
	public OutputCaptureRule output = new OutputCaptureRule();

	@LocalServerPort
	private int port;

	@Autowired
	private TestRestTemplate restTemplate;

	@Autowired
	private CityConsoleApplication application;

	@Autowired
	private CityRepository cityRepository;

	@Test
	public void testRun() throws Exception {
		application.run();
		String out = output.getOut();
		Assert.assertTrue(out.contains("city = City [id="));
		for (String city : CitiesBean.getCities()) {
			// Each name from CitiesBean must close a printed City line, for example name=Bern].
			Assert.assertTrue(city, out.contains("name=" + city + "]"));
		}
		// After run() the city table must be empty again, so the run is expected to delete what it
		// stored.
		Assert.assertEquals(0, cityRepository.count());
	}

	@Test
	public void testCityAutoCompleteController() throws Exception {
		// In this application autocompletion is mapped at /auto/cities, without a /rest prefix.
		String url = "http://localhost:" + port + "/auto/cities?value=ERN";
		String[] cities = restTemplate.getForObject(url, String[].class);
		Assert.assertArrayEquals(new String[] { "Bern", "Payerne" }, cities);
	}
}
