/*
 * Request wrapper for isUseSCM, empty because that operation takes no parameters and needs no
 * session.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "isUseSCM", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isUseSCM", namespace = "http://scm.service.soap.vallalio.com/")
public class IsUseSCM {
}
