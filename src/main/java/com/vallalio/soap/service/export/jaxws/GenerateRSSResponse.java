/*
 * JAXB response wrapper for generateRSS in the export namespace, holding the string that
 * Export.generateRSS returns.
 */
package com.vallalio.soap.service.export.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "generateRSSResponse", namespace = "http://export.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "generateRSSResponse", namespace = "http://export.service.soap.vallalio.com/")
public class GenerateRSSResponse {

    /**
     * Named _return since return is a Java keyword; not nillable, so a null result leaves no
     * element in the response.
     */
    @XmlElement(name = "return", namespace = "")
    private String _return;

    public String getReturn() {
        return this._return;
    }

    public void setReturn(String _return) {
        this._return = _return;
    }

}
