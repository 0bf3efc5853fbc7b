/*
 * Starts the application on a random port and checks how the /auto/cities endpoint matches the
 * beginnings of words in city names.
 */
package ch.std.jumpstart.rest;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CityAutoCompleteControllerTests {

    @LocalServerPort
    private int port;

    @Autowired
    private TestRestTemplate restTemplate;

    /**
     * Der Anfang jedes Wortes passt ("zu" trifft "Zuchwil" und "Bad Zurzach"), die Mitte eines Wortes nicht
     * ("ern" trifft "Bern" nicht).
     */
    @Test
    public void testWordStart() throws Exception {
        // The value is appended without URL encoding, which works for these plain letters.
        String url = "http://localhost:" + port + "/auto/cities?value=";
        // zu must match the first word of Zuchwil and the second word of Bad Zurzach, regardless
        // of case, with the results in this order.
        Assert.assertArrayEquals(new String[] { "Zuchwil", "Bad Zurzach" }, restTemplate.getForObject(url + "zu", String[].class));
        Assert.assertArrayEquals(new String[0], restTemplate.getForObject(url + "ern", String[].class));
    }
}
