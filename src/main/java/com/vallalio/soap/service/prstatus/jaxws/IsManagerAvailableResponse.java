/*
 * Carries the boolean answer of isManagerAvailable as an unqualified return element inside
 * isManagerAvailableResponse.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "isManagerAvailableResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "isManagerAvailableResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class IsManagerAvailableResponse {
    /**
     * A primitive boolean cannot be null, so the element is always written. If the element is
     * absent on input, the field keeps its default of false.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private boolean _return;

    public IsManagerAvailableResponse() {
    }

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }
}
