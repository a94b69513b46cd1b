/*
 * Response wrapper for deleteRegistration; it has no fields and an empty propOrder, so the reply
 * element has no children, matching the method's void return.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {

})
@XmlRootElement(name = "deleteRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class DeleteRegistrationResponse {


}
