/*
 * Wraps the getHandlerStatusesForFilterResponse element, carrying PrstatusBean values as repeated
 * unqualified return children bound directly to the field.
 */
package com.vallalio.soap.service.acl.jaxws;

@javax.xml.bind.annotation.XmlRootElement(name = "getHandlerStatusesForFilterResponse", namespace = "http://acl.service.soap.vallalio.com/")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "getHandlerStatusesForFilterResponse", namespace = "http://acl.service.soap.vallalio.com/")
public class GetHandlerStatusesForFilterResponse {

    /**
     * nillable lets a null be written as an explicit nil element instead of being dropped.
     */
    @javax.xml.bind.annotation.XmlElement(name = "return", namespace = "", nillable = true)
    private com.vallalio.soap.bean.PrstatusBean[] _return;

    public com.vallalio.soap.bean.PrstatusBean[] getReturn() {
        return this._return;
    }

    public void setReturn(com.vallalio.soap.bean.PrstatusBean[] _return) {
        this._return = _return;
    }

}
