package ch.std.jumpstart.json;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * standard jumpstart response with status, message and body
 */
public class JSONServiceResponse {

	private String status;

	private String message;

	private Map<String, Object> body = new LinkedHashMap<String, Object>();

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getBody() {
		return body;
	}

	public void setBody(Map<String, Object> body) {
		this.body = body;
	}

	public void setBodyValue(String key, Object value) {
		this.body.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getBodyMap(String key) {
		return (Map<String, Object>) this.body.get(key);
	}

	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getBodyList(String key) {
		return (List<Map<String, Object>>) this.body.get(key);
	}

	/**
	 * marks the response successful, unless a status is already set
	 * 
	 * @param message message of success
	 */
	public void setStatusSuccessIfNotSet(String message) {
		if (this.status == null) {
			this.status = "success";
			this.message = message;
		}
	}

	/**
	 * marks the response failed
	 * 
	 * @param exception cause of the failure
	 */
	public void setFailure(Exception exception) {
		this.status = "failure";
		this.message = exception.toString();
	}
}
