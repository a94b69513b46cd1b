/*
 * Binds the setCurrentUserFilterResponse reply element, which carries one string in an unqualified
 * return child that JAXB maps onto _return by field access.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setCurrentUserFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setCurrentUserFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class SetCurrentUserFilterResponse {
    /**
     * Named _return because return is a Java keyword; the annotation gives the element its XML
     * name, return.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private String _return;
    
    public String getReturn() {
        return this._return;
    }
    
    public void setReturn(String _return) {
        this._return = _return;
    }
}
