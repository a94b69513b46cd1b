/*
 * Request wrapper for getPublicRegistrationList. It declares no properties because the service
 * method takes no parameters, not even a session id, so the request element is empty.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPublicRegistrationList", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {

})
@XmlRootElement(name = "getPublicRegistrationList", namespace = "http://registration.service.soap.vallalio.com/")
public class GetPublicRegistrationList {


}
