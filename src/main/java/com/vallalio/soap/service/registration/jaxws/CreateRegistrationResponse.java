/*
 * JAXB wrapper for the createRegistration reply, holding the single String that
 * Registration.createRegistration returns as an unqualified element named return.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "_return"
})
@XmlRootElement(name = "createRegistrationResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class CreateRegistrationResponse {

    // The Java field is _return because return is a reserved word; the name attribute restores the
    // XML element name.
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
