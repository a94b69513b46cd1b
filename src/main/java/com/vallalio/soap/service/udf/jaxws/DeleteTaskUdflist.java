package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for deleteTaskUdflist, matched by root name and namespace; changing either
 * breaks callers.
 */
@XmlRootElement(name = "deleteTaskUdflist", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTaskUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskid",
    "udflistId"
})
public class DeleteTaskUdflist {

    // Each of the three fields is null when its element is missing.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    // The element is spelled taskid in lower case, unlike taskId in other requests, and clients
    // must match it exactly.
    @XmlElement(name = "taskid", namespace = "")
    private String taskid;
    @XmlElement(name = "udflistId", namespace = "")
    private String udflistId;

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
    public String getTaskid() {
        return this.taskid;
    }

    /**
     * 
     * @param taskid
     *     the value for the taskid property
     */
    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getUdflistId() {
        return this.udflistId;
    }

    /**
     * 
     * @param udflistId
     *     the value for the udflistId property
     */
    public void setUdflistId(String udflistId) {
        this.udflistId = udflistId;
    }

}
