/*
 * Models the reply to a getUserUDFValue call as a JAXB root element in the service namespace; JAXB
 * reads and writes its single string result directly through the private field.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserUDFValueResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlRootElement(name = "getUserUDFValueResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUserUDFValueResponse {

    /**
     * The element is unqualified (empty namespace) and named return, which is a Java keyword, so
     * the field carries a leading underscore.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(String _return) {
        this._return = _return;
    }

}
