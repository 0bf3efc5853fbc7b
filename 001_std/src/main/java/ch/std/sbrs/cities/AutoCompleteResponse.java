/*
 * JAXB-bound response for the autoCompleteResponse element. Callers fill it through getCities,
 * because there is no setter.
 */
package ch.std.sbrs.cities;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * response with the matching city names
 */
@XmlRootElement(name = "autoCompleteResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class AutoCompleteResponse {

	/**
	 * Each name is written as its own repeated city element. The list starts empty so callers can
	 * add to it at once.
	 */
	@XmlElement(name = "city")
	private List<String> cities = new ArrayList<String>();

	public List<String> getCities() {
		return cities;
	}
}
