package ch.std.jumpstart.rest;

import ch.std.jumpstart.json.JSONServiceResponse;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * implements the SQL rest controller
 */
@RestController
@RequestMapping("/rest/query")
public class SQLController extends GenericRestController<Object> {

	Logger logger = LoggerFactory.getLogger(SQLController.class);
	
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * implements the executeGet
	 * 
	 * @param restRequest incoming request
	 * @return JSON Response in a Map with rows
	 * @throws Exception exception
	 */
	@Override
	public JSONServiceResponse executeGet(RestRequest restRequest) throws Exception {
		String sql = restRequest.getStringRequestParameter("sql",  null);
		logger.info("query, sql = " + sql);
		List<Map<String, Object>> rows = jdbcTemplate.queryForList(sql);
		JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
		jsonServiceResponse.setBodyValue("rows", rows);
		return jsonServiceResponse;
	}
	
}
