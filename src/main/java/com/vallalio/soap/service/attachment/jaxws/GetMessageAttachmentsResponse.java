/*
 * Response wrapper for getMessageAttachments. It holds the array Attachment builds from each
 * secured bean's getMessageSOAP result.
 */
package com.vallalio.soap.service.attachment.jaxws;

import com.vallalio.soap.bean.MessageAttachmentBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageAttachmentsResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "getMessageAttachmentsResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetMessageAttachmentsResponse {

    /**
     * Each array entry is written as its own return element. Attachment returns null rather than
     * an empty array when a message has no attachments, so that case produces no return entries.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private MessageAttachmentBean[] _return;

    public MessageAttachmentBean[] getReturn() {
        return _return;
    }

    public void setReturn(MessageAttachmentBean[] value) {
        this._return = value;
    }

}
