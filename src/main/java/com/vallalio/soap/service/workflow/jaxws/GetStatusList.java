/*
 * Maps the XML request element getStatusList to a Java object that holds a sessionId and a
 * workflowId as strings. The matching reply is GetStatusListResponse. JAXB reads and writes the
 * two fields themselves, bypassing the getters and setters.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getStatusList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStatusList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId"
})
public class GetStatusList {

    // The empty namespace leaves both children unqualified under the namespaced root element.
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
