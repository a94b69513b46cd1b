/*
 * JAXB maps this class to a getUdflistResponse element that holds UdflistBean entries as repeated
 * return children.
 */
package com.vallalio.soap.service.udf.jaxws;

import com.vallalio.soap.bean.UdflistBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getUdflistResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdflistResponse {

    /**
     * return is a Java keyword, so the field is returnValue and the element name is given here.
     * Null entries become xsi:nil elements.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private UdflistBean[] returnValue;

    /**
     * 
     * @return
     *     returns UdflistBean[]
     */
    public UdflistBean[] getReturn() {
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(UdflistBean[] returnValue) {
        // Keeps the array as passed, without a copy.
        this.returnValue = returnValue;
    }

}
