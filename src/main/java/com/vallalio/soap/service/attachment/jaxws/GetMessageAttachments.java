/*
 * Request wrapper for getMessageAttachments. Its sessionId and messageId elements match that
 * method's WebParam names. The service passes the message id through Null.beNull, fetches the
 * secured beans and turns each one into a MessageAttachmentBean for GetMessageAttachmentsResponse.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds these private fields directly. propOrder puts sessionId before messageId, and
 * the empty namespace on each element leaves the children unqualified.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageAttachments", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "messageId"
})
@XmlRootElement(name = "getMessageAttachments", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetMessageAttachments {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "messageId", namespace = "")
    private String messageId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

}
