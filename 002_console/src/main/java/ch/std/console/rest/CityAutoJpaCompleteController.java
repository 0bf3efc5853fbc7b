package ch.std.console.rest;

import ch.std.console.jpa.City;
import ch.std.console.repositories.CityRepository;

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
     * Answers GET requests by looking up cities whose names contain the "value" parameter in the
     * database and returning them as a JSON array.
     */
    @GetMapping("/auto/citiesjpa")
    public City[] autoComplete(@RequestParam("value") String value) {
    	List<City> cities = cityRepository.findByNameLike(value);
        // Passing a zero-length array lets toArray allocate one of the right size; with no matches
        // an empty array is returned.
        return cities.toArray(new City[0]);
    }
    
    
}
