/*
 * Maps the grantProcessResponse root element in the workflow namespace to a class with no fields,
 * so it marshals to an empty element.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, any field added here would be bound to XML without getters or annotations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantProcessResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "grantProcessResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GrantProcessResponse {


}
