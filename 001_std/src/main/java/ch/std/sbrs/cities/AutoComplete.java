/*
 * JAXB-bound request for the autoComplete element. With field access and no setter, JAXB writes
 * the private value field directly.
 */
package ch.std.sbrs.cities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * request with the value typed so far
 */
@XmlRootElement(name = "autoComplete")
@XmlAccessorType(XmlAccessType.FIELD)
public class AutoComplete {

	private String value;

	public String getValue() {
		return value;
	}
}
