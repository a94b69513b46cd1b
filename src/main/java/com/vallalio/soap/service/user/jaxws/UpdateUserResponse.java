/*
 * Root element updateUserResponse in the user service namespace. With no fields it marshals to an
 * empty element that carries no returned data.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "updateUserResponse", namespace = "http://user.service.soap.vallalio.com/")
public class UpdateUserResponse {


}
