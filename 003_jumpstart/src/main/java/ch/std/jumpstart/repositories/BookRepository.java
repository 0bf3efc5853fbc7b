/*
 * Spring Data repository for Book, giving CRUD by Long id plus an ISBN lookup and a text search.
 */
package ch.std.jumpstart.repositories;

import ch.std.jumpstart.jpa.Book;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface BookRepository extends JpaRepository<Book, Long> {

	/**
	 * Derived from the method name. It is empty when no book has this ISBN, and more than one
	 * match raises an exception.
	 */
	Optional<Book> findByIsbn(String isbn);

	/**
	 * Substring match over four fields, any one of which suffices. For example, text "Java" finds
	 * a book whose title is "Effective Java".
	 */
	@Query(value = "SELECT b FROM Book b WHERE b.isbn LIKE %:text% OR b.title LIKE %:text% OR b.description LIKE %:text% OR b.publisher LIKE %:text%")
	List<Book> findAllContaining(@Param("text") String text);

}
