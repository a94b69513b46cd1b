/*
 * Maps a findMessageAttachmentById XML element to an object holding two strings: a session id and
 * an attachment id. JAXB binds the private fields directly through field access, so the setters
 * are called only by Java code. Both values pass through as text with no validation.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the output sequence as sessionId, then attachmentId. A bound field left out of
 * this list makes JAXB reject the class.
 */
@XmlRootElement(name = "findMessageAttachmentById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMessageAttachmentById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "attachmentId"
})
public class FindMessageAttachmentById {

   
	
    // The empty namespace makes this child and attachmentId unqualified, so they appear without
    // the root element's namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "attachmentId", namespace = "")
    private String attachmentId;

    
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
    public String getAttachmentId() {
        return this.attachmentId;
    }

    /**
     * 
     * @param attachmentId
     *     the value for the attachmentId property
     */
    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

}
