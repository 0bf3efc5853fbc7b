/*
 * Thin service over CityRepository. find hands the fragment unchanged to the substring query and
 * returns its list directly.
 */
package ch.std.jumpstart.service;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.repository.CityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CityService {

	@Autowired
	private CityRepository cityRepository;
	
	public List<City> find(String value) {
		return cityRepository.findByNameLike(value);
	}
}
