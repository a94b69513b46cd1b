/*
 * Represents the reply to grantBeHandler. It binds no fields, so it carries no data.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With no fields, this marshals as an empty grantBeHandlerResponse element in the service
 * namespace.
 */
@XmlRootElement(name = "grantBeHandlerResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "grantBeHandlerResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GrantBeHandlerResponse {


}
