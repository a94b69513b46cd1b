/*
 * Request wrapper for the getAllAvailableTaskUdfList operation, carrying a session id and a task
 * id; JAXB writes them as unqualified children in the order sessionId, taskId, and the matching
 * response class returns the udf list as an array.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB maps an incoming element to this class only when the element name and namespace match these
 * values.
 */
@XmlRootElement(name = "getAllAvailableTaskUdfList", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllAvailableTaskUdfList", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetAllAvailableTaskUdfList {

    // A null value here is dropped from the marshalled request, since the element is not nillable.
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
