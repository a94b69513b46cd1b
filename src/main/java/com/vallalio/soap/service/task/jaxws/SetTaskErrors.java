/*
 * Wraps the setTaskErrors request, whose only parameter is a list of integers bound under the
 * generic element name arg0.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setTaskErrors", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "setTaskErrors", namespace = "http://task.service.soap.vallalio.com/")
public class SetTaskErrors {

    /**
     * Each list entry becomes its own arg0 element, and a null list writes none. The setter keeps
     * the caller's list rather than copying it.
     */
    @XmlElement(name = "arg0", namespace = "")
    private java.util.ArrayList<java.lang.Integer> arg0;

    public java.util.ArrayList<java.lang.Integer> getArg0() {
        return this.arg0;
    }

    public void setArg0(java.util.ArrayList<java.lang.Integer> arg0) {
        this.arg0 = arg0;
    }

}
