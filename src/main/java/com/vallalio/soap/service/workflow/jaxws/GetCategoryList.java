/*
 * Maps the XML request element getCategoryList to a Java object that holds a sessionId and a
 * workflowId as strings. The reply arrives as GetCategoryListResponse. JAXB binds through the
 * fields themselves, so any logic added to the accessors would not run during marshalling.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getCategoryList", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCategoryList", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "workflowId"
})
public class GetCategoryList {

    // An empty namespace keeps the children unqualified inside the namespaced root element.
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
