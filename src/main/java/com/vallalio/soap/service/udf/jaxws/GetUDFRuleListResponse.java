/*
 * JAXB maps this class to a getUDFRuleListResponse element listing strings as repeated return
 * children.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUDFRuleListResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getUDFRuleListResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUDFRuleListResponse {

    /**
     * Each string in the array becomes one return element, in order. A null entry is written as
     * xsi:nil, since the element is nillable.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private String[] returnValue;

    /**
     * 
     * @return
     *     returns String[]
     */
    public String[] getReturn() {
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(String[] returnValue) {
        // Keeps the given array, not a copy.
        this.returnValue = returnValue;
    }

}
