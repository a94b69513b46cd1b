/*
 * Describes fault detail bound to an element named Exception in the service namespace. It carries
 * only a message string, which is read and written through the field.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Exception", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://acl.service.soap.vallalio.com/")

public class ExceptionBean {

    /**
     * This field has no XmlElement annotation, but field access still maps it, using its own name,
     * message, as the element name.
     */
    private java.lang.String message;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getMessage() {
        return this.message;
    }

    /**
     * 
     * @param message
     *     the value for the message property
     */
    public void setMessage(java.lang.String message) {
        this.message = message;
    }

}
