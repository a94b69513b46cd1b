/*
 * Wraps the getHandlerForFilterResponse element. JAXB binds its one field directly, so the XML
 * carries a sequence of unqualified return children, one per UserBean.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getHandlerForFilterResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getHandlerForFilterResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetHandlerForFilterResponse {

    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.UserBean[] _return;

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in this
     * object.
     */
    public com.vallalio.soap.bean.UserBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.UserBean[] _return) {
        this._return = _return;
    }

}
