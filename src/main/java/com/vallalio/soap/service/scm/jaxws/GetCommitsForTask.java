/*
 * Request wrapper for the getCommitsForTask operation of SCM. JAXB binds sessionId and taskId, in
 * that propOrder, directly to the private fields. They then reach the endpoint as its two
 * parameters.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCommitsForTask", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCommitsForTask", namespace = "http://scm.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "taskId"
})
public class GetCommitsForTask {

    // The empty namespace makes sessionId and taskId unqualified children of the namespaced
    // getCommitsForTask element.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

    public java.lang.String getSessionId() {
        return sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskId() {
        return taskId;
    }

    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }
}
