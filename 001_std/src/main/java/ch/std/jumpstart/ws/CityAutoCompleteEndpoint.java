/*
 * Answers autoComplete web service requests. Spring-WS routes each payload whose root element is
 * autoComplete in NAMESPACE_URI to autoComplete. That method copies the city names CitiesBean
 * finds for the typed value into a new response.
 */
package ch.std.jumpstart.ws;

import ch.std.jumpstart.beans.CitiesBean;
import ch.std.sbrs.cities.AutoComplete;
import ch.std.sbrs.cities.AutoCompleteResponse;

import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

@Endpoint
public class CityAutoCompleteEndpoint {

	private static final String NAMESPACE_URI = "http://www.company.example/sbrs/cities";

	/**
	 * The namespace and local part must both match the request's root element, or Spring-WS does
	 * not pick this method.
	 */
	@PayloadRoot(namespace = NAMESPACE_URI, localPart = "autoComplete")
	@ResponsePayload
	public AutoCompleteResponse autoComplete(@RequestPayload AutoComplete request) {
		AutoCompleteResponse response = new AutoCompleteResponse();
		// A new CitiesBean is made for each request, and its matches are appended to the
		// response's list, which starts empty.
		response.getCities().addAll(new CitiesBean().find(request.getValue()));
		return response;
	}
}
