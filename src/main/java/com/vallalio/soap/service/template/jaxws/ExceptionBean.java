/*
 * Holds the message text of the fault element named Exception in the template service namespace.
 * This is the form the declared throws Exception of the Template operations takes on the wire.
 */
package com.vallalio.soap.service.template.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "Exception",
        namespace = "http://template.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "Exception",
        namespace = "http://template.service.soap.vallalio.com/"
)
public class ExceptionBean {

    /**
     * Bound without an explicit annotation, because field access includes every non-static,
     * non-transient field.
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
