/*
 * Request wrapper for getAttachment, carrying sessionId and attId to Attachment.getAttachment.
 * Unlike the other wrappers, this id is passed to the manager without going through Null.beNull.
 * The bytes come back in GetAttachmentResponse.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAttachment", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "attId"
})
@XmlRootElement(name = "getAttachment", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetAttachment {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // The element is named attId, not attachmentId, to match the WebParam on getAttachment.
    // Renaming one side without the other changes which element clients must send.
    @XmlElement(name = "attId", namespace = "")
    private String attId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getAttId() {
        return attId;
    }

    public void setAttId(String value) {
        this.attId = value;
    }

}
