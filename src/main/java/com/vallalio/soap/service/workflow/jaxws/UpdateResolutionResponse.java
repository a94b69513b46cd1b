/*
 * Maps the updateResolutionResponse root element in the workflow namespace to a class with no
 * fields, so it marshals as an empty element.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Under FIELD access, any field added here would be written as a child element without
 * annotations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateResolutionResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "updateResolutionResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdateResolutionResponse {


}
