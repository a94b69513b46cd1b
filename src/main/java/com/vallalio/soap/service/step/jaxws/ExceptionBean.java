/*
 * Defines the XML shape of the fault element named Exception in the step service namespace, which
 * carries only a message string.
 */
package com.vallalio.soap.service.step.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the message field directly rather than going through
 * the getter and setter.
 */
@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="Exception", namespace="http://step.service.soap.vallalio.com/")
@XmlRootElement(name="Exception", namespace="http://step.service.soap.vallalio.com/")
public class ExceptionBean {
    private String message;

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
}
