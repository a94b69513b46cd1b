/*
 * Carries the arguments of the findTaskByName SOAP request: a session id and a name, both plain
 * strings. JAXB binds them field by field in the order sessionId then name.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskByName
 */

@XmlRootElement(
    name = "findTaskByName",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskByName",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "name"})

public class FindTaskByName {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    // Taken as the raw string from the XML with no trimming or checks in this class. An empty
    // element gives an empty string and a missing one gives null.
    @XmlElement(name = "name", namespace = "")
    private java.lang.String name;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getName()  {
        return this.name;
    }

    public void setName(java.lang.String name)  {
        this.name = name;
    }

}
