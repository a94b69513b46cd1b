/*
 * Maps a findMessageAttachmentByIdResponse XML element whose only child carries a
 * MessageAttachmentBean. JAXB reads and writes the private field directly, leaving the accessors
 * for Java callers.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.MessageAttachmentBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findMessageAttachmentByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMessageAttachmentByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindMessageAttachmentByIdResponse {

   
	
    /**
     * The element is named return, a Java keyword, so the field carries a leading underscore. If
     * it is null, the child is left out when marshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private MessageAttachmentBean _return;

    
	/**
     * 
     * @return
     *     returns MessageAttachmentBean
     */
    public MessageAttachmentBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(MessageAttachmentBean _return) {
        this._return = _return;
    }

}
