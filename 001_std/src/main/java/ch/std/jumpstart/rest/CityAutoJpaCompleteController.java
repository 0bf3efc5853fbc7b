/*
 * Serves GET /rest/auto/citiesjpa by asking CityService for City entities whose name contains the
 * "value" parameter. Each entity is then copied into a CityDTO with the injected ModelMapper. The
 * array keeps the query's order and is empty when nothing matches.
 */
package ch.std.jumpstart.rest;

import ch.std.jumpstart.dto.CityDTO;
import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.service.CityService;

import java.util.List;

import org.modelmapper.ModelMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityAutoJpaCompleteController {

	@Autowired
	private CityService cityService;

	@Autowired
	private ModelMapper modelMapper;
	
	@GetMapping("/rest/auto/citiesjpa")
	public CityDTO[] autoComplete(@RequestParam("value") String value) {
		List<City> cities = cityService.find(value);
		return cities.stream()
			.map(city -> convertToDTO(city))
			.toArray(CityDTO[]::new);
	}
	
	private CityDTO convertToDTO(City city) {
		// ModelMapper matches properties by name, so a City's name lands in the CityDTO's name.
		return modelMapper.map(city, CityDTO.class);
	}
	
}
