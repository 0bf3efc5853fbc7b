package ch.std.jumpstart.rest;

import ch.std.jumpstart.json.JSONServiceResponse;

import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * implements the SQL rest controller
 */
@RestController
@RequestMapping("/rest/query")
public class SQLController extends GenericRestController<Object> {

	/**
	 * Inherits the generic handlers and overrides only the GET hook, so POST, PUT and DELETE under
	 * /rest/query return the failure response.
	 */
	Logger logger = LoggerFactory.getLogger(SQLController.class);
	
	@Autowired
	JdbcTemplate jdbcTemplate;

	@Value("${spring.datasource.url}")
	String url;

	JdbcTemplate readerTemplate;

	/**
	 * creates the database user reader, which may only select, to run the queries
	 */
	@PostConstruct
	public void init() {
		// Runs once at startup through the main data source. IF NOT EXISTS keeps a restart from
		// failing on an already created user.
		jdbcTemplate.execute("CREATE USER IF NOT EXISTS reader PASSWORD ''");
		jdbcTemplate.execute("GRANT SELECT ON SCHEMA public TO reader");
		// Uses the same database url but connects as reader, so queries run with only the SELECT
		// grant given above.
		readerTemplate = new JdbcTemplate(new DriverManagerDataSource(url, "reader", ""));
	}

	/**
	 * implements the executeGet, the query runs as the user reader
	 * 
	 * @param restRequest incoming request
	 * @return JSON Response in a Map with rows
	 * @throws Exception exception
	 */
	@Override
	public JSONServiceResponse executeGet(RestRequest restRequest) throws Exception {
		String sql = restRequest.getStringRequestParameter("sql",  null);
		logger.info("query, sql = " + sql);
		// Each row is a map from column name to value, and the list is returned under the body key
		// "rows".
		List<Map<String, Object>> rows = readerTemplate.queryForList(sql);
		JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
		jsonServiceResponse.setBodyValue("rows", rows);
		return jsonServiceResponse;
	}
	
}
