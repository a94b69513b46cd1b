/*
 * Maps a findRegistrationById XML element to an object holding two strings: a session id and a
 * registration id. With field access, JAXB sets the private fields directly rather than through
 * the setters. Neither string is checked or converted here.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId before registrationId. Any bound field left out of this list makes
 * JAXB refuse the class when building its context.
 */
@XmlRootElement(name = "findRegistrationById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findRegistrationById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "registrationId"
})
public class FindRegistrationById {
   
	
    // namespace set to the empty string makes this child and registrationId unqualified local
    // elements under the namespaced root.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "registrationId", namespace = "")
    private String registrationId;

    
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
    public String getRegistrationId() {
        return this.registrationId;
    }

    /**
     * 
     * @param registrationId
     *     the value for the registrationId property
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

}
