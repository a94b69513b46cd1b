/*
 * Maps a findCategoryByIdResponse XML element whose single child holds a CategoryBean. JAXB binds
 * the private field directly, so the getter and setter serve only Java callers.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.CategoryBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findCategoryByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findCategoryByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindCategoryByIdResponse {

   
	
    /**
     * The XML child is named return, which is a Java keyword, so the field is named _return. A
     * null value leaves the child out when marshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private CategoryBean _return;

    
	/**
     * 
     * @return
     *     returns CategoryBean
     */
    public CategoryBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(CategoryBean _return) {
        this._return = _return;
    }

}
