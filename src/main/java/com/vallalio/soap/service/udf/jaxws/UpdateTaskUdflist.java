package com.vallalio.soap.service.udf.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for setting a UDF list value on a task. It is identified by taskid and
 * udflistId.
 */
@XmlRootElement(name = "updateTaskUdflist", namespace = "http://udf.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTaskUdflist", namespace = "http://udf.service.soap.vallalio.com/", propOrder = {"sessionId", "taskid", "udflistId", "value"})
public class UpdateTaskUdflist {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    // The element name taskid is lowercase, unlike udflistId. Clients must match it exactly.
    @XmlElement(name = "taskid", namespace = "")
    private java.lang.String taskid;
    @XmlElement(name = "udflistId", namespace = "")
    private java.lang.String udflistId;
    @XmlElement(name = "value", namespace = "")
    private java.lang.String value;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    /**
     * Set the sessionId property: The sessionId property.
     *
     * @param sessionId The new value for the property.
     */
    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskid() {
        return this.taskid;
    }

    /**
     * Set the taskid property: The taskid property.
     *
     * @param taskid The new value for the property.
     */
    public void setTaskid(java.lang.String taskid) {
        this.taskid = taskid;
    }

    public java.lang.String getUdflistId() {
        return this.udflistId;
    }

    /**
     * Set the udflistId property: The udflistId property.
     *
     * @param udflistId The new value for the property.
     */
    public void setUdflistId(java.lang.String udflistId) {
        this.udflistId = udflistId;
    }

    public java.lang.String getValue() {
        return this.value;
    }

    /**
     * Set the value property: The value property.
     *
     * @param value The new value for the property.
     */
    public void setValue(java.lang.String value) {
        this.value = value;
    }
}
