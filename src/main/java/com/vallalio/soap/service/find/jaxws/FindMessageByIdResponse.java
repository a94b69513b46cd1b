/*
 * Maps a findMessageByIdResponse XML element whose single child holds a MessageBean. JAXB accesses
 * the private field directly, so the getter and setter serve only Java code.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.MessageBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findMessageByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMessageByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindMessageByIdResponse {

   
	
    /**
     * The XML name return is reserved in Java, hence the _return field. A null value means no
     * child element is written.
     */
    @XmlElement(name = "return", namespace = "")
    private MessageBean _return;

    
	/**
     * 
     * @return
     *     returns MessageBean
     */
    public MessageBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(MessageBean _return) {
        this._return = _return;
    }

}
