/*
 * Binds findUserById through JAXB as two unqualified string children, sessionId and userId, which
 * callers fill through the setters and read through the getters. The class does no validation, so
 * empty or null identifiers pass through unchanged.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder below fixes sessionId before userId in the XML; each name must match a field or
 * JAXB refuses to build its context.
 */
@XmlRootElement(name = "findUserById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findUserById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
public class FindUserById {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private java.lang.String userId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param userId
     *     the value for the userId property
     */
    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

}
