/*
 * Carries the request payload of getTaskFilterList, pairing a session identifier with a taskId.
 * JAXB reads and writes both directly through the fields.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the XML order to sessionId then taskId. If a mapped field is missing from this
 * list or misnamed in it, JAXB rejects the class.
 */
@XmlRootElement(name = "getTaskFilterList", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskFilterList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetTaskFilterList {

    @XmlElement(namespace = "")
    private String sessionId;
    @XmlElement(namespace = "")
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
        // Stores the value unchecked; a null leaves the element out of the request.
        this.taskId = taskId;
    }

}
