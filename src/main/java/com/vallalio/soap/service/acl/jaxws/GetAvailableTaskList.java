/*
 * Carries a getAvailableTaskList request made of a session identifier and a user identifier, both
 * as strings. Field access lets JAXB read and write the private fields directly, while the
 * accessors serve Java callers. The matching response returns TaskBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAvailableTaskList", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableTaskList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})

public class GetAvailableTaskList {

    // propOrder fixes this element before userId. Both are unqualified, and either one is left out
    // of the XML when its value is null.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The user identifier is passed through as a plain string with no conversion.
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
