/*
 * Reply wrapper for getRegistrationList, holding the RegistrationBean array built from the
 * session-bound list and written as repeated unqualified return elements.
 */
package com.vallalio.soap.service.registration.jaxws;

import com.vallalio.soap.bean.RegistrationBean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationListResponse", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "_return"
})
@XmlRootElement(name = "getRegistrationListResponse", namespace = "http://registration.service.soap.vallalio.com/")
public class GetRegistrationListResponse {

    // The service method returns null rather than an empty array when nothing matches, so this
    // array may arrive as null.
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
