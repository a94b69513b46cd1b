/*
 * Maps the allowedByACL request element of the task service namespace to two string fields,
 * sessionId followed by taskId, in propOrder sequence.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="allowedByACL", namespace="http://task.service.soap.vallalio.com/", propOrder={"sessionId", "taskId"})
@XmlRootElement(name="allowedByACL", namespace="http://task.service.soap.vallalio.com/")
public class AllowedByACL {
    // The elements are in the empty namespace while the root is in the task namespace; an omitted
    // element leaves its field null.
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
