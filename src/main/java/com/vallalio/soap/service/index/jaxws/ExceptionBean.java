/*
 * A JAXB binding for the service's Exception element, which carries only a message string. Field
 * access binds the private field directly instead of the getter and setter.
 */
package com.vallalio.soap.service.index.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Exception", namespace = "http://index.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://index.service.soap.vallalio.com/")
public class ExceptionBean {

    private String message;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
