/*
 * Empty response wrapper for the register operation; with no fields and an empty propOrder, the
 * reply element has no content, since register returns void.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registerResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {

})
@XmlRootElement(name = "registerResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class RegisterResponse {


}
