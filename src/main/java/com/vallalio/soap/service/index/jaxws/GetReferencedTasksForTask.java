/*
 * A JAXB request wrapper for the getReferencedTasksForTask operation. Its two fields receive the
 * sessionId and taskId children that Index.getReferencedTasksForTask takes as parameters.
 */
package com.vallalio.soap.service.index.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getReferencedTasksForTask", namespace = "http://index.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReferencedTasksForTask", namespace = "http://index.service.soap.vallalio.com/", propOrder = {"sessionId", "taskId"})
public class GetReferencedTasksForTask {

    // An empty namespace leaves the child elements unqualified, while the wrapper element itself
    // is in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskId() {
        return this.taskId;
    }

    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

}
