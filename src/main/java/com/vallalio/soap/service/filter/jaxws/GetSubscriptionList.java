package com.vallalio.soap.service.filter.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getSubscriptionList. The propOrder fixes the marshalled order of the
 * children as sessionId, filterId, taskId, and changing it changes the schema sequence.
 */
@XmlRootElement(name = "getSubscriptionList", namespace = "http://filter.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSubscriptionList", namespace = "http://filter.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "filterId",
    "taskId"
})
public class GetSubscriptionList {

    // These children are unqualified. With field access, JAXB reads and writes these private
    // fields directly and does not go through the setters.
    @XmlElement(namespace = "")
    private String sessionId;
    @XmlElement(namespace = "")
    private String filterId;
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
    public String getFilterId() {
        return this.filterId;
    }

    /**
     * 
     * @param filterId
     *     the value for the filterId property
     */
    public void setFilterId(String filterId) {
        this.filterId = filterId;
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
