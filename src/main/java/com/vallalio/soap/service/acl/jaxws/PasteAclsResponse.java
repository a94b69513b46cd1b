/*
 * Maps the pasteAclsResponse element, which has no fields and so marshals as an empty element in
 * the acl service namespace.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "pasteAclsResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "pasteAclsResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class PasteAclsResponse {
    // should be empty

}
