package ch.std.jumpstart.json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * standard jumpstart request, the body holds the values of a post or put
 */
public class JSONServiceRequest {

	private Map<String, Object> body;

	public JSONServiceRequest() {
		this.body = new LinkedHashMap<String, Object>();
	}

	/**
	 * wraps the posted request, a JSONServiceRequest read as map
	 * 
	 * @param request posted object
	 */
	@SuppressWarnings("unchecked")
	public JSONServiceRequest(Object request) {
		this.body = (Map<String, Object>) ((Map<String, Object>) request).get("body");
	}

	public Map<String, Object> getBody() {
		return body;
	}

	public void setBodyValue(String key, Object value) {
		this.body.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getBodyMap(String key) {
		return (Map<String, Object>) this.body.get(key);
	}
}
