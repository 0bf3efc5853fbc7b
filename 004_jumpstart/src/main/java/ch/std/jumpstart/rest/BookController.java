/*
 * REST endpoints under /rest that take and return the Book entity directly, so JSON maps straight
 * onto the entity and its author list. A posted book is stored only when its ISBN is unknown.
 * Lists can be filtered by text, and single books are fetched by id.
 */
package ch.std.jumpstart.rest;

import ch.std.jumpstart.jpa.Book;
import ch.std.jumpstart.repositories.BookRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@RequestMapping("/rest")
public class BookController {

	@Autowired
	private BookRepository bookRepository;

	/**
	 * stores the book with its authors, unless a book with its ISBN is already stored
	 */
	@PostMapping("/book")
	public Book createBook(@RequestBody Book book) {
		// With a known ISBN, the stored book is returned and the posted one, authors included, is
		// dropped. Otherwise save stores it together with its authors through the cascade.
		return bookRepository.findByIsbn(book.getIsbn()).orElseGet(() -> bookRepository.save(book));
	}

	@GetMapping("/books")
	public List<Book> getBooks(@RequestParam(value = "value", required = false) String value) {
		// A missing value lists every book. Any given value, even an empty one, goes to the
		// substring query.
		return value == null ? bookRepository.findAll() : bookRepository.findAllContaining(value);
	}

	@GetMapping("/book/{id}")
	public Book getBook(@PathVariable("id") Long id) {
		// An unknown id ends the request with HTTP 404.
		return bookRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND));
	}
}
