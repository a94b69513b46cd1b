/*
 * Maps the getTaskEditHandlerList request element to the sessionId and taskId parameters of
 * Step.getTaskEditHandlerList.
 */
package com.vallalio.soap.service.step.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getTaskEditHandlerList", namespace="http://step.service.soap.vallalio.com/", propOrder={"sessionId", "taskId"})
@XmlRootElement(name="getTaskEditHandlerList", namespace="http://step.service.soap.vallalio.com/")
public class GetTaskEditHandlerList {
    // Both elements are unqualified and optional, so a request that leaves one out reaches Step
    // with that argument null.
    @XmlElement(name="sessionId", nillable=false, required=false, namespace="")
    private java.lang.String sessionId;
    @XmlElement(name="taskId", nillable=false, required=false, namespace="")
    private java.lang.String taskId;

    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public String getTaskId() {
        return taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
