/*
 * Request wrapper for deleteAttachment. JAXB fills sessionId and attachmentId from the incoming
 * deleteAttachment element, and these match the two WebParam names of Attachment.deleteAttachment.
 * That method turns the session id into a session context and passes the attachment id through
 * Null.beNull.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the private fields directly, so the accessors below take no part in
 * marshalling. propOrder fixes sessionId before attachmentId in the XML sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteAttachment", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "attachmentId"
})
@XmlRootElement(name = "deleteAttachment", namespace = "http://attachment.service.soap.vallalio.com/")
public class DeleteAttachment {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "attachmentId", namespace = "")
    private String attachmentId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String value) {
        this.attachmentId = value;
    }

}
