/*
 * Maps a findPriorityById XML element to an object holding two strings: a session id and a
 * priority id. Field access lets JAXB populate the private fields directly, skipping the setters.
 * Both values stay as unchecked text.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId before priorityId. A newly bound field must also be listed here, or
 * JAXB will not accept the class.
 */
@XmlRootElement(name = "findPriorityById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findPriorityById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "priorityId"
})
public class FindPriorityById {

   
	
    // The empty namespace leaves this child and priorityId unqualified, even though the root
    // element is namespaced.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "priorityId", namespace = "")
    private String priorityId;

    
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
    public String getPriorityId() {
        return this.priorityId;
    }

    /**
     * 
     * @param priorityId
     *     the value for the priorityId property
     */
    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }

}
