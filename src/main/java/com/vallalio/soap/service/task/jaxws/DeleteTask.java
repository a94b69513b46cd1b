/*
 * Carries the two string arguments of the deleteTask SOAP call. JAXB fills the fields straight
 * from the XML because access is by field, and the getters and setters only expose them to Java
 * code.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода DeleteTask
 */

@XmlRootElement(
    name = "deleteTask",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "deleteTask",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "taskId"})

public class DeleteTask {

    // An empty namespace makes sessionId an unqualified child of the qualified root element, and a
    // missing element leaves the field null.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskId()  {
        return this.taskId;
    }

    public void setTaskId(java.lang.String taskId)  {
        this.taskId = taskId;
    }

}
