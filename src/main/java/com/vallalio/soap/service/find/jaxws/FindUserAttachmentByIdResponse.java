/*
 * Maps findUserAttachmentByIdResponse to and from XML with JAXB, wrapping a single
 * UserAttachmentBean in an unqualified return child that getReturn and setReturn expose.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findUserAttachmentByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "findUserAttachmentByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindUserAttachmentByIdResponse {

    /**
     * If this field is null, JAXB leaves the return element out when marshalling, because the
     * element is neither nillable nor required.
     */
    @XmlElement(name = "return", namespace = "")
    private com.vallalio.soap.bean.UserAttachmentBean _return;

    /**
     * 
     * @return
     *     returns UserAttachmentBean
     */
    public com.vallalio.soap.bean.UserAttachmentBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(com.vallalio.soap.bean.UserAttachmentBean _return) {
        this._return = _return;
    }

}
