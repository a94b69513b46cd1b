/*
 * Maps the Exception element in the service namespace to a bean carrying one message string. FIELD
 * access means JAXB reads and writes the private field directly rather than through the accessors.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Exception", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://scm.service.soap.vallalio.com/")
public class ExceptionBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
