/*
 * Carries the session id and the quickGo string of the findTaskIdByQuickGo SOAP request. JAXB
 * assigns both fields directly, the service reads them through the getters, and propOrder fixes
 * their order in the XML.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wrapper для вебсервисного метода FindTaskIdByQuickGo
 */

@XmlRootElement(
    name = "findTaskIdByQuickGo",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "findTaskIdByQuickGo",
    namespace = "http://task.service.soap.vallalio.com/",
    propOrder = {"sessionId", "quickGo"})

public class FindTaskIdByQuickGo {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;

    // Passed through as raw text with no parsing in this class. The matching response returns a
    // plain string rather than a task bean.
    @XmlElement(name = "quickGo", namespace = "")
    private java.lang.String quickGo;

    public java.lang.String getSessionId()  {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId)  {
        this.sessionId = sessionId;
    }

    public java.lang.String getQuickGo()  {
        return this.quickGo;
    }

    public void setQuickGo(java.lang.String quickGo)  {
        this.quickGo = quickGo;
    }

}
