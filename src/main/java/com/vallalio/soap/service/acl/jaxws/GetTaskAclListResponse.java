/*
 * Wraps the getTaskAclListResponse element, carrying an array of AclBean values that JAXB writes
 * as repeated unqualified return elements.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getTaskAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetTaskAclListResponse {

    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.AclBean[] _return;

    /**
     * Hands back the same array reference held in the field, so callers share it with this
     * wrapper.
     */
    public com.vallalio.soap.bean.AclBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.AclBean[] _return) {
        this._return = _return;
    }

}
