/*
 * Maps the updateTransitionResponse root element in the workflow namespace to a fieldless class,
 * so its XML form has no content.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means any field declared in this class would be bound to XML without getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTransitionResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "updateTransitionResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdateTransitionResponse {


}
