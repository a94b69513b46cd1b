/*
 * Holds the parameters of a getHandlerForFilter request: a session identifier and a task
 * identifier, both as strings. JAXB populates the private fields directly because access is by
 * field. The getters and setters only serve Java code that builds or reads the request.
 */
package com.vallalio.soap.service.acl.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getHandlerForFilter", namespace = "http://acl.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getHandlerForFilter", namespace = "http://acl.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})

public class GetHandlerForFilter {

    // propOrder places this element before taskId. Both elements are unqualified, and a null value
    // means the element is omitted when marshalling.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The task identifier is carried as text and is not converted or checked by this class.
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
