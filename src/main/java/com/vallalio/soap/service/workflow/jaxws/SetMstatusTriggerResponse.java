/*
 * Maps the setMstatusTriggerResponse root element in the workflow namespace to a class with no
 * fields, so its XML form carries no content.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Under FIELD access, any field declared in this class would become a child element of the
 * response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMstatusTriggerResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlRootElement(name = "setMstatusTriggerResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class SetMstatusTriggerResponse {


}
