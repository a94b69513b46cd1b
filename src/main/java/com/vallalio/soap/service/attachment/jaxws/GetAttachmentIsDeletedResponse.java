/*
 * Response wrapper holding the boolean from getAttachmentIsDeleted under a return element in the
 * service namespace.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAttachmentIsDeletedResponse", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "getAttachmentIsDeletedResponse", namespace = "http://attachment.service.soap.vallalio.com/")
public class GetAttachmentIsDeletedResponse {

    /**
     * The field is named _return because return is a Java keyword, and the annotation restores the
     * element name. As a primitive it is never nil and defaults to false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
