/*
 * Maps a findPrstatusById XML element to an object holding two strings: sessionId and prstatusId.
 * JAXB accesses the private fields directly because of field access, so the setters run only from
 * Java code. The values are not validated.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output order as sessionId, then prstatusId. Every bound field must appear in
 * this list or JAXB rejects the class.
 */
@XmlRootElement(name = "findPrstatusById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findPrstatusById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "prstatusId"
})
public class FindPrstatusById {

   
	
    // An empty namespace keeps this child and prstatusId unqualified inside the namespaced root
    // element.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "prstatusId", namespace = "")
    private String prstatusId;

    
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
    public String getPrstatusId() {
        return this.prstatusId;
    }

    /**
     * 
     * @param prstatusId
     *     the value for the prstatusId property
     */
    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

}
