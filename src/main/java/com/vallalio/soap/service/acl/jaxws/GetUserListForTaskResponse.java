/*
 * Wraps the getUserListForTaskResponse element, carrying UserBean values as repeated unqualified
 * return children bound straight to the field.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserListForTaskResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserListForTaskResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetUserListForTaskResponse {

    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.UserBean[] _return;

    /**
     * Hands back the stored reference itself, so the caller and this wrapper share one array.
     */
    public com.vallalio.soap.bean.UserBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.UserBean[] _return) {
        this._return = _return;
    }

}
