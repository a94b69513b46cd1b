/*
 * Declares the empty pasteTasksResponse root element. Having no fields, it returns no data, only
 * an element showing the call completed.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pasteTasksResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "pasteTasksResponse", namespace = "http://task.service.soap.vallalio.com/")
public class PasteTasksResponse {

}
