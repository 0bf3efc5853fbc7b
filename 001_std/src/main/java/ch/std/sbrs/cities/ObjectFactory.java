/*
 * JAXB registry that creates empty AutoComplete and AutoCompleteResponse objects for this package.
 */
package ch.std.sbrs.cities;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {
	public AutoComplete createAutoComplete() {
		return new AutoComplete();
	}
	
	public AutoCompleteResponse createAutoCompleteResponse() {
		return new AutoCompleteResponse();
	}
}
