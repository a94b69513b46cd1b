package com.vallalio.soap.service.report.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for createReport. propOrder fixes the element order on the wire and follows the
 * method's parameter order, so reordering it breaks existing clients.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createReport", namespace = "http://report.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "name",
    "rtypeId",
    "priv",
    "filterId",
    "taskId"
})
@XmlRootElement(name = "createReport", namespace = "http://report.service.soap.vallalio.com/")
public class CreateReport {

    // An empty namespace leaves the child elements unqualified, unlike the wrapper element itself.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "name", namespace = "")
    private String name;
    // Placed before priv to match createReport's signature. UpdateReport uses the opposite order.
    @XmlElement(name = "rtypeId", namespace = "")
    private String rtypeId;
    // Primitive field, so an omitted priv element arrives as false.
    @XmlElement(name = "priv", namespace = "")
    private boolean priv;
    @XmlElement(name = "filterId", namespace = "")
    private String filterId;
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
    public String getName() {
        return this.name;
    }

    /**
     *
     * @param name
     *     the value for the name property
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     *     returns String
     */
    public String getRtypeId() {
        return this.rtypeId;
    }

    /**
     *
     * @param rtypeId
     *     the value for the rtypeId property
     */
    public void setRtypeId(String rtypeId) {
        this.rtypeId = rtypeId;
    }

    /**
     *
     * @return
     *     returns boolean
     */
    public boolean isPriv() {
        return this.priv;
    }

    /**
     *
     * @param priv
     *     the value for the priv property
     */
    public void setPriv(boolean priv) {
        this.priv = priv;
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
