/*
 * Carries the sessionId and taskId strings of the findSimilar SOAP request. JAXB binds the fields
 * directly and writes them in propOrder order, and the service reads them through the getters.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindSimilar
 */

@XmlRootElement(
    name = "findSimilar",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findSimilar",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "taskId"})

public class FindSimilar {

    // Unqualified child element, and when it is absent from the request the field is left null;
    // taskId behaves the same way.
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
