/*
 * Maps the updateUserAclResponse element. With no fields it marshals to an empty element in the
 * acl service namespace.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "updateUserAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "updateUserAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class UpdateUserAclResponse {
    // should be empty
}
