/*
 * Maps the getTaskEditHandlerList response element, holding the UserBean array returned by
 * Step.getTaskEditHandlerList.
 */
package com.vallalio.soap.service.step.jaxws;

import com.vallalio.soap.bean.UserBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getTaskEditHandlerListResponse", namespace="http://step.service.soap.vallalio.com/")
@XmlRootElement(name="getTaskEditHandlerListResponse", namespace="http://step.service.soap.vallalio.com/")
public class GetTaskEditHandlerListResponse {
    /**
     * Step.getTaskEditHandlerList sets this to null when no handlers are found; otherwise each
     * UserBean becomes its own return element.
     */
    @XmlElement(name="return", nillable=true, required=false, namespace="")
    private UserBean[] _return;

    public UserBean[] getReturn() {
        return _return;
    }
    public void setReturn(UserBean[] _return) {
        this._return = _return;
    }
}
