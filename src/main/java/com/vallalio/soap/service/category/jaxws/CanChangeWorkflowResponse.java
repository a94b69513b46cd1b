/*
 * Response wrapper for canChangeWorkflow, holding a single boolean result in an unqualified return
 * element.
 */
package com.vallalio.soap.service.category.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(
        name = "canChangeWorkflowResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "canChangeWorkflowResponse",
        namespace = "http://category.service.soap.vallalio.com/"
)
public class CanChangeWorkflowResponse {
    /**
     * A primitive boolean cannot be null, so if the return element is missing on unmarshalling the
     * value stays false rather than signalling absence.
     */
    @XmlElement(
            name = "return",
            namespace = ""
    )
    private boolean _return;

    public CanChangeWorkflowResponse() {
    }

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }
}
