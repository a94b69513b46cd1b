/*
 * Carries the PrstatusBean array that getEditablePrstatusList returns, with one unqualified return
 * element per entry under getEditablePrstatusListResponse.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getEditablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getEditablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetEditablePrstatusListResponse {
    /**
     * nillable sends null entries as xsi:nil return elements. If the reply has no return elements
     * at all, this field may be left null.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private PrstatusBean[] _return;

    public GetEditablePrstatusListResponse() {
    }

    public PrstatusBean[] getReturn() {
        return this._return;
    }

    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }
}
