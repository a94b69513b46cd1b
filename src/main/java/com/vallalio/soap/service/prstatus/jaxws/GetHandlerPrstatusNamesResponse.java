/*
 * Returns the array of name strings produced by getHandlerPrstatusNames. Each string is written as
 * one return element inside getHandlerPrstatusNamesResponse.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getHandlerPrstatusNamesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getHandlerPrstatusNamesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetHandlerPrstatusNamesResponse {
    /**
     * nillable keeps a null string entry as a return element marked xsi:nil. With no return
     * elements, the field may stay null.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private String[] _return;

    public GetHandlerPrstatusNamesResponse() {
    }

    public String[] getReturn() {
        return this._return;
    }

    public void setReturn(String[] _return) {
        this._return = _return;
    }
}
