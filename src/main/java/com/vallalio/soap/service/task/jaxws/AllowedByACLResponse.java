/*
 * Maps the allowedByACL response element, whose single return value is a boolean.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="allowedByACLResponse", namespace="http://task.service.soap.vallalio.com/")
@XmlRootElement(name="allowedByACLResponse", namespace="http://task.service.soap.vallalio.com/")
public class AllowedByACLResponse {
    /**
     * The field is a primitive, so it can never be null; if the element is absent when this bean
     * is unmarshalled, the value stays at its default of false.
     */
    @XmlElement(name="return", nillable=false, required=false, namespace="")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }
    public void setReturn(boolean _return) {
        this._return = _return;
    }
}
