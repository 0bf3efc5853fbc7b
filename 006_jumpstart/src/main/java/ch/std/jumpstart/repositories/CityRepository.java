/*
 * Spring Data repository for City with two lookups derived from method names.
 */
package ch.std.jumpstart.repositories;

import ch.std.jumpstart.jpa.City;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CityRepository extends JpaRepository<City, Long> {

	/**
	 * Exact name match; empty when none exists.
	 */
	Optional<City> findByName(String name);

	/**
	 * Substring match on the name, so "ern" finds "Bern".
	 */
	List<City> findByNameContaining(String name);
}
