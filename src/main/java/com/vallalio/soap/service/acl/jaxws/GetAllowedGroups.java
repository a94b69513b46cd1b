/*
 * Holds the parameters of a getAllowedGroups request: a session identifier and a task identifier,
 * both as strings. Field access lets JAXB fill the private fields straight from the SOAP body. The
 * matching response carries PrstatusBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllowedGroups", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllowedGroups", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})

public class GetAllowedGroups {

    // propOrder places this element before taskId. Both elements have an empty namespace, so they
    // are unqualified, and a null value is left out of the XML.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The task identifier stays a string and is not converted or checked by this class.
    @XmlElement(name = "taskId", namespace = "")
    private java.lang.String taskId;

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public java.lang.String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(java.lang.String taskId) {
        this.taskId = taskId;
    }

}
