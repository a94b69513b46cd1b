/*
 * Holds the parameters of a getAllTaskAclList request: a session identifier and a task identifier,
 * both as strings. Field access lets JAXB populate the private fields directly from the SOAP body.
 * The matching response returns AclBean entries.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getAllTaskAclList", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllTaskAclList", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})

public class GetAllTaskAclList {

    // propOrder puts this element first and taskId second. Both elements are unqualified, and a
    // null value leaves the element out of the XML.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The task identifier is kept as text, with no conversion or range check here.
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
