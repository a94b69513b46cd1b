/*
 * Empty JAXB wrapper for the updateUserUdflist operation's reply, so the element it produces
 * contains no child content.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The qualified element name is what JAXB uses to pick this class, so changing the name or
 * namespace changes which element binds here.
 */
@XmlRootElement(name = "updateUserUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class UpdateUserUdflistResponse {

}
