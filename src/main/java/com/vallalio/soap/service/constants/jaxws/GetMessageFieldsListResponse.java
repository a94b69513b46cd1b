/*
 * JAXB response wrapper for getMessageFieldsList in the constants namespace, carrying the String
 * array of message-field alternate keys that Constants returns.
 */
package com.vallalio.soap.service.constants.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getMessageFieldsListResponse", namespace = "http://constants.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessageFieldsListResponse", namespace = "http://constants.service.soap.vallalio.com/")
public class GetMessageFieldsListResponse {

    /**
     * Named _return because return is a Java keyword; nillable writes null entries as nil elements
     * instead of dropping them.
     */
    @XmlElement(name = "return", namespace = "", nillable = true)
    private String[] _return;

    public String[] getReturn() {
        return this._return;
    }

    public void setReturn(String[] _return) {
        this._return = _return;
    }

}
