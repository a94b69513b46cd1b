package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Empty response wrapper, so setUserErrors returns no data on success.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setUserErrorsResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "setUserErrorsResponse", namespace = "http://user.service.soap.vallalio.com/")
public class SetUserErrorsResponse {


}
