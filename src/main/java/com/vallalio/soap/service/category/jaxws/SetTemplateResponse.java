/*
 * Empty JAXB root element answering setTemplate. It has no fields, so it marshals to an element
 * with no children.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "setTemplateResponse", namespace = "http://category.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTemplateResponse", namespace = "http://category.service.soap.vallalio.com/")

public class SetTemplateResponse {
}
