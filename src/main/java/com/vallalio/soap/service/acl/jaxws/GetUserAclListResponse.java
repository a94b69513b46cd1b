/*
 * Wraps the getUserAclListResponse element with one AclBean array. Field access means the
 * accessors below are plain conveniences that JAXB does not consult.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserAclListResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetUserAclListResponse {

    /**
     * Written as unqualified return elements, one per array entry.
     */
    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.AclBean[] _return;

    public com.vallalio.soap.bean.AclBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.AclBean[] _return) {
        this._return = _return;
    }

}
