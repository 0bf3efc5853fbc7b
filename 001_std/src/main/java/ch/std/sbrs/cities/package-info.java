/**
 * Puts every JAXB element of this package into the shown namespace, with qualified names.
 */
@XmlSchema(namespace = "http://www.company.example/sbrs/cities", elementFormDefault = XmlNsForm.QUALIFIED)
package ch.std.sbrs.cities;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
