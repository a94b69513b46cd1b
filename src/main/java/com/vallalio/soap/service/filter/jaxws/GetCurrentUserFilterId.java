/*
 * Carries the request payload of the getCurrentUserFilterId operation. JAXB reads and writes the
 * two fields directly, so the getters and setters serve only the Java code that builds or reads
 * the request.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId before userId in the XML. If a field is renamed without updating this
 * list, JAXB rejects the class when it builds its context.
 */
@XmlRootElement(name = "getCurrentUserFilterId", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentUserFilterId", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
public class GetCurrentUserFilterId {

    // The empty namespace makes this child element unqualified, even though the root element sits
    // in the service namespace.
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
