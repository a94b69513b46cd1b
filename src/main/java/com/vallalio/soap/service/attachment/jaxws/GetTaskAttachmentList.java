/*
 * Request wrapper for getTaskAttachmentList, carrying sessionId and taskId. The service looks up
 * the task by id through the find adapter manager, takes its attachments and converts each with
 * getTaskSOAP into the array sent back in GetTaskAttachmentListResponse.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the private fields directly, so the accessors do not affect the XML.
 * propOrder fixes sessionId before taskId.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskAttachmentList", namespace = "http://attachment.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
@XmlRootElement(name = "getTaskAttachmentList", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetTaskAttachmentList {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String value) {
        this.taskId = value;
    }

}
