package ch.std.jumpstart.integration;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repositories.CityRepository;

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
// Starten als Webserver auf einem Zufallsport
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@EntityScan(basePackages = "ch.std.jumpstart")
public class JumpstartApplicationJpaTests {

    // Port, auf dem der Server gestart wird
    @LocalServerPort
    private int port;

    @Autowired
    Environment environment;

    // Der TestTemplate wird verwendet, um die Endpunkte anzusprechen.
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
        // Removes the row saved in setup so each test starts from a single "Bern" row. Without it,
        // rows pile up across tests and the length check fails.
        cityRepository.deleteAll();
    }

    @Test
    public void contextLoads() {
        // Leeren Kontext starten, um zu sehen, ob die Anwendung korrekt startet.
    }

    /**
     * Der Endpunkt citiesjpa wird aufgerufen. Die Anfrage wird über JPA umgewandelt
     * und das Ergebnis mit dem übereinstimmen, was laut Setup in der Datenbank
     * stehen sollte.
     *
     * @throws Exception
     *             Bei jeglichem Fehler
     */
    @Test
    public void testCityAutoCompleteController() throws Exception {
        String contextPath = environment.getProperty("server.servlet.contextPath", String.class, "/");
        String url = new StringBuilder("http://localhost:").append(port).append(contextPath) // Pfad
                .append("/auto/citiesjpa?value=Bern") // Query
                .toString();
        // The JSON array in the response is mapped onto City objects; only the name is checked
        // afterwards.
        City[] cities = restTemplate.getForObject(url, City[].class);

        // Ein Treffer erwartet
        Assert.assertNotNull(cities);
        // Exactly one hit follows from the single row saved in setup. Any further "Bern" row would
        // raise the count.
        Assert.assertEquals(1L, cities.length);

        City city = cities[0];

        Assert.assertNotNull(city);
        Assert.assertEquals("Bern", city.getName());
    }
}
