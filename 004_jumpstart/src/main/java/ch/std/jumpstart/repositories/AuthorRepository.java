/*
 * Spring Data JPA repository for Author entities keyed by Long, with Optional-returning lookup by
 * id.
 */
package ch.std.jumpstart.repositories;

import ch.std.jumpstart.jpa.Author;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AuthorRepository extends JpaRepository<Author, Long> {
	@Override
	Optional<Author> findById(Long id);
}
