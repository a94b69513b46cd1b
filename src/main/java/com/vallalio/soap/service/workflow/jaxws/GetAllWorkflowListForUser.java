/*
 * Maps the XML request element getAllWorkflowListForUser to a Java object that holds a sessionId
 * and a statusId as plain strings. The reply comes back in GetAllWorkflowListForUserResponse. JAXB
 * reads and writes the two fields directly, so the getters and setters serve only Java callers.
 */
package com.vallalio.soap.service.workflow.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllWorkflowListForUser", namespace = "http://workflow.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllWorkflowListForUser", namespace = "http://workflow.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "statusId"
})
public class GetAllWorkflowListForUser {

    // The empty namespace leaves each child element unqualified, even though the root element sits
    // in the service namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "statusId", namespace = "")
    private String statusId;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String value) {
        this.statusId = value;
    }

}
