/*
 * Binds the cloneUserFilter element to a session id, a current user id and a filter id, all plain
 * strings that JAXB reads and writes through the fields. It mirrors the task clone request but
 * uses a user id, and it checks none of its values, so an omitted child arrives as null.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Children are written as session, user, filter, whereas the task clone request puts filterId
 * second. A peer that relies on element order must follow this sequence, and because propOrder
 * lists field names, a field rename must be repeated here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cloneUserFilter", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "currentUserId",
    "filterId"
})
@XmlRootElement(name = "cloneUserFilter", namespace = "http://filter.service.soap.vallalio.com/")
public class CloneUserFilter {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "currentUserId", namespace = "")
    private String currentUserId;
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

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
    public String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * 
     * @param currentUserId
     *     the value for the currentUserId property
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getFilterId() {
        return filterId;
    }

    /**
     * 
     * @param filterId
     *     the value for the filterId property
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

}
