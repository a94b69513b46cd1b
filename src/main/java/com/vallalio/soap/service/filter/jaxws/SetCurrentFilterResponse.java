/*
 * Binds the setCurrentFilterResponse reply element, whose single unqualified return child maps to
 * the string in _return. Because JAXB uses field access, the accessors below play no part in the
 * XML.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "setCurrentFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "setCurrentFilterResponse",
        namespace = "http://filter.service.soap.vallalio.com/"
)
public class SetCurrentFilterResponse {
    /**
     * The field is called _return since return is a reserved word in Java, and the annotation
     * keeps the XML element named return.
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
