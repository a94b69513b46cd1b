/*
 * Carries the reply to getResolutionList as an array of ResolutionBean. Each entry is written as
 * one return element, and unmarshalling collects them back into the array.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.ResolutionBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getResolutionListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResolutionListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetResolutionListResponse {

    /**
     * With nillable, a null entry survives as a nil element. The underscore sidesteps the return
     * keyword.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private ResolutionBean[] _return;

    public ResolutionBean[] getReturn() {
        return _return;
    }

    public void setReturn(ResolutionBean[] value) {
        this._return = value;
    }

}
