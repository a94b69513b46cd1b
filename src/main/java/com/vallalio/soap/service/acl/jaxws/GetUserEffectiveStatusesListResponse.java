/*
 * Wraps the getUserEffectiveStatusesListResponse element. Its payload is an array of UserBean,
 * marshalled as repeated unqualified return elements and read and written through the field.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getUserEffectiveStatusesListResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getUserEffectiveStatusesListResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetUserEffectiveStatusesListResponse {

    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.UserBean[] _return;

    /**
     * Returns the live array rather than a copy, so edits by the caller alter this response.
     */
    public com.vallalio.soap.bean.UserBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.UserBean[] _return) {
        this._return = _return;
    }

}
