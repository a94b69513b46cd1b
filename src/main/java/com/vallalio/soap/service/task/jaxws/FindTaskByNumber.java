/*
 * Carries the arguments of the findTaskByNumber SOAP request, a session id followed by a number.
 * JAXB fills both fields directly from the unqualified child elements.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskByNumber
 */

@XmlRootElement(
    name = "findTaskByNumber",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskByNumber",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "number"})

public class FindTaskByNumber {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    // Kept as a String rather than a numeric type, so any text passes through unchanged and no
    // number conversion can fail during unmarshalling.
    @XmlElement(name = "number", namespace = "")
    private java.lang.String number;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getNumber()  {
        return this.number;
    }

    public void setNumber(java.lang.String number)  {
        this.number = number;
    }

}
