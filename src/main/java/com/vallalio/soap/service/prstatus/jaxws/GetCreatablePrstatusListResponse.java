/*
 * Holds the PrstatusBean array answered by getCreatablePrstatusList. Each entry becomes one return
 * element within getCreatablePrstatusListResponse in the service namespace.
 */
package com.vallalio.soap.service.prstatus.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "getCreatablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "getCreatablePrstatusListResponse",
        namespace = "http://prstatus.service.soap.vallalio.com/"
)
public class GetCreatablePrstatusListResponse {
    /**
     * nillable means a null array entry is kept as a return element marked xsi:nil. With zero
     * return elements, the unmarshalled field can be null instead of an empty array.
     */
    @XmlElement(
            name = "return",
            namespace = "",
            nillable = true
    )
    private PrstatusBean[] _return;

    public GetCreatablePrstatusListResponse() {
    }

    public PrstatusBean[] getReturn() {
        return this._return;
    }

    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }
}
