/*
 * Binds the getAllUserFilterList element to a session id and a user id, the user-side counterpart
 * of the task filter list request. Both strings go through the fields under JAXB, and neither is
 * checked, so an omitted child leaves null.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Order on output is sessionId, then userId. The names listed are field names and must match the
 * declarations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllUserFilterList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
@XmlRootElement(name = "getAllUserFilterList", namespace = "http://filter.service.soap.vallalio.com/")
public class GetAllUserFilterList {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private String userId;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return sessionId;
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
        return userId;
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
