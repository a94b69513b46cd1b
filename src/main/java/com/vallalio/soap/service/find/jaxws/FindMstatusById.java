/*
 * Maps a findMstatusById XML element to an object holding two strings: sessionId and mstatusId.
 * JAXB binds the private fields directly through field access, bypassing the setters. The values
 * are kept exactly as received, without checks.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId before mstatusId. Adding a bound field that is not listed here makes
 * JAXB reject the class.
 */
@XmlRootElement(name = "findMstatusById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMstatusById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "mstatusId"
})
public class FindMstatusById {

 
	
    // The empty namespace keeps this child and mstatusId unqualified inside the namespaced root
    // element.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;

    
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
    public String getMstatusId() {
        return this.mstatusId;
    }

    /**
     * 
     * @param mstatusId
     *     the value for the mstatusId property
     */
    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

}
