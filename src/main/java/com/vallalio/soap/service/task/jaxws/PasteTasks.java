/*
 * Carries the four parameters of a pasteTasks request, all plain strings, as unqualified children
 * of the pasteTasks root element. They appear in this order: session, parent, task identifiers,
 * operation.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pasteTasks", namespace = "http://task.service.soap.vallalio.com/", propOrder = {"sessionId", "parentId", "taskIds", "operation"})
@XmlRootElement(name = "pasteTasks", namespace = "http://task.service.soap.vallalio.com/")
public class PasteTasks {

    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "parentId", namespace = "")
    private java.lang.String parentId;
    // This is one string, not a list, so any grouping of several identifiers lives inside this
    // value, and this class does not split it.
    @XmlElement(name = "taskIds", namespace = "")
    private java.lang.String taskIds;
    @XmlElement(name = "operation", namespace = "")
    private java.lang.String operation;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getParentId() {
        return this.parentId;
    }

    public void setParentId(java.lang.String parentId) {
        this.parentId = parentId;
    }

    public java.lang.String getTaskIds() {
        return this.taskIds;
    }

    public void setTaskIds(java.lang.String taskIds) {
        this.taskIds = taskIds;
    }

    public java.lang.String getOperation() {
        return this.operation;
    }

    public void setOperation(java.lang.String operation) {
        this.operation = operation;
    }

}
