/*
 * Maps the XML request element getAvailableWorkflowList to a Java object that holds a sessionId
 * and a taskId as strings. Its reply is GetAvailableWorkflowListResponse. Field access means JAXB
 * fills and reads the fields without going through the setters.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAvailableWorkflowList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableWorkflowList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetAvailableWorkflowList {

    // Child elements are unqualified because of the empty namespace. A null value is left out on
    // marshalling because the element is not nillable.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String value) {
        this.taskId = value;
    }

}
