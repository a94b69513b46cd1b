/*
 * Maps a findRegistrationByIdResponse XML element whose only child carries a RegistrationBean.
 * JAXB binds the private field directly, so the getter and setter are used by Java code only.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.RegistrationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findRegistrationByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findRegistrationByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindRegistrationByIdResponse {

   
	
    /**
     * The XML child is named return, which Java reserves, so the field is called _return. A null
     * value means the child is not written.
     */
    @XmlElement(name = "return", namespace = "")
    private RegistrationBean _return;

    
	/**
     * 
     * @return
     *     returns RegistrationBean
     */
    public RegistrationBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(RegistrationBean _return) {
        this._return = _return;
    }

}
