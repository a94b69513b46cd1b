/*
 * Maps quickGoHandlerResponse with JAXB; its whole payload is one plain string in an unqualified
 * return child.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "quickGoHandlerResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quickGoHandlerResponse", namespace = "http://find.service.soap.vallalio.com/")
public class QuickGoHandlerResponse {

    /**
     * When this is null the return element is left out on marshal, since the element is neither
     * nillable nor required.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(java.lang.String _return) {
        this._return = _return;
    }

}
