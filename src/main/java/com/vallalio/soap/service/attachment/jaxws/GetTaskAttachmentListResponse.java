/*
 * Response wrapper for getTaskAttachmentList. It holds the TaskAttachmentBean array built from the
 * found task's attachments.
 */
package com.vallalio.soap.service.attachment.jaxws;

import com.vallalio.soap.bean.TaskAttachmentBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskAttachmentListResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "getTaskAttachmentListResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetTaskAttachmentListResponse {

    /**
     * The array is written as repeated return elements, one per attachment. When the task has no
     * attachments, Attachment returns null instead of an empty array, so the reply carries no
     * return entries.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private TaskAttachmentBean[] _return;

    public TaskAttachmentBean[] getReturn() {
        return _return;
    }

    public void setReturn(TaskAttachmentBean[] value) {
        this._return = value;
    }

}
