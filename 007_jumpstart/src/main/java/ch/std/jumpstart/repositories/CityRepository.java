/*
 * Spring Data repository for City with one hand-written JPQL query.
 */
package ch.std.jumpstart.repositories;

import ch.std.jumpstart.jpa.City;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

/**
 * The query puts wildcards around the parameter, so findByNameLike("ern") matches both "Bern" and
 * "Luzern".
 */
public interface CityRepository extends JpaRepository<City, Long> {

    // Städte, deren Name den Parameter enthält
    @Query("SELECT c FROM City c WHERE c.name LIKE %?1%")
    List<City> findByNameLike(String name);

}
