/*
 * Maps the getNextStatus response element, holding the single StatusBean that Step.getNextStatus
 * returns.
 */
package com.vallalio.soap.service.step.jaxws;

import com.vallalio.soap.bean.StatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getNextStatusResponse", namespace="http://step.service.soap.vallalio.com/")
@XmlRootElement(name="getNextStatusResponse", namespace="http://step.service.soap.vallalio.com/")
public class GetNextStatusResponse {
    /**
     * nillable=false means JAXB omits the return element when the field is null rather than
     * writing a nil element.
     */
    @XmlElement(name="return", nillable=false, required=false, namespace="")
    private StatusBean _return;

    public StatusBean getReturn() {
        return _return;
    }
    public void setReturn(StatusBean _return) {
        this._return = _return;
    }
}
