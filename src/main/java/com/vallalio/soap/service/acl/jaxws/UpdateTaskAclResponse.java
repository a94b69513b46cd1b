/*
 * Maps the updateTaskAclResponse element, which has no fields, so the reply marshals as an empty
 * element in the acl service namespace.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "updateTaskAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "updateTaskAclResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class UpdateTaskAclResponse {
    // should be empty
}
