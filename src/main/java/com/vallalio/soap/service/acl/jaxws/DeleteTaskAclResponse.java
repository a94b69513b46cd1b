/*
 * Declares an empty deleteTaskAclResponse element in the service namespace. With no fields,
 * marshalling produces an element with no content, so this reply carries no result value.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteTaskAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTaskAclResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class DeleteTaskAclResponse {


}
