/*
 * Carries the reply to getAvailableWorkflowList as an array of WorkflowBean. Each entry becomes
 * one return element. An empty or null array produces no return elements, so on unmarshalling the
 * caller must expect either outcome.
 */
package com.vallalio.soap.service.workflow.jaxws;

import com.vallalio.soap.bean.WorkflowBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAvailableWorkflowListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableWorkflowListResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetAvailableWorkflowListResponse {

    /**
     * Because of nillable, a null entry is still emitted, as an element marked nil, which keeps
     * the array positions intact.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private WorkflowBean[] _return;

    public WorkflowBean[] getReturn() {
        return _return;
    }

    public void setReturn(WorkflowBean[] value) {
        this._return = value;
    }

}
