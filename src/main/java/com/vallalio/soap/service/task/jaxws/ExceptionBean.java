/*
 * Gives a fault named Exception in the task namespace a single message field to marshal.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
    name = "Exception",
    namespace = "http://task.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "Exception",
    namespace = "http://task.service.soap.vallalio.com/")
public class ExceptionBean {

    /**
     * Bound by field access under its own name, since no annotation renames it.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
