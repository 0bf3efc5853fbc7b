/*
 * Serves GET /rest/auto/cities with the in-memory city names that contain the required "value"
 * parameter.
 */
package ch.std.jumpstart.rest;

import ch.std.jumpstart.beans.CitiesBean;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityAutoCompleteController {

	@GetMapping("/rest/auto/cities")
	public List<String> autoComplete(@RequestParam("value") String value){
		// Creating a new bean per request is cheap, because the city list is static and shared.
		return new CitiesBean().find(value);
	}
}
