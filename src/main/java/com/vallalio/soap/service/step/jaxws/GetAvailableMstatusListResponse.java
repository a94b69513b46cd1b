/*
 * Maps the getAvailableMstatusList response element, holding the MstatusBean array that
 * Step.getAvailableMstatusList returns.
 */
package com.vallalio.soap.service.step.jaxws;

import com.vallalio.soap.bean.MstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getAvailableMstatusListResponse", namespace="http://step.service.soap.vallalio.com/")
@XmlRootElement(name="getAvailableMstatusListResponse", namespace="http://step.service.soap.vallalio.com/")
public class GetAvailableMstatusListResponse {
    /**
     * Each array entry is written as its own element named return, in the empty namespace and not
     * under the service namespace.
     */
    @XmlElement(name="return", nillable=true, required=false, namespace="")
    private MstatusBean[] _return;

    public MstatusBean[] getReturn() {
        return _return;
    }
    public void setReturn(MstatusBean[] _return) {
        this._return = _return;
    }
}
