/*
 * Holds the reply to getStatusList as an array of StatusBean, with one return element per entry.
 * The setter keeps the caller's array reference without copying it.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.StatusBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getStatusListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStatusListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetStatusListResponse {

    /**
     * Because of nillable, a null array entry is marshalled as a nil return element instead of
     * being skipped.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private StatusBean[] _return;

    public StatusBean[] getReturn() {
        return _return;
    }

    public void setReturn(StatusBean[] value) {
        this._return = value;
    }

}
