/*
 * Empty JAXB wrapper for the deleteUserUdflist reply; it declares no fields, so the response
 * element it binds stays empty.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteUserUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class DeleteUserUdflistResponse {


}
