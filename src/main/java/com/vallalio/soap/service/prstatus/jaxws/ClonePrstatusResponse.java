/*
 * Carries the single string result of the clonePrstatus operation as a return child of the
 * clonePrstatusResponse element; JAXB fills the field directly.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "clonePrstatusResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "clonePrstatusResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class ClonePrstatusResponse {
    /**
     * The field is named _return because return is a Java keyword. The XML element is still called
     * return and is unqualified.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private String _return;

    public ClonePrstatusResponse() {
    }

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String _return) {
        this._return = _return;
    }
}
