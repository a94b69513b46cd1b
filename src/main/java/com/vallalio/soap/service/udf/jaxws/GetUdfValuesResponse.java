/*
 * JAXB maps this class to a getUdfValuesResponse element that carries UdfValueBean entries as
 * repeated return children.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfValueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdfValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getUdfValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdfValuesResponse {

    /**
     * Because the element is nillable, null entries in the array are marshalled as xsi:nil return
     * elements and come back as nulls when unmarshalled.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdfValueBean[] returnValue;

    /**
     * 
     * @return
     *     returns UdfValueBean[]
     */
    public UdfValueBean[] getReturn() {
        // Null if no array has been set.
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(UdfValueBean[] returnValue) {
        // Stores the array reference given, without copying it.
        this.returnValue = returnValue;
    }

}
