/*
 * Response wrapper for updateRegistration with no properties, so a successful update answers with
 * an empty updateRegistrationResponse element in the registration service namespace.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {

})
@XmlRootElement(name = "updateRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class UpdateRegistrationResponse {


}
