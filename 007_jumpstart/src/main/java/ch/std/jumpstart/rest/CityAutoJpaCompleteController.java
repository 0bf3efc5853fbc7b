package ch.std.jumpstart.rest;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repositories.CityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityAutoJpaCompleteController {

    @Autowired
    CityRepository cityRepository;

    /**
     * Liefert die Städte aus der Datenbank, deren Name value enthält.
     * 
     * @param value
     *            gesuchte Zeichenfolge
     * @return passende Städte
     */
    @GetMapping("/auto/citiesjpa")
    public City[] autoComplete(@RequestParam("value") String value) {
        List<City> cities = cityRepository.findByNameLike(value);
        return cities.toArray(new City[0]);
    }
}
