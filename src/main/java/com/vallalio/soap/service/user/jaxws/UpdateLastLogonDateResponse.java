/*
 * Root element updateLastLogonDateResponse in the user service namespace. It has no fields, so it
 * marshals to an empty element with nothing returned.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateLastLogonDateResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "updateLastLogonDateResponse", namespace = "http://user.service.soap.vallalio.com/")
public class UpdateLastLogonDateResponse {


}
