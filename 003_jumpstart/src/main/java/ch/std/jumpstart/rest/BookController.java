/*
 * REST endpoints under /rest for creating, listing and fetching books. They take and return
 * BookDTO, while ModelMapper copies between it and the Book entity. Each returned book goes
 * through convertToDTO, so the entity itself is never sent out.
 */
package ch.std.jumpstart.rest;

import ch.std.jumpstart.dto.BookDTO;
import ch.std.jumpstart.jpa.Book;
import ch.std.jumpstart.repositories.BookRepository;

import java.util.List;

import org.modelmapper.ModelMapper;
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

	@Autowired
	private ModelMapper modelMapper;

	/**
	 * stores the book, unless a book with its ISBN is already stored
	 */
	@PostMapping("/book")
	public BookDTO createBook(@RequestBody final BookDTO bookDTO) {
		// Looks up the ISBN first. Only when nothing is found is the DTO mapped to a new entity
		// and saved. Posting a known ISBN returns the stored book and ignores the other posted
		// fields. orElseGet keeps the save from running when a match exists.
		Book book = this.bookRepository.findByIsbn(bookDTO.getIsbn())
				.orElseGet(() -> this.bookRepository.save(this.modelMapper.map(bookDTO, Book.class)));
		return this.convertToDTO(book);
	}

	@GetMapping("/books")
	public BookDTO[] getBooks(@RequestParam(value = "value", required = false) final String value) {
		// Without the value parameter every book is returned. With it, only books containing value
		// in the ISBN, title, description or publisher are returned.
		List<Book> books = value == null ? this.bookRepository.findAll() : this.bookRepository.findAllContaining(value);
		return books.stream().map(book -> this.convertToDTO(book)).toArray(BookDTO[]::new);
	}

	@GetMapping("/book/{id}")
	public BookDTO getBook(@PathVariable("id") final Long id) {
		// An unknown id ends the request with HTTP 404 instead of an empty body.
		return this.convertToDTO(this.bookRepository.findById(id).orElseThrow(() -> new ResponseStatusException(HttpStatus.NOT_FOUND)));
	}

	/**
	 * The returned DTO includes the id the database generated.
	 */
	private BookDTO convertToDTO(final Book book) {
		return this.modelMapper.map(book, BookDTO.class);
	}
}
