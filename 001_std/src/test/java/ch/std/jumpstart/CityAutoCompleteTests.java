/*
 * Starts the whole application on a random port and checks city autocompletion in two ways: a REST
 * GET and a SOAP POST to /services, both with the value ERN.
 */
package ch.std.jumpstart;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CityAutoCompleteTests {

	@LocalServerPort
	private int port;

	@Autowired
	private TestRestTemplate restTemplate;

	@Test
	public void testCityAutoCompleteController() throws Exception {
		String url = "http://localhost:" + port + "/rest/auto/cities?value=ERN";
		String[] cities = restTemplate.getForObject(url, String[].class);
		// The upper-case ERN must return Bern and Payerne in this order, so the lookup is expected
		// to ignore case and to match inside a name, not only at its start.
		Assertions.assertArrayEquals(new String[] { "Bern", "Payerne" }, cities);
	}

	@Test
	public void testCityAutoCompleteEndpoint() throws Exception {
		String envelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:c=\"http://www.company.example/sbrs/cities\"><soapenv:Body>"
				+ "<c:autoComplete><c:value>ERN</c:value></c:autoComplete></soapenv:Body></soapenv:Envelope>";
		HttpHeaders headers = new HttpHeaders();
		// The SOAP request must be sent as text/xml.
		headers.setContentType(MediaType.TEXT_XML);
		String response = restTemplate.postForObject("http://localhost:" + port + "/services",
				new HttpEntity<String>(envelope, headers), String.class);
		Assertions.assertTrue(response.contains("autoCompleteResponse"), response);
		// The reply is checked only by substring, so namespace prefixes and element order are not
		// pinned; each city must be the whole text of an element, as in >Bern<.
		Assertions.assertTrue(response.contains(">Bern<") && response.contains(">Payerne<"), response);
	}
}
