/*
 * JAXB binding for the importUserResponse element in the user service namespace. Field access maps
 * its single String result to a child element, which getReturn and setReturn read and write.
 */
package com.vallalio.soap.service.user.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importUserResponse", namespace = "http://user.service.soap.vallalio.com/")
@XmlRootElement(name = "importUserResponse", namespace = "http://user.service.soap.vallalio.com/")
public class ImportUserResponse {

    /**
     * The XML element is named return, a Java keyword, so the field carries a prefixed name while
     * the annotation keeps the wire name; the empty namespace leaves the child unqualified.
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
