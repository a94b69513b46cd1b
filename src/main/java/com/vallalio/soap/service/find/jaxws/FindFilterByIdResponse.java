/*
 * Maps a findFilterByIdResponse XML element whose only child carries a FilterBean. JAXB reads and
 * writes the private field directly, so the accessors exist for Java code.
 */
package com.vallalio.soap.service.find.jaxws;

import com.vallalio.soap.bean.FilterBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "findFilterByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "findFilterByIdResponse", namespace = "http://find.service.soap.vallalio.com/")
public class FindFilterByIdResponse {

    
	
    /**
     * The XML child is named return, a reserved word in Java, which is why the field is named
     * _return. A null value omits the child from the output.
     */
    @XmlElement(name = "return", namespace = "")
    private FilterBean _return;

    
	/**
     * 
     * @return
     *     returns FilterBean
     */
    public FilterBean getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(FilterBean _return) {
        this._return = _return;
    }

}
