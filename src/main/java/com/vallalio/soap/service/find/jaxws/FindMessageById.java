/*
 * Maps a findMessageById XML element to an object holding two strings: a session id and a message
 * id. Field access lets JAXB set the private fields without the setters. Neither string is parsed
 * or checked here.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes sessionId first and messageId second. Every bound field must be named in this
 * list for JAXB to accept the class.
 */
@XmlRootElement(name = "findMessageById", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMessageById", namespace = "http://find.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "messageId"
})
public class FindMessageById {

   
	
    // An empty namespace leaves this child and messageId unqualified beneath the namespaced root.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
   
	
    @XmlElement(name = "messageId", namespace = "")
    private String messageId;

    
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
    public String getMessageId() {
        return this.messageId;
    }

    /**
     * 
     * @param messageId
     *     the value for the messageId property
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

}
