/*
 * JAXB reply wrapper holding the RegistrationBean array built by getPublicRegistrationList. The
 * array is marshalled as a sequence of unqualified return elements, one per bean.
 */
package com.vallalio.soap.service.registration.jaxws;

import com.vallalio.soap.bean.RegistrationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPublicRegistrationListResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "_return"
})
@XmlRootElement(name = "getPublicRegistrationListResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class GetPublicRegistrationListResponse {

    // nillable = true lets a null entry in the array be written as a nil return element instead of
    // being left out.
    @XmlElement(name = "return", namespace = "", nillable = true)
    private RegistrationBean[] _return;

    /**
     * 
     * @return
     *     returns RegistrationBean[]
     */
    public RegistrationBean[] getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(RegistrationBean[] _return) {
        this._return = _return;
    }

}
