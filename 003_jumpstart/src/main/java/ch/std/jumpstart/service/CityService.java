/*
 * Spring service that answers city searches by handing the search value unchanged to the
 * repository's name-like query and returning its list.
 */
package ch.std.jumpstart.service;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repositories.CityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CityService {

	@Autowired
	private CityRepository cityRepository;

	public List<City> find(final String value) {
		return this.cityRepository.findByNameLike(value);
	}

}
