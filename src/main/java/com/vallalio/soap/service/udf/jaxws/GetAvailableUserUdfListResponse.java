/*
 * JAXB maps this class to a getAvailableUserUdfListResponse element that carries a UdfBean array
 * as repeated return children.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableUserUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getAvailableUserUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAvailableUserUdfListResponse {

    /**
     * Each array entry becomes one return element. Because the element is nillable, a null entry
     * is written with xsi:nil rather than skipped.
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
        // Stores the array reference as given, with no copy and no null check.
        this.returnValue = returnValue;
    }

}
