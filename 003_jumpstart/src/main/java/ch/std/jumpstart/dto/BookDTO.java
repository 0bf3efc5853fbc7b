/*
 * Carries book data through the REST layer, apart from the JPA entity, and ModelMapper copies
 * between the two. Equality and hash code use all five fields, id included. So a DTO posted
 * without an id never equals the DTO returned for the same book after it is stored.
 */
package ch.std.jumpstart.dto;

import java.util.Objects;

public class BookDTO {

	private Long id;

	private String isbn;

	private String title;

	private String description;

	private String publisher;

	/**
	 * Lets ModelMapper or JSON binding create an empty instance and fill it through the setters.
	 */
	public BookDTO() {
	}

	/**
	 * Leaves id null, since the database assigns it when the mapped entity is saved.
	 */
	public BookDTO(final String isbn, final String title, final String description, final String publisher) {
		this.isbn = isbn;
		this.title = title;
		this.description = description;
		this.publisher = publisher;
	}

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

	@Override
	public int hashCode() {
		// Uses the same five fields as equals, so equal DTOs always have equal hash codes.
		return Objects.hash(this.id, this.isbn, this.title, this.description, this.publisher);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BookDTO)) {
			return false;
		}
		BookDTO other = (BookDTO) obj;
		return Objects.equals(this.id, other.id) && Objects.equals(this.isbn, other.isbn)
				&& Objects.equals(this.title, other.title) && Objects.equals(this.description, other.description)
				&& Objects.equals(this.publisher, other.publisher);
	}
}
