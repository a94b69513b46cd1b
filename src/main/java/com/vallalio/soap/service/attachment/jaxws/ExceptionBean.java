/*
 * Fault detail for the Exception that every Attachment service method declares. It carries only a
 * message string under an Exception element in the service namespace, and that field is bound
 * under its own name.
 */
package com.vallalio.soap.service.attachment.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://attachment.service.soap.vallalio.com/")
@XmlRootElement(name = "Exception", namespace = "http://attachment.service.soap.vallalio.com/")
public class ExceptionBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

}
