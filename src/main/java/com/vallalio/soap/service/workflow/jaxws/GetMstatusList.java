/*
 * Maps the XML request element getMstatusList to a Java object that holds a sessionId and a
 * workflowId as strings. The matching reply is GetMstatusListResponse. JAXB accesses the fields
 * directly, and the accessors exist only for Java code.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getMstatusList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMstatusList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId"
})
public class GetMstatusList {

    // Both child elements are unqualified. A null field is simply omitted because neither element
    // is nillable.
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
