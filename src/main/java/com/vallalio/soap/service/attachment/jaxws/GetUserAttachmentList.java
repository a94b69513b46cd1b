/*
 * Request wrapper for getUserAttachmentList, carrying sessionId and userId. The service finds the
 * user by id through the find adapter manager, reads its attachments and converts each with
 * getSOAP into the array returned in GetUserAttachmentListResponse.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds these fields rather than the accessors. propOrder keeps sessionId ahead of
 * userId in the XML sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserAttachmentList", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "userId"
})
@XmlRootElement(name = "getUserAttachmentList", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetUserAttachmentList {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "userId", namespace = "")
    private String userId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

}
