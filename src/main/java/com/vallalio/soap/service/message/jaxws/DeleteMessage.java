/*
 * Binds two strings, a session id and a message id, to the XML element deleteMessage through JAXB
 * field access; the plain accessors take no part in marshalling.
 */
package com.vallalio.soap.service.message.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order as sessionId then messageId, and renaming a field without
 * updating this list makes JAXB reject the class.
 */
@XmlRootElement(
    name = "deleteMessage", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteMessage", namespace = "http://message.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "messageId"
})
public class DeleteMessage {

    // The empty namespace leaves the child elements unqualified even though the root element sits
    // in the service namespace.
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
