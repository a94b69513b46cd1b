/*
 * JAXB maps this class to a getAllAvailableUserUdfListForStatusResponse element whose repeated
 * return children carry the UdfBean entries of one array.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableUserUdfListForStatusResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllAvailableUserUdfListForStatusResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAllAvailableUserUdfListForStatusResponse {

    /**
     * A Java field cannot be named return, which is a keyword, so the element name is set here.
     * With nillable, null entries appear as xsi:nil elements instead of being left out.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdfBean[] returnValue;

    /**
     * 
     * @return
     *     returns UdfBean[]
     */
    public UdfBean[] getReturn() {
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(UdfBean[] returnValue) {
        // Stores the caller's array itself, not a copy.
        this.returnValue = returnValue;
    }

}
