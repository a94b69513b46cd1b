/*
 * Request wrapper for getMailImportId. Despite the name, it asks for the mail imports available to
 * one task by sending a session id and a task id.
 */
package com.vallalio.soap.service.mailimport.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getMailImportId", namespace = "http://mailimport.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMailImportId", namespace = "http://mailimport.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
public class GetMailImportId {

    // The service converts this into a session context before any lookup.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // Handed to the manager unchanged, without the Null.beNull call the other operations apply to
    // ids.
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
