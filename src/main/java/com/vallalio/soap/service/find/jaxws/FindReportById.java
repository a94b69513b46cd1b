/*
 * Maps a findReportById XML element to an object holding two strings: a session id and a report
 * id. JAXB reads and writes the private fields directly through field access, bypassing the
 * setters. Both values pass through as unvalidated text.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the written sequence to sessionId, then reportId. A bound field missing from this
 * list causes JAXB to reject the class.
 */
@XmlRootElement(name = "findReportById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findReportById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "reportId"
})
public class FindReportById {

    
	
    // The empty namespace leaves this child and reportId unqualified beneath the namespaced root
    // element.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "reportId", namespace = "")
    private String reportId;

    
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
    public String getReportId() {
        return this.reportId;
    }

    /**
     * 
     * @param reportId
     *     the value for the reportId property
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}
