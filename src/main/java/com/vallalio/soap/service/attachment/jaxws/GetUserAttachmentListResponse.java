/*
 * Response wrapper for getUserAttachmentList. It carries the UserAttachmentBean array built from
 * the found user's attachments.
 */
package com.vallalio.soap.service.attachment.jaxws;

import com.vallalio.soap.bean.UserAttachmentBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserAttachmentListResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "getUserAttachmentListResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetUserAttachmentListResponse {

    /**
     * Each entry is marshalled as a separate return element. An empty attachment list reaches this
     * field as null rather than a zero-length array, so that reply has no return entries.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UserAttachmentBean[] _return;

    public UserAttachmentBean[] getReturn() {
        return _return;
    }

    public void setReturn(UserAttachmentBean[] value) {
        this._return = value;
    }

}
