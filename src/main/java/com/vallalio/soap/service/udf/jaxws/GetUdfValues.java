/*
 * JAXB maps this class to a getUdfValues element in the udf service namespace whose children,
 * sessionId then taskId, are two strings. The object is a plain holder: setters assign, getters
 * return, and nothing validates the values.
 */
package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access only the two private fields are bound, and their names must match the
 * propOrder list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUdfValues", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
@XmlRootElement(name = "getUdfValues", namespace = "http://udf.service.soap.vallalio.com/")
public class GetUdfValues {

    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // taskId has an empty namespace, so it is unqualified.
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
