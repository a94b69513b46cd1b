/*
 * Binds an empty deleteUserAclResponse element in the service namespace. The class has no fields,
 * so the reply only signals completion and returns no data.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "deleteUserAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteUserAclResponse", namespace = "http://acl.service.soap.vallalio.com/")

public class DeleteUserAclResponse {


}
