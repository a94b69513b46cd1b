/*
 * Carries one string, taken from or written to the return child of createTaskFilterResponse, with
 * JAXB binding the field rather than the accessors.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
@XmlRootElement(name = "createTaskFilterResponse", namespace = "http://filter.service.soap.vallalio.com/")
public class CreateTaskFilterResponse {

    /**
     * The empty namespace makes this element unqualified, while the root sits in the filter
     * service namespace. A null value leaves the element out of the output.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    /**
     * 
     * @return
     *     returns String
     */
    public String getReturn() {
        return _return;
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
