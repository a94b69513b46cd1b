/*
 * Maps the getAvailableMstatusList request element to a bean whose two fields match the parameters
 * of Step.getAvailableMstatusList, sessionId first and taskId second.
 */
package com.vallalio.soap.service.step.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getAvailableMstatusList", namespace="http://step.service.soap.vallalio.com/", propOrder={"sessionId", "taskId"})
@XmlRootElement(name="getAvailableMstatusList", namespace="http://step.service.soap.vallalio.com/")
public class GetAvailableMstatusList {
    // Child elements use the empty namespace, so they are unqualified under the namespaced root.
    // If one is omitted, the field stays null.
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
