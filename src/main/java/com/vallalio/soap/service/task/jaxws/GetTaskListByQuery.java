/*
 * Carries the session id and a query string for the getTaskListByQuery SOAP request. JAXB sets
 * both fields straight from the unqualified child elements, sessionId first and then query.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода GetTaskListByQuery
 */

@XmlRootElement(
    name = "getTaskListByQuery",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "getTaskListByQuery",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "query"})

public class GetTaskListByQuery {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    // The query is taken as raw text and passed on without parsing or escaping in this class. If
    // the element is absent, the field is null.
    @XmlElement(name = "query", namespace = "")
    private java.lang.String query;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getQuery()  {
        return this.query;
    }

    public void setQuery(java.lang.String query)  {
        this.query = query;
    }

}
