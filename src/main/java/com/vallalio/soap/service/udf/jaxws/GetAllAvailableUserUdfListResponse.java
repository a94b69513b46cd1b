/*
 * JAXB maps this class to a getAllAvailableUserUdfListResponse element holding a UdfBean array,
 * one return child per entry.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableUserUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getAllAvailableUserUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAllAvailableUserUdfListResponse {

    /**
     * With nillable set, a null entry in the array is written as a return element marked xsi:nil,
     * so entry positions are kept.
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
        // Keeps a reference to the given array, so later changes to it show up when marshalling.
        this.returnValue = returnValue;
    }

}
