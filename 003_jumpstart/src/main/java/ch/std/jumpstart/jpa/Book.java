/*
 * JPA entity for a stored book, read and written only through plain getters and setters.
 * ModelMapper uses these setters to copy to and from BookDTO. The id stays null until the first
 * save generates it.
 */
package ch.std.jumpstart.jpa;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Book {

	/**
	 * Generated by the persistence provider with its default strategy when the book is first
	 * saved. Spring Data treats a book with a non-null id as already stored.
	 */
	@Id
	@GeneratedValue
	private Long id;

	private String isbn;

	private String title;

	private String description;

	private String publisher;

	public Long getId() {
		return this.id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public String getIsbn() {
		return this.isbn;
	}

	public void setIsbn(final String isbn) {
		this.isbn = isbn;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public String getPublisher() {
		return this.publisher;
	}

	public void setPublisher(final String publisher) {
		this.publisher = publisher;
	}
}
