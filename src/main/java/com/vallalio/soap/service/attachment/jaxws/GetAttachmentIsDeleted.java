/*
 * Request wrapper for getAttachmentIsDeleted. Its sessionId and attachmentId elements match that
 * method's WebParam names, and the boolean answer returns in GetAttachmentIsDeletedResponse. The
 * service resolves the session context first, then passes the id through Null.beNull.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields themselves, not the getters and setters. propOrder keeps sessionId
 * ahead of attachmentId in the request sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAttachmentIsDeleted", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "attachmentId"
})
@XmlRootElement(name = "getAttachmentIsDeleted", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetAttachmentIsDeleted {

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
