/*
 * Posts one book with one author to the REST endpoint, then checks the stored data through the
 * author and book repositories and their custom queries.
 */
package ch.std.jumpstart.repositories;

import ch.std.jumpstart.jpa.Author;
import ch.std.jumpstart.jpa.Book;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class BookRepositoryTests {

	@LocalServerPort
	private int port;

	@Autowired
	private TestRestTemplate restTemplate;

	@Autowired
	private BookRepository bookRepository;

	@Autowired
	private AuthorRepository authorRepository;

	@Test
	public void testQueries() throws Exception {
		Book book = new Book("0132350882", "Clean Code", "A Handbook", "Prentice Hall");
		Author author = new Author();
		author.setName("Robert Martin");
		book.getAuthorList().add(author);
		// The book is saved over HTTP, so only the returned copy carries the generated ids; the
		// local book and author objects still have none.
		Book postedBook = restTemplate.postForObject("http://localhost:" + port + "/rest/book", book, Book.class);

		Long authorId = postedBook.getAuthorList().get(0).getId();
		Assert.assertEquals("Robert Martin", authorRepository.findById(authorId).get().getName());
		// findByAuthorList_Name follows the author list and compares the whole name, so the
		// partial name Robert must find nothing.
		Assert.assertEquals(List.of(postedBook), bookRepository.findByAuthorList_Name("Robert Martin"));
		Assert.assertTrue(bookRepository.findByAuthorList_Name("Robert").isEmpty());
		// findAllContaining matches text inside a book's values: Hall, part of the fourth
		// constructor value, is found, while Java appears in none of them.
		Assert.assertEquals(List.of(postedBook), bookRepository.findAllContaining("Hall"));
		Assert.assertTrue(bookRepository.findAllContaining("Java").isEmpty());
	}
}
