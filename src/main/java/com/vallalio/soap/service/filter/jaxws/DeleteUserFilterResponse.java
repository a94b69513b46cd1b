/*
 * Maps the empty deleteUserFilterResponse element. Having no fields, it marshals to a childless
 * element whose presence is the whole reply.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "deleteUserFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class DeleteUserFilterResponse {


}
