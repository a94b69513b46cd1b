/*
 * Empty JAXB wrapper for the deleteWorkflowUdflist reply; declaring no fields, it maps to a
 * response element with no content.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteWorkflowUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteWorkflowUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class DeleteWorkflowUdflistResponse {


}
