/*
 * JAXB bean bound to the Exception element and type in the export service namespace, holding the
 * message string of a fault raised by an Export operation.
 */
package com.vallalio.soap.service.export.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Exception", namespace = "http://export.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://export.service.soap.vallalio.com/")
public class ExceptionBean {

    /**
     * FIELD access binds this field directly; the accessors below are not used for the XML.
     */
    private String message;

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String m) {
        this.message = m;
    }

}
