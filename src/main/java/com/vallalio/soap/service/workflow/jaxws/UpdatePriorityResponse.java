/*
 * Maps the updatePriorityResponse root element in the workflow namespace to a fieldless class, so
 * marshalling produces an element with no children.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds any field declared in this class directly, so adding one changes the XML
 * shape.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updatePriorityResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "updatePriorityResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdatePriorityResponse {


}
