/*
 * Response wrapper that carries the attachment bytes from Attachment.getAttachment back to the
 * caller.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "getAttachmentResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetAttachmentResponse {

    /**
     * JAXB encodes a byte array as base64 text. nillable lets a null array appear as an xsi:nil
     * return element instead of vanishing from the reply.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private byte[] _return;

    public byte[] getReturn() {
        return _return;
    }

    public void setReturn(byte[] value) {
        this._return = value;
    }

}
