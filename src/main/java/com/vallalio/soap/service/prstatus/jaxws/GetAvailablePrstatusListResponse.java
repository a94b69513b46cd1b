/*
 * Returns the PrstatusBean array of getAvailablePrstatusList, written as repeated unqualified
 * return elements inside getAvailablePrstatusListResponse.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getAvailablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getAvailablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetAvailablePrstatusListResponse {
    /**
     * Because nillable is set, a null array slot is sent as an xsi:nil return element instead of
     * being dropped. A response with no return elements may leave this field null, so callers
     * should not assume an array is present.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private PrstatusBean[] _return;

    public GetAvailablePrstatusListResponse() {
    }

    public PrstatusBean[] getReturn() {
        return this._return;
    }

    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }
}
