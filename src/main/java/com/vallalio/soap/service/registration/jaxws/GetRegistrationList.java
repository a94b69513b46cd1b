/*
 * Request wrapper for getRegistrationList, pairing the caller's session id with the task id whose
 * registrations are wanted. Both are plain strings, and Registration.getRegistrationList passes
 * taskId through Null.beNull before use.
 */
package com.vallalio.soap.service.registration.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Child elements appear in this order, sessionId first, matching the parameter order of the
 * service method.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRegistrationList", namespace = "http://registration.service.soap.vallalio.com/", propOrder = {
        "sessionId",
        "taskId"
})
@XmlRootElement(name = "getRegistrationList", namespace = "http://registration.service.soap.vallalio.com/")
public class GetRegistrationList {

    // Unqualified element with no required flag, so an absent sessionId leaves the field null.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

}
