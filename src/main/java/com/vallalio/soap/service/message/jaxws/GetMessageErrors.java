/*
 * Maps the XML element getMessageErrors through JAXB with no fields, so an instance marshals to an
 * empty element in the service namespace.
 */
package com.vallalio.soap.service.message.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "getMessageErrors", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageErrors", namespace = "http://message.service.soap.vallalio.com/")
public class GetMessageErrors {
}
