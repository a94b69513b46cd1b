/*
 * JAXB binding for the updateLastLogonDate request element in the user service namespace. It
 * carries two String values, a session identifier and a user identifier, which field access maps
 * to unqualified child elements.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order on the wire as sessionId then userId, so reordering the fields
 * does not change the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateLastLogonDate", namespace = "http://user.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
@XmlRootElement(name = "updateLastLogonDate", namespace = "http://user.service.soap.vallalio.com/")
public class UpdateLastLogonDate {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // The user identifier is bound as a String rather than a number, so whatever text arrives is
    // kept unchanged.
    @XmlElement(name = "userId", namespace = "")
    private String userId;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUserId() {
        return this.userId;
    }

    /**
     * 
     * @param userId
     *     the value for the userId property
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
