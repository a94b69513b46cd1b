/*
 * Holds the single boolean reply to getWorkflowIsValid in one return element.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getWorkflowIsValidResponse", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkflowIsValidResponse", namespace = "http://workflow.service.soap.vallalio.com/")
public class GetWorkflowIsValidResponse {

    /**
     * A primitive boolean cannot be null, so the element is always written. If it is missing on
     * unmarshalling, the field keeps its default of false, the same value as an explicit false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
