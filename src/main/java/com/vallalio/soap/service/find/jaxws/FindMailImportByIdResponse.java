/*
 * Maps a findMailImportByIdResponse XML element whose single child carries a MailImportBean. Field
 * access means JAXB touches the private field directly rather than going through the getter or
 * setter.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.MailImportBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findMailImportByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findMailImportByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindMailImportByIdResponse {

   
	
    /**
     * return is a Java keyword, so the field is named _return and the annotation restores the
     * element name. Null leaves the element absent.
     */
    @XmlElement(name = "return", namespace = "")
    private MailImportBean _return;

    
	/**
     * 
     * @return
     *     returns MailImportBean
     */
    public MailImportBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(MailImportBean _return) {
        this._return = _return;
    }

}
