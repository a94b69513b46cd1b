/*
 * Maps the XML request element getPriorityList to a Java object that holds a sessionId and a
 * workflowId as strings. The reply is GetPriorityListResponse. Field access means JAXB writes
 * values straight into these fields without calling setSessionId or setWorkflowId.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getPriorityList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPriorityList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId"
})
public class GetPriorityList {

    // The empty namespace makes the children unqualified even though the root element is
    // namespaced.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "workflowId", namespace = "")
    private String workflowId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String value) {
        this.workflowId = value;
    }

}
