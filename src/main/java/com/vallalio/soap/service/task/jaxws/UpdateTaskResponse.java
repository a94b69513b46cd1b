/*
 * Binds the updateTaskResponse root element with no children, so the reply to updateTask returns
 * no value to the caller.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTaskResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "updateTaskResponse", namespace = "http://task.service.soap.vallalio.com/")
public class UpdateTaskResponse {

}
