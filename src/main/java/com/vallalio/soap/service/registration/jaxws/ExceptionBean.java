/*
 * JAXB bean for the Exception fault element of the registration service, carrying only a message
 * text.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://registration.service.soap.vallalio.com/")
@XmlRootElement(name = "Exception", namespace = "http://registration.service.soap.vallalio.com/")
public class ExceptionBean {


    /**
     * This field has no XmlElement annotation, yet FIELD access still binds it as a child element
     * named message.
     */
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
