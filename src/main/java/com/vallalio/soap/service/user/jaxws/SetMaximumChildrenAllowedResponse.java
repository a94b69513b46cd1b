/*
 * Root element setMaximumChildrenAllowedResponse in the user service namespace. It declares no
 * fields, so it marshals to an empty element with no children or returned values.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setMaximumChildrenAllowedResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "setMaximumChildrenAllowedResponse", namespace = "http://user.service.soap.vallalio.com/")
public class SetMaximumChildrenAllowedResponse {

}
