/*
 * Maps the getTaskEditGroupHandlerList response element, holding the PrstatusBean array returned
 * by Step.getTaskEditGroupHandlerList.
 */
package com.vallalio.soap.service.step.jaxws;

import com.vallalio.soap.bean.PrstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getTaskEditGroupHandlerListResponse", namespace="http://step.service.soap.vallalio.com/")
@XmlRootElement(name="getTaskEditGroupHandlerListResponse", namespace="http://step.service.soap.vallalio.com/")
public class GetTaskEditGroupHandlerListResponse {
    /**
     * Step.getTaskEditGroupHandlerList sets this to null when it finds no entries; otherwise each
     * PrstatusBean is written as a separate return element.
     */
    @XmlElement(name="return", nillable=true, required=false, namespace="")
    private PrstatusBean[] _return;

    public PrstatusBean[] getReturn() {
        return _return;
    }
    public void setReturn(PrstatusBean[] _return) {
        this._return = _return;
    }
}
