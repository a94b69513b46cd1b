/*
 * Maps the grantViewResponse root element in the workflow namespace to a fieldless class, so it
 * marshals and unmarshals as an empty element.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds fields directly, so any new field here would appear in the XML as well.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantViewResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "grantViewResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GrantViewResponse {


}
