/*
 * Maps a findFilterById XML element to an object holding two strings: a session id and a filter
 * id. Field access lets JAXB bypass the setters, and neither value is validated or converted on
 * the way in or out.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId before filterId. Adding a bound field without also listing it in
 * propOrder makes JAXB reject the class.
 */
@XmlRootElement(name = "findFilterById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findFilterById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "filterId"
})
public class FindFilterById {

   
	
    // An empty namespace makes this child, and filterId below, unqualified local elements under
    // the namespaced root.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;

    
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
    public String getFilterId() {
        return this.filterId;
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
