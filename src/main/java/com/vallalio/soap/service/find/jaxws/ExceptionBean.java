/*
 * Maps an XML element named Exception that carries one text message. With field access, JAXB reads
 * and writes the private message field directly, so the getter and setter are used only by Java
 * callers.
 */
package com.vallalio.soap.service.find.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "Exception", namespace = "http://find.service.soap.vallalio.com/")
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "Exception", namespace = "http://find.service.soap.vallalio.com/")
public class ExceptionBean {
   
	
    public String getMessage() {
        return message;
    }

   
    public void setMessage(String message) {
        this.message = message;
    }


    private String message;
}
