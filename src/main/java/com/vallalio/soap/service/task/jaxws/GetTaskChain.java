/*
 * Carries the three arguments of the getTaskChain SOAP request: a session id and two task ids that
 * mark the ends of the chain. JAXB fills the fields directly and marshals them in the order
 * sessionId, startTaskId, stopTaskId.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskChain
 */

@XmlRootElement(
    name = "getTaskChain",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskChain",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "startTaskId", "stopTaskId"})

public class GetTaskChain {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    // Holds the start task id as a plain string. Like the other fields, it stays null when its
    // element is absent.
    @XmlElement(name = "startTaskId", namespace = "")
    private java.lang.String startTaskId;

    // The stop task id is bound separately from the start id. Nothing in this class checks that
    // both are present or that they differ.
    @XmlElement(name = "stopTaskId", namespace = "")
    private java.lang.String stopTaskId;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getStartTaskId()  {
        return this.startTaskId;
    }

    public void setStartTaskId(java.lang.String startTaskId)  {
        this.startTaskId = startTaskId;
    }

    public java.lang.String getStopTaskId()  {
        return this.stopTaskId;
    }

    public void setStopTaskId(java.lang.String stopTaskId)  {
        this.stopTaskId = stopTaskId;
    }

}
