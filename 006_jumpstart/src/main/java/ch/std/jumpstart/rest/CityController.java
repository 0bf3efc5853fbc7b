package ch.std.jumpstart.rest;

import ch.std.jumpstart.jpa.City;
import ch.std.jumpstart.json.JSONServiceRequest;
import ch.std.jumpstart.json.JSONServiceResponse;
import ch.std.jumpstart.parser.impl.CityParser;
import ch.std.jumpstart.renderer.impl.CityRenderer;
import ch.std.jumpstart.repositories.CityRepository;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * implements the city rest controller
 */
@RestController
@RequestMapping("/rest/city")
public class CityController extends GenericRestController<Object> {

	@Autowired
	CityRepository cityRepository;

	private CityRenderer cityRenderer = new CityRenderer();

	/**
	 * implements the executeGet
	 * 
	 * @param restRequest incoming request, with the optional parameter value
	 * @return JSON Response with all cities, or those whose name contains value
	 * @throws Exception exception
	 */
	@Override
	public JSONServiceResponse executeGet(RestRequest restRequest) throws Exception {
		String value = restRequest.getStringRequestParameter("value", null);
		List<City> cities = value == null ? cityRepository.findAll() : cityRepository.findByNameContaining(value);
		JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
		jsonServiceResponse.setBodyValue("cities", cities.stream().map(city -> cityRenderer.render(city)).collect(Collectors.toList()));
		return jsonServiceResponse;
	}

	/**
	 * implements the executeGetById
	 * 
	 * @param id city identifier
	 * @param restRequest incoming request
	 * @return JSON Response with the city
	 * @throws Exception exception, if no city has this id
	 */
	@Override
	public JSONServiceResponse executeGetById(Object id, RestRequest restRequest) throws Exception {
		City city = cityRepository.findById(Long.valueOf(id.toString()))
				.orElseThrow(() -> new NoSuchElementException("city id = " + id + " not found"));
		return cityResponse(city);
	}

	/**
	 * implements the executePost, a city whose name is already stored is not stored again
	 * 
	 * @param jsonServiceRequest JSON request with the city
	 * @param restRequest incoming request
	 * @return JSON Response with the stored city
	 * @throws Exception exception
	 */
	@Override
	public JSONServiceResponse executePost(JSONServiceRequest jsonServiceRequest, RestRequest restRequest) throws Exception {
		City city = new CityParser().parse(jsonServiceRequest.getBodyMap("city"));
		return cityResponse(cityRepository.findByName(city.getName()).orElseGet(() -> cityRepository.save(city)));
	}

	private JSONServiceResponse cityResponse(City city) {
		JSONServiceResponse jsonServiceResponse = new JSONServiceResponse();
		jsonServiceResponse.setBodyValue("city", cityRenderer.render(city));
		return jsonServiceResponse;
	}
}
