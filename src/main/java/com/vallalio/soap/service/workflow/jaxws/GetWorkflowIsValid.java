/*
 * Maps the XML request element getWorkflowIsValid to a Java object that holds a sessionId and a
 * workflowId as strings. Its reply is GetWorkflowIsValidResponse, which holds a single boolean.
 * JAXB accesses the fields directly, so the accessors play no part in binding.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getWorkflowIsValid", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkflowIsValid", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId"
})
public class GetWorkflowIsValid {

    // Both children are unqualified, and a null value is left out of the output.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "workflowId", namespace = "")
    private String workflowId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String value) {
        this.workflowId = value;
    }

}
