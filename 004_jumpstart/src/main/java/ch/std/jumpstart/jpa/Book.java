/*
 * JPA entity for a book together with its authors. The author list cascades every operation and is
 * fetched eagerly. Saving, merging or removing a book does the same to its authors, and a loaded
 * book already holds them. Equality and hash code cover id and the four text fields but not the
 * authors. So two books with the same data but different author lists are equal.
 */
package ch.std.jumpstart.jpa;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Book {

	@Id
	@GeneratedValue
	private Long id;

	private String isbn;

	private String title;

	private String description;

	private String publisher;

	/**
	 * the authors of the book, stored with it
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private List<Author> authorList = new ArrayList<>();

	/**
	 * JPA needs this no-argument constructor to create instances when loading rows.
	 */
	public Book() {
	}

	/**
	 * Leaves id null and the author list empty; the id is generated on save.
	 */
	public Book(String isbn, String title, String description, String publisher) {
		this.isbn = isbn;
		this.title = title;
		this.description = description;
		this.publisher = publisher;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getIsbn() {
		return isbn;
	}

	public void setIsbn(String isbn) {
		this.isbn = isbn;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/**
	 * Returns the held list itself. Authors added to it are stored with the book on the next save,
	 * through the cascade.
	 */
	public List<Author> getAuthorList() {
		return authorList;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list change
	 * this book's authors.
	 */
	public void setAuthorList(List<Author> authorList) {
		this.authorList = authorList;
	}

	@Override
	public int hashCode() {
		// Includes id, which is null until the first save. So a book's hash code changes when it
		// is stored, which matters if it sits in a hash set across that save.
		return Objects.hash(id, isbn, title, description, publisher);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Book)) {
			return false;
		}
		Book other = (Book) obj;
		return Objects.equals(id, other.id) && Objects.equals(isbn, other.isbn) && Objects.equals(title, other.title)
				&& Objects.equals(description, other.description) && Objects.equals(publisher, other.publisher);
	}
}
