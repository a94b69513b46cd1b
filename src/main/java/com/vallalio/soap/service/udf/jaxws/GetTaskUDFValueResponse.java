/*
 * JAXB maps this class to a getTaskUDFValueResponse element with a single string return child.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskUDFValueResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getTaskUDFValueResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetTaskUDFValueResponse {

    /**
     * Unlike the array responses, this element is not nillable, so when returnValue is null the
     * return element is omitted rather than written with xsi:nil.
     */
    @XmlElement(name = "return", namespace = "")
    private String returnValue;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        // Returns null when the return element was absent from the parsed XML.
        return this.returnValue;
    }

    /**
     * 
     * @param returnValue
     *     the value for the returnValue property
     */
    public void setReturn(String returnValue) {
        this.returnValue = returnValue;
    }

}
