/*
 * Wraps the importTask result, a single string, as one unqualified return child of the
 * importTaskResponse root element.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importTaskResponse", namespace = "http://task.service.soap.vallalio.com/")
@XmlRootElement(name = "importTaskResponse", namespace = "http://task.service.soap.vallalio.com/")
public class ImportTaskResponse {

    /**
     * The XML name is return because that word is reserved in Java. A null value leaves the
     * element out when marshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.String _return;

    public java.lang.String getReturn() {
        return this._return;
    }

    public void setReturn(java.lang.String _return) {
        this._return = _return;
    }

}
