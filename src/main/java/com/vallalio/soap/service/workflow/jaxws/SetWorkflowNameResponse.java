/*
 * Maps the setWorkflowNameResponse root element in the workflow namespace to a fieldless class, so
 * it marshals to an empty element.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means any field added here would be bound to XML without needing any accessor
 * methods.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setWorkflowNameResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "setWorkflowNameResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class SetWorkflowNameResponse {


}
