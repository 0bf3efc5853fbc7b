/*
 * Runs the application on a random port with the test profile and checks two behaviours: files
 * served through /rest/resource, and the failure response for an operation that the city
 * controller does not implement.
 */
package ch.std.jumpstart;

import ch.std.jumpstart.json.JSONServiceResponse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.servlet.ServletContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpMethod;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class RestControllerTests {

	@LocalServerPort
	private int port;

	@Autowired
	private ServletContext servletContext;

	@Autowired
	private TestRestTemplate restTemplate;

	@Test
	public void testGetResource() throws Exception {
		// pom.xml is resolved against the working directory and must come back byte for byte.
		byte[] bytes = this.restTemplate.getForObject(getUrl("/rest/resource?path={path}"), byte[].class, "pom.xml");
		assertArrayEquals(Files.readAllBytes(new File("pom.xml").toPath()), bytes);
		// A missing file is reported as plain text in the response body, in the form path = <path>
		// not found.
		assertEquals("path = pom.xml.missing not found", this.restTemplate.getForObject(getUrl("/rest/resource?path={path}"), String.class, "pom.xml.missing"));
		File outside = File.createTempFile("jumpstart", ".txt");
		outside.deleteOnExit();
		// A temp file that exists, given by its absolute path, must still be answered as not
		// found.
		assertEquals("path = " + outside + " not found", this.restTemplate.getForObject(getUrl("/rest/resource?path={path}"), String.class, outside.getPath()));
	}

	@Test
	public void testNotImplementedOperationFails() throws Exception {
		// DELETE reaches the city controller, which overrides only the get and post operations;
		// the reply must still be a JSONServiceResponse body.
		JSONServiceResponse jsonServiceResponse = this.restTemplate.exchange(getUrl("/rest/city/1"), HttpMethod.DELETE, null, JSONServiceResponse.class).getBody();
		assertEquals("failure", jsonServiceResponse.getStatus());
		// setFailure stores the exception's toString as the message, so the exception class name
		// appears in it.
		assertTrue(jsonServiceResponse.getMessage(), jsonServiceResponse.getMessage().contains("UnsupportedOperationException"));
	}

	public String getUrl(String path) {
		// Adds the servlet context path so the URLs stay correct if the test profile sets one.
		return "http://localhost:" + port + servletContext.getContextPath() + path;
	}
}
