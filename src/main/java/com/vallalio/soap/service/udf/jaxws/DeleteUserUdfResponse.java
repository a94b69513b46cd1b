/*
 * Empty JAXB wrapper for the deleteUserUdf reply; having no fields, the element it maps is written
 * with no children.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteUserUdfResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserUdfResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class DeleteUserUdfResponse {


}
