/*
 * Maps a findCategoryById XML element to an object holding two strings: a session id and a
 * category id. JAXB fills and reads the private fields directly because of field access, so the
 * setters run only when Java code calls them. Neither value is checked or converted.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId before categoryId when writing XML. Every bound field must appear in
 * propOrder, or JAXB rejects the class when building its context.
 */
@XmlRootElement(name = "findCategoryById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findCategoryById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "categoryId"
})
public class FindCategoryById {

   
	
    // The empty namespace leaves this child unqualified, even though the root element carries the
    // service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "categoryId", namespace = "")
    private String categoryId;

    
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
    public String getCategoryId() {
        return this.categoryId;
    }

    /**
     * 
     * @param categoryId
     *     the value for the categoryId property
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
