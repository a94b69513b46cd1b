/*
 * Carries the string array answered by getSubmitterPrstatusNames as repeated unqualified return
 * elements within getSubmitterPrstatusNamesResponse.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getSubmitterPrstatusNamesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getSubmitterPrstatusNamesResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetSubmitterPrstatusNamesResponse {
    /**
     * Because of nillable, a null entry is written as xsi:nil rather than skipped, so the array
     * length is preserved. A reply without return elements can leave the field null.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private String[] _return;

    public GetSubmitterPrstatusNamesResponse() {
    }

    public String[] getReturn() {
        return this._return;
    }

    public void setReturn(String[] _return) {
        this._return = _return;
    }
}
