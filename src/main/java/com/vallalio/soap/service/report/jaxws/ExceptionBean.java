/*
 * JAXB form of a fault named Exception in the report service namespace, carrying only a message
 * string.
 */
package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://report.service.soap.vallalio.com/")
@XmlRootElement(name = "Exception", namespace = "http://report.service.soap.vallalio.com/")
public class ExceptionBean {

    private String message;

    /**
     *
     * @return
     *     returns String
     */
    public String getMessage() {
        return this.message;
    }

    /**
     *
     * @param message
     *     the value for the message property
     */
    public void setMessage(String message) {
        this.message = message;
    }

}
