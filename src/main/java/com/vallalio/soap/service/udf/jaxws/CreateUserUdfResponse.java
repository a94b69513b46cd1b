/*
 * Holds the JAXB-bound reply of the createUserUdf operation: a single string that getReturn and
 * setReturn expose and that JAXB writes as the only child of the response element.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "createUserUdfResponse", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createUserUdfResponse", namespace = "http://udf.service.soap.vallalio.com/")
public class CreateUserUdfResponse {

    /**
     * Named _return because return is a Java keyword, while the XML element is still called
     * return; the empty namespace keeps it unqualified.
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
