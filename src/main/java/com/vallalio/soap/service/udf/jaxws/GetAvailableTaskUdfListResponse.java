/*
 * JAXB maps this class to a getAvailableTaskUdfListResponse element that lists UdfBean values as
 * repeated return children.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAvailableTaskUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getAvailableTaskUdfListResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetAvailableTaskUdfListResponse {

    /**
     * Bound under the element name return. Because it is nillable, null entries are marshalled as
     * xsi:nil elements, and such elements come back as null entries when unmarshalled.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdfBean[] returnValue;

    /**
     * 
     * @return
     *     returns UdfBean[]
     */
    public UdfBean[] getReturn() {
        // Returns the stored array itself, so changes the caller makes to it alter this object.
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(UdfBean[] returnValue) {
        this.returnValue = returnValue;
    }

}
