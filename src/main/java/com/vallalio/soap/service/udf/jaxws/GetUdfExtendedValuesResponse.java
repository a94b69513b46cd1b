/*
 * JAXB maps this class to a getUdfExtendedValuesResponse element holding an array of
 * UdfExtendedValueBean values, each written as one return child.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdfExtendedValueBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdfExtendedValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getUdfExtendedValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdfExtendedValuesResponse {

    /**
     * The field name differs from the XML name return because return is a Java keyword. Nillable
     * keeps null entries as xsi:nil elements.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdfExtendedValueBean[] returnValue;

    /**
     * 
     * @return
     *     returns UdfExtendedValueBean[]
     */
    public UdfExtendedValueBean[] getReturn() {
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(UdfExtendedValueBean[] returnValue) {
        // No copy is made of the array.
        this.returnValue = returnValue;
    }

}
