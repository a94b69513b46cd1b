/*
 * Maps a findPriorityByIdResponse XML element whose only child holds a PriorityBean. JAXB binds
 * the private field directly, leaving the accessors to Java callers.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.PriorityBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findPriorityByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findPriorityByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindPriorityByIdResponse {

   
	
    /**
     * return is a Java keyword, so the field is named _return and the annotation supplies the
     * element name. Null omits the child element.
     */
    @XmlElement(name = "return", namespace = "")
    private PriorityBean _return;

    
	/**
     * 
     * @return
     *     returns PriorityBean
     */
    public PriorityBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(PriorityBean _return) {
        this._return = _return;
    }

}
