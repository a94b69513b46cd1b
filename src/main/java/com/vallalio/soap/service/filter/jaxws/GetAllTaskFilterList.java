/*
 * Binds the getAllTaskFilterList element to a session id and a task id, both strings that JAXB
 * sets and reads through the fields. The request names a task rather than a filter. Neither value
 * is checked here, so an absent child stays null.
 */
package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * sessionId is written before taskId. Since propOrder refers to field names, renaming either field
 * requires changing this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllTaskFilterList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
@XmlRootElement(name = "getAllTaskFilterList", namespace = "http://filter.service.soap.vallalio.com/")
public class GetAllTaskFilterList {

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
        return sessionId;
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
        return taskId;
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
