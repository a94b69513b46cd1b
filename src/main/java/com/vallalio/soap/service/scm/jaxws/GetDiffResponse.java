/*
 * Response wrapper for getDiff: its single return element carries the string the manager's getDiff
 * produced, bound directly through the field.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getDiffResponse", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDiffResponse", namespace = "http://scm.service.soap.vallalio.com/")
public class GetDiffResponse {

    /**
     * Unlike the commit responses, this element is not declared nillable.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.String _return;

    public java.lang.String getReturn() {
        return _return;
    }

    public void setReturn(java.lang.String _return) {
        this._return = _return;
    }
}
