/*
 * Defines the empty setTaskErrorsResponse root element. It holds no fields, so a reply carries
 * nothing beyond the element itself.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTaskErrorsResponse", namespace = "http://task.service.soap.vallalio.com/")

@XmlRootElement(name = "setTaskErrorsResponse", namespace = "http://task.service.soap.vallalio.com/")
public class SetTaskErrorsResponse {

}
