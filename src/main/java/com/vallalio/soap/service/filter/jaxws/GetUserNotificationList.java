/*
 * Carries the request payload of getUserNotificationList: a session identifier and a userId. Since
 * the access type is FIELD, JAXB reads and writes them through the fields.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the child order on the wire to sessionId then userId. If a field is renamed
 * without updating this list, JAXB rejects the class.
 */
@XmlRootElement(name = "getUserNotificationList", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserNotificationList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
public class GetUserNotificationList {

    // The empty namespace leaves this element unqualified inside the namespaced wrapper.
    @XmlElement(namespace = "")
    private String sessionId;
    @XmlElement(namespace = "")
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
