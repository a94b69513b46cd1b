/*
 * Maps the getNextStatus request element to three string fields matching the parameters of
 * Step.getNextStatus: sessionId, taskId and mstatusId, in that order.
 */
package com.vallalio.soap.service.step.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="getNextStatus", namespace="http://step.service.soap.vallalio.com/", propOrder={"sessionId", "taskId", "mstatusId"})
@XmlRootElement(name="getNextStatus", namespace="http://step.service.soap.vallalio.com/")
public class GetNextStatus {
    // All three elements are optional and unqualified; an omitted one leaves its field null.
    @XmlElement(name="sessionId", nillable=false, required=false, namespace="")
    private java.lang.String sessionId;
    @XmlElement(name="taskId", nillable=false, required=false, namespace="")
    private java.lang.String taskId;
    @XmlElement(name="mstatusId", nillable=false, required=false, namespace="")
    private java.lang.String mstatusId;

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
    public String getMstatusId() {
        return mstatusId;
    }
    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }
}
