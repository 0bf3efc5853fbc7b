/*
 * Integration tests that start the whole application on a random port under the test profile and
 * call the book REST endpoints over HTTP. Before each test, setup posts one book and keeps the
 * server's returned copy in bookList, so tests can compare responses with what the server stored.
 * getUrl builds every request address from the random port and the servlet context path.
 */
package ch.std.jumpstart;

import ch.std.jumpstart.jpa.Book;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

import org.junit.Assert;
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

	@LocalServerPort
	private int port;

	@Autowired
	private ServletContext servletContext;

	@Autowired
	private TestRestTemplate restTemplate;

	/**
	 * Holds the books created by setup. It is cleared at the start of setup so it reflects only
	 * the current test's setup.
	 */
	private List<Book> bookList = new ArrayList<>();

	@Before
	public void setup() {
		logger.info("BookControllerTests.setup");

		bookList.clear();

		String postUrl = getUrl("/rest/book");
		// The ISBN 1234567890 is the value the tests later assert on, and the other three fields
		// are all "test".
		HttpEntity<Book> request = new HttpEntity<>(new Book("1234567890", "test", "test", "test"));
		logger.info("BookControllerTests.setup, postUrl = " + postUrl);
		Book testBook = restTemplate.postForObject(postUrl, request, Book.class);
		logger.info("BookControllerTests.setup, testBook = " + testBook);

		// Stores the server's response rather than the request object, so fields filled in by the
		// server are kept.
		bookList.add(testBook);
	}

	@Test
	public void contextLoads() {
	}

	@Test
	public void testGetBooks() throws Exception {
		String url = getUrl("/rest/books?value=test");
		Book books[] = restTemplate.getForObject(url, Book[].class);

		Assert.assertNotNull(books);
		Assert.assertEquals(1, books.length);

		Book book = books[0];
		Assert.assertNotNull(book);
		Assert.assertEquals("1234567890", book.getIsbn());
	}

	@Test
	public void testGetAllBooks() throws Exception {
		String url = getUrl("/rest/books");
		Book books[] = restTemplate.getForObject(url, Book[].class);

		Assert.assertNotNull(books);
		Assert.assertEquals(bookList.size(), books.length);

		for (Book book : bookList) {
			Assert.assertTrue(bookList.contains(book));
		}
	}

	@Test
	public void testGetBookById() throws Exception {
		String url = getUrl("/rest/books?value=test");
		Book books[] = restTemplate.getForObject(url, Book[].class);

		Assert.assertNotNull(books);
		Assert.assertEquals(1, books.length);

		Book book = books[0];
		// Takes the id from the search result and fetches the same book by path, then expects the
		// two to be equal under Book.equals.
		String urlById = getUrl("/rest/book/" + book.getId());
		Book bookById = restTemplate.getForObject(urlById, Book.class);
		Assert.assertEquals(book, bookById);
	}

	public String getUrl(String path) {
		// Adding the context path keeps URLs correct when the application is served under a
		// non-root path.
		return "http://localhost:" + port + servletContext.getContextPath() + path;
	}
}
