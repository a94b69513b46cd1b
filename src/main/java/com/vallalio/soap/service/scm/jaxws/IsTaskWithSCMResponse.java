/*
 * Response wrapper for isTaskWithSCM, holding the manager's boolean answer in one return element.
 */
package com.vallalio.soap.service.scm.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "isTaskWithSCMResponse", namespace = "http://scm.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isTaskWithSCMResponse", namespace = "http://scm.service.soap.vallalio.com/")
public class IsTaskWithSCMResponse {

    /**
     * A primitive boolean: it cannot be nil and defaults to false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }
}
