/*
 * Empty JAXB request wrapper for getUserFieldsList in the constants namespace, with no fields
 * because the matching Constants method has no parameters.
 */
package com.vallalio.soap.service.constants.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getUserFieldsList", namespace = "http://constants.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserFieldsList", namespace = "http://constants.service.soap.vallalio.com/")
public class GetUserFieldsList {
    
}
