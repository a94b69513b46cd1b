/*
 * A JAXB request wrapper for getReferencedTasksForUser. Its fields receive the sessionId and
 * userId children that the matching Index method takes.
 */
package com.vallalio.soap.service.index.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getReferencedTasksForUser", namespace = "http://index.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReferencedTasksForUser", namespace = "http://index.service.soap.vallalio.com/", propOrder = {"sessionId", "userId"})
public class GetReferencedTasksForUser {

    // An empty namespace makes these children unqualified, unlike the wrapper element.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private java.lang.String userId;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getUserId() {
        return this.userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

}
