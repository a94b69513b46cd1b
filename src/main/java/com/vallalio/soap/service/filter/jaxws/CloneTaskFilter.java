/*
 * Binds the cloneTaskFilter element to three strings, a session id, a filter id and a current task
 * id, so JAXB can read and write it as one message body. Because access is by field, JAXB fills
 * and reads the fields directly and does not call the getters and setters. Nothing is validated
 * here, so a child element that is absent leaves its field null.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names fields rather than elements, so renaming a field means updating this list too,
 * or JAXB refuses the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cloneTaskFilter", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "filterId",
    "currentTaskId"
})
@XmlRootElement(name = "cloneTaskFilter", namespace = "http://filter.service.soap.vallalio.com/")
public class CloneTaskFilter {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;
    @XmlElement(name = "currentTaskId", namespace = "")
    private String currentTaskId;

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

    /**
     * 
     * @return
     *     returns String
     */
    public String getCurrentTaskId() {
        return currentTaskId;
    }

    /**
     * 
     * @param currentTaskId
     *     the value for the currentTaskId property
     */
    public void setCurrentTaskId(String currentTaskId) {
        this.currentTaskId = currentTaskId;
    }

}
