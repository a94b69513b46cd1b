/*
 * JAXB maps this class to a getFilterUDFValuesResponse element whose return children each hold one
 * string of a String array.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFilterUDFValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getFilterUDFValuesResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetFilterUDFValuesResponse {

    /**
     * Because the element is nillable, a null string in the array is sent as an xsi:nil return
     * element. This differs from an empty string, which is sent as an empty element.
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
        this.returnValue = returnValue;
    }

}
