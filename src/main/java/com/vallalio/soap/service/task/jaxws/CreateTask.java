/*
 * Maps the createTask request element of the task service namespace to thirteen fields, with
 * propOrder fixing the order of their elements. Eleven fields are single values: nine strings and
 * two primitive longs. The last two are string arrays, udfNames and udfValues, and each of their
 * entries is written as a repeated element. Field access means JAXB binds the fields directly, so
 * the getters and setters exist only for Java callers.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value=XmlAccessType.FIELD)
@XmlType(name="createTask", namespace="http://task.service.soap.vallalio.com/", propOrder={"sessionId", "categoryId", "shortname", "name", "description", "budget", "deadline", "priorityId", "parentId", "handlerUserId", "handlerGroupId", "udfNames", "udfValues"})
@XmlRootElement(name="createTask", namespace="http://task.service.soap.vallalio.com/")
public class CreateTask {
    // Every scalar element is unqualified and optional; an omitted string element leaves its field
    // null.
    @XmlElement(name="sessionId", nillable=false, required=false, namespace="")
    private java.lang.String sessionId;
    @XmlElement(name="categoryId", nillable=false, required=false, namespace="")
    private java.lang.String categoryId;
    @XmlElement(name="shortname", nillable=false, required=false, namespace="")
    private java.lang.String shortname;
    @XmlElement(name="name", nillable=false, required=false, namespace="")
    private java.lang.String name;
    @XmlElement(name="description", nillable=false, required=false, namespace="")
    private java.lang.String description;
    // budget and deadline are primitive longs, so an omitted element leaves 0. A receiver
    // therefore cannot tell an omitted value from an explicit 0.
    @XmlElement(name="budget", nillable=false, required=false, namespace="")
    private long budget;
    @XmlElement(name="deadline", nillable=false, required=false, namespace="")
    private long deadline;
    @XmlElement(name="priorityId", nillable=false, required=false, namespace="")
    private java.lang.String priorityId;
    @XmlElement(name="parentId", nillable=false, required=false, namespace="")
    private java.lang.String parentId;
    @XmlElement(name="handlerUserId", nillable=false, required=false, namespace="")
    private java.lang.String handlerUserId;
    @XmlElement(name="handlerGroupId", nillable=false, required=false, namespace="")
    private java.lang.String handlerGroupId;
    // The two arrays are bound independently; this class neither pairs their entries nor compares
    // their lengths.
    @XmlElement(name="udfNames", nillable=true, required=false, namespace="")
    private java.lang.String[] udfNames;
    @XmlElement(name="udfValues", nillable=true, required=false, namespace="")
    private java.lang.String[] udfValues;

    public String getSessionId() {
        return sessionId;
    }
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    public String getCategoryId() {
        return categoryId;
    }
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    public String getShortname() {
        return shortname;
    }
    public void setShortname(String shortname) {
        this.shortname = shortname;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public long getBudget() {
        return budget;
    }
    public void setBudget(long budget) {
        this.budget = budget;
    }
    public long getDeadline() {
        return deadline;
    }
    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
    public String getPriorityId() {
        return priorityId;
    }
    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }
    public String getParentId() {
        return parentId;
    }
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
    public String getHandlerUserId() {
        return handlerUserId;
    }
    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }
    public String getHandlerGroupId() {
        return handlerGroupId;
    }
    public void setHandlerGroupId(String handlerGroupId) {
        this.handlerGroupId = handlerGroupId;
    }
    public String[] getUdfNames() {
        return udfNames;
    }
    public void setUdfNames(String[] udfNames) {
        this.udfNames = udfNames;
    }
    public String[] getUdfValues() {
        return udfValues;
    }
    public void setUdfValues(String[] udfValues) {
        this.udfValues = udfValues;
    }
}
