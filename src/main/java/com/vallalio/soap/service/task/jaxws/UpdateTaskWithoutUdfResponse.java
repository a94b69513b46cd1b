/*
 * Binds the empty updateTaskWithoutUdfResponse root element. Having no fields, it marshals to an
 * element with no content and returns nothing.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTaskWithoutUdfResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "updateTaskWithoutUdfResponse", namespace = "http://task.service.soap.vallalio.com/")
public class UpdateTaskWithoutUdfResponse {

}
