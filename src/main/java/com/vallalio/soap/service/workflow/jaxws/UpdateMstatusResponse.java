/*
 * Maps the updateMstatusResponse root element in the workflow namespace to a class with no fields,
 * giving an XML element with no content.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, any field declared here would be marshalled straight from the field value
 * itself.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMstatusResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "updateMstatusResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class UpdateMstatusResponse {


}
