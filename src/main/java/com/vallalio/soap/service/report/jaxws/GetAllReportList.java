/*
 * JAXB request wrapper for the getAllReportList operation, binding a sessionId and a taskId as
 * child elements.
 */
package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts sessionId before taskId; FIELD access binds the private fields directly, not
 * through the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAllReportList", namespace = "http://report.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId"
})
@XmlRootElement(name = "getAllReportList", namespace = "http://report.service.soap.vallalio.com/")
public class GetAllReportList {

    // The empty namespace leaves the child elements unqualified, while the root element
    // getAllReportList stays in the service namespace.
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
