/*
 * Integration tests that start the whole application on a random port and call the book REST
 * endpoints over HTTP. Before each test, setup posts one book to /rest/book and records the
 * server's reply. The tests then query /rest/books and /rest/book/{id} through URLs built by
 * getUrl.
 */
package ch.std.jumpstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ch.std.jumpstart.dto.BookDTO;
import ch.std.jumpstart.jpa.Book;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.http.HttpEntity;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public class BookControllerTests {

	Logger logger = LoggerFactory.getLogger(BookControllerTests.class);

	/**
	 * Holds the random port the embedded server bound to; getUrl needs it to reach the running
	 * application.
	 */
	@LocalServerPort
	private int port;

	@Autowired
	private ServletContext servletContext;

	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * Books created by setup, as returned by the server; it is cleared before each post so it
	 * holds only the current test's book.
	 */
	private List<BookDTO> bookList;

	public BookControllerTests() {
		this.bookList = new ArrayList<BookDTO>();
	}

	@Before
	public void setup() {
		logger.info("BookControllerTests.setup");
		this.bookList.clear();
		String postUrl = this.getUrl("/rest/book");
		HttpEntity<BookDTO> request = new HttpEntity<BookDTO>(new BookDTO("1234567890", "test", "test", "test"));
		logger.info("BookControllerTests.setup, postUrl = " + postUrl);
		// The response is stored rather than the request body, so the recorded copy reflects what
		// the server returned.
		BookDTO testBook = restTemplate.postForObject(postUrl, request, BookDTO.class);
		logger.info("BookControllerTests.setup, testBook = " + testBook);
		this.bookList.add(testBook);
	}

	@Test
	public void contextLoads() {
	}

	@Test
	public void testGetBooks() throws Exception {
		String url = this.getUrl("/rest/books?value=test");
		Book[] books = this.restTemplate.getForObject(url, Book[].class);
		assertNotNull(books);
		// Exactly one match is expected for value=test, so the search must return the book posted
		// by setup and nothing else.
		assertEquals(1, books.length);
		Book book = books[0];
		assertNotNull(book);
		assertEquals("1234567890", book.getIsbn());
	}

	@Test
	public void testGetAllBooks() throws Exception {
		String url = this.getUrl("/rest/books");
		BookDTO[] books = this.restTemplate.getForObject(url, BookDTO[].class);
		assertNotNull(books);
		assertEquals(this.bookList.size(), books.length);
		for (BookDTO book : this.bookList) {
			assertTrue(this.bookList.contains(book));
		}
	}

	@Test
	public void testGetBookById() throws Exception {
		String url = this.getUrl("/rest/books?value=test");
		BookDTO[] books = this.restTemplate.getForObject(url, BookDTO[].class);
		assertNotNull(books);
		assertEquals(1, books.length);
		BookDTO book = books[0];
		// The id comes from the search result, so this test covers both the search and the
		// single-book endpoint.
		String urlById = this.getUrl("/rest/book/" + book.getId());
		BookDTO bookById = this.restTemplate.getForObject(urlById, BookDTO.class);
		assertEquals(book, bookById);
	}

	public String getUrl(final String path) {
		return "http://localhost:" + this.port + this.servletContext.getContextPath() + path;
	}

}
