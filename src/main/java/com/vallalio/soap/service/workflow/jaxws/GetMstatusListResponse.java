/*
 * Carries the reply to getMstatusList as an array of MstatusBean. Each entry maps to one return
 * element, and unmarshalling rebuilds the array in document order.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.MstatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getMstatusListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMstatusListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetMstatusListResponse {

    /**
     * Nillable lets a null array entry travel as a nil element. The field name avoids the reserved
     * word return.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private MstatusBean[] _return;

    public MstatusBean[] getReturn() {
        return _return;
    }

    public void setReturn(MstatusBean[] value) {
        this._return = value;
    }

}
