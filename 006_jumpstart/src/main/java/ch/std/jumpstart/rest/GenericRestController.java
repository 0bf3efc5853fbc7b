package ch.std.jumpstart.rest;

import ch.std.jumpstart.json.JSONServiceRequest;
import ch.std.jumpstart.json.JSONServiceResponse;
import ch.std.jumpstart.tools.StringUtil;

import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * implements the generic part of a REST controller
 *
 * @param <T> type of the request for post and put
 */
@RestController
@RequestMapping(value = "/rest/generic", produces="application/json")
public class GenericRestController<T> {

	/**
	 * Every handler catches all exceptions and returns a failure response built by setFailure, so
	 * no exception leaves the controller. A subclass overrides only the execute hooks it supports.
	 * The others throw UnsupportedOperationException, which reaches the caller as that failure
	 * response.
	 */
	private static final Logger logger = LoggerFactory.getLogger(GenericRestController.class);
	
    /**
     * implements generic REST get
     * 
     * @param httpServletRequest request
     * @param httpServletResponse response
     * @return standard jumpstart response
     */
	@GetMapping
	public JSONServiceResponse get(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
		logger.info("generic get call");
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceResponse jsonServiceResponse = executeGet(restRequest);
			
			// Keeps any status the hook already set. "successful" is applied only when none was
			// set.
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			// Logged here because the exception goes no further than this handler.
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
    }

    /**
     * implements generic REST get with id
     * 
     * @param id identifier
     * @param httpServletRequest request
     * @param httpServletResponse response
     * @return standard jumpstart response
     */
	@GetMapping("{id}")
    public JSONServiceResponse getById(@PathVariable("id") Object id, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) {
		logger.info("generic getById call id = " + id);
		try {
			
			RestRequest restRequest = new RestRequest(httpServletRequest);
			
			JSONServiceResponse jsonServiceResponse = executeGetById(id, restRequest);
			
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
    }
    
	/**
	 * implementation of generic REST post
	 * 
	 * @param httpServletRequest request
	 * @param request object in body
	 * @return standard jumpstart response
	 */
	@PostMapping
	public JSONServiceResponse post(HttpServletRequest httpServletRequest, @RequestBody T request) {
		logger.info(">> generic post call request = " + request);
		
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceRequest jsonServiceRequest = new JSONServiceRequest(request);
			JSONServiceResponse jsonServiceResponse = executePost(jsonServiceRequest, restRequest);

			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
	}

	/**
	 * implements the generic REST put without id
	 * 
	 * @param httpServletRequest request
	 * @param request object with body
	 * @return standard jumpstart response
	 */
	@PutMapping
	public JSONServiceResponse executePut(HttpServletRequest httpServletRequest, @RequestBody T request) {
		logger.info("generic put call request = " + request);
		
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceRequest jsonServiceRequest = new JSONServiceRequest(request);
			// Overload resolution picks the hook executePut(JSONServiceRequest, RestRequest) by
			// argument types, not this handler of the same name.
			JSONServiceResponse jsonServiceResponse = executePut(jsonServiceRequest, restRequest);
			
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
	}

	/**
	 * implements generic REST put with id
	 * 
	 * @param id object identifier
	 * @param httpServletRequest standard servlet request
	 * @param request object in body
	 * @return standard jumpstart response
	 */
	@PutMapping("{id}")
	public JSONServiceResponse executePut(@PathVariable("id") Object id, HttpServletRequest httpServletRequest, @RequestBody T request) {
		logger.info("generic put by id " + id +  " call request = " + request);
		
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceRequest jsonServiceRequest = new JSONServiceRequest(request);
			JSONServiceResponse jsonServiceResponse = executePutById(id, jsonServiceRequest, restRequest);
			
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
	}

	/**
	 * implement generic REST delete
	 * 
	 * @param httpServletRequest request
	 * @return standard jumpstart response
	 */
	@DeleteMapping 
	public JSONServiceResponse delete(HttpServletRequest httpServletRequest) {
		logger.info("generic delete call");
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceResponse jsonServiceResponse = executeDelete(restRequest);		
			
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}
	}

	/**
	 * implements generic REST delete with id
	 * 
	 * @param id object identifier
	 * @param httpServletRequest request
	 * @return standard jumpstart response
	 */
	@DeleteMapping("{id}")
	public JSONServiceResponse deleteById(@PathVariable("id") Object id, HttpServletRequest httpServletRequest) {
		logger.info("generic deleteById call id = " + id);
		
		try {
			RestRequest restRequest = new RestRequest(httpServletRequest);
			JSONServiceResponse jsonServiceResponse = executeDeleteById(id, restRequest);
			
			jsonServiceResponse.setStatusSuccessIfNotSet("successful");
			return jsonServiceResponse;
		} catch (Exception exc) {
			logger.error(exc.getMessage(), exc);
			JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
			jsonServiceResponse.setFailure(exc);
			return jsonServiceResponse;
		}			
	}
	
	/**
	 * implements the generic get
	 * 
	 * @param restRequest request 
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executeGet(RestRequest restRequest) throws Exception {
		// This is the default for every hook: unsupported, turned into a failure response by the
		// calling handler.
		throw new UnsupportedOperationException();	
	}

	/**
	 * implements generic getById
	 * 
	 * @param id object identifier
	 * @param restRequest request
     * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executeGetById(Object id, RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();	
	}
	
	/**
	 * implements the generic post
	 * 
	 * @param jsonServiceRequest JSON request
	 * @param restRequest request
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executePost(JSONServiceRequest jsonServiceRequest, RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();	
	}
	
	/**
	 * implements the generic put without id
	 * 
	 * @param jsonServiceRequest JSON request
	 * @param restRequest request
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executePut(JSONServiceRequest jsonServiceRequest, RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();	
	}
	
	/**
	 * implements the generic put with id
	 * 
	 * @param id object identifier
	 * @param jsonServiceRequest JSON request
	 * @param restRequest request
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executePutById(Object id, JSONServiceRequest jsonServiceRequest, RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();			
	}
	
	/**
	 * implements the generic delete
	 * 
	 * @param restRequest request
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executeDelete(RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();			
	}
	
	/**
	 * generic delete with id
	 * 
	 * @param id object identifier
	 * @param restRequest request
	 * @return response
	 * @throws Exception exception
	 */
	public JSONServiceResponse executeDeleteById(Object id, RestRequest restRequest) throws Exception {
		throw new UnsupportedOperationException();			
	}
	
	/**
	 * class to manage REST request parameters
	 */
	public static class RestRequest {
		private HttpServletRequest httpServletRequest;
		private Map<String, Object> queryParameterMap;
		
		/**
		 * Without a servlet request, the map starts empty and getRequestURL returns null.
		 */
		public RestRequest() {
			this.httpServletRequest = null;
			this.queryParameterMap = new ConcurrentHashMap<String, Object>();
		}
		
		public RestRequest(HttpServletRequest httpServletRequest) {
			this.httpServletRequest = httpServletRequest;
			this.queryParameterMap = new ConcurrentHashMap<String, Object>();
			
			// Only the first value of a repeated parameter is kept, passed through
			// StringUtil.trim. For example, "?a=1&a=2" stores only the first value for a.
			Map<String, String[]> parameterMap = this.httpServletRequest.getParameterMap();
			for (Map.Entry<String, String[]> entry: parameterMap.entrySet()) {
				String key = entry.getKey();
				String[] valueArray = entry.getValue();
				if (valueArray != null && valueArray.length > 0) {
					this.queryParameterMap.put(key, StringUtil.trim(valueArray[0]));
				} else {
					// A parameter with no values still gets an entry mapped to "", so
					// hasRequestParameter reports it. A null could not be stored, because
					// ConcurrentHashMap rejects null values.
					this.queryParameterMap.put(key, "");
				}
			}
		}
		
		public URL getRequestURL() {
			try {
				// Any failure, including a missing servlet request, yields null rather than an
				// exception.
				return new URL(httpServletRequest.getRequestURL().toString());
			} catch (Exception exc) {
				return null;
			}
		}
		
		public Map<String, Object> getQueryParameterMap() {
			// This is a read-only view, not a copy, so later setRequestParameter calls show
			// through it.
			return Collections.unmodifiableMap(queryParameterMap);			
		}
		
		/**
		 * Returns the stored value even when it is "". The default applies only to absent keys.
		 */
		public Object getRequestParameter(String key, Object defaultValue) {
			if (this.queryParameterMap.containsKey(key)) {
				return this.queryParameterMap.get(key);
			} else {
				return defaultValue;
			}
		}
		
		public String getStringRequestParameter(String key, String defaultValue) {
			if (this.queryParameterMap.containsKey(key)) {
				try {
					return this.queryParameterMap.get(key).toString();
				} catch (Exception exc) {
					return defaultValue;
				}
			} else {
				return defaultValue;
			}			
		}

		public int getIntRequestParameter(String key, int defaultValue) {
			if (this.queryParameterMap.containsKey(key)) {
				try {
					// For example, "42" gives 42, while "abc", "" or a value beyond int range
					// gives defaultValue. Values put by setRequestParameter are not trimmed, so "
					// 7 " gives the default.
					return Integer.parseInt(this.queryParameterMap.get(key).toString());
				} catch (Exception exc) {
					return defaultValue;
				}
			} else {
				return defaultValue;
			}			
		}

		public long getLongRequestParameter(String key, long defaultValue) {
			if (this.queryParameterMap.containsKey(key)) {
				try {
					// Same rules as the int variant, with long range.
					return Long.parseLong(this.queryParameterMap.get(key).toString());
				} catch (Exception exc) {
					return defaultValue;
				}
			} else {
				return defaultValue;
			}			
		}
		
		public Boolean getBooleanRequestParameter(String key, Boolean defaultValue) {
			if (this.queryParameterMap.containsKey(key)) {
				try {
					// Only "true" in any letter case gives true. Any other present value,
					// including "1" or "yes", gives false, not defaultValue.
					return new Boolean(this.queryParameterMap.get(key).toString());
				} catch (Exception exc) {
					return defaultValue;
				}
			} else {
				return defaultValue;
			}			
		}
		
		/**
		 * True also for a key present with an empty value.
		 */
		public boolean hasRequestParameter(String key) {
			if (this.queryParameterMap.containsKey(key)) {
				return true;
			} else {
				return false;
			}			
		}
		
		public void setRequestParameter(String key, String value) {
			// An existing key is overwritten. ConcurrentHashMap rejects a null key or value with
			// NullPointerException.
			this.queryParameterMap.put(key, value);
		}
	}
}
