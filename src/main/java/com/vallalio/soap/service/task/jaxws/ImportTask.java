/*
 * Holds the parameters of an importTask request as one JAXB-bound object: a session identifier,
 * the task's text fields, five long fields, and two string arrays of user-defined field names and
 * values. JAXB binds the private fields directly, so the getters and setters exist only for Java
 * code that fills or reads the request. Every child element sets an empty namespace and is
 * therefore unqualified. The children are written in the fixed order given by propOrder.
 */
package com.vallalio.soap.service.task.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name every bound field exactly once. If a field is added or renamed without
 * updating this list, JAXB rejects the class when its context is created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importTask", namespace = "http://task.service.soap.vallalio.com/", propOrder = {"sessionId", "taskNumber", "taskName", "taskShortName", "taskDescription", "taskBudget", "taskDeadline", "taskPriority", "taskParent", "taskHandlerUser", "taskHandlerGroup", "taskCategory", "taskSubmitter", "taskSubmitDate", "taskUpdateDate", "taskCloseDate", "taskResolution", "taskStatus", "taskUDFNames", "taskUDFValues"})
@XmlRootElement(name = "importTask", namespace = "http://task.service.soap.vallalio.com/")
public class ImportTask {

    // Nothing in this class checks or uses this value; it is simply sent as the first child
    // element.
    @XmlElement(name = "sessionId", namespace = "")
    private java.lang.String sessionId;
    @XmlElement(name = "taskNumber", namespace = "")
    private java.lang.String taskNumber;
    @XmlElement(name = "taskName", namespace = "")
    private java.lang.String taskName;
    @XmlElement(name = "taskShortName", namespace = "")
    private java.lang.String taskShortName;
    @XmlElement(name = "taskDescription", namespace = "")
    private java.lang.String taskDescription;
    // As a primitive long, an absent taskBudget element unmarshals to 0, so a missing value and an
    // explicit zero look the same. On marshal the element is always written.
    @XmlElement(name = "taskBudget", namespace = "")
    private long taskBudget;
    // This is also a primitive long, so it can never be null, and an omitted deadline arrives as
    // 0.
    @XmlElement(name = "taskDeadline", namespace = "")
    private long taskDeadline;
    @XmlElement(name = "taskPriority", namespace = "")
    private java.lang.String taskPriority;
    @XmlElement(name = "taskParent", namespace = "")
    private java.lang.String taskParent;
    @XmlElement(name = "taskHandlerUser", namespace = "")
    private java.lang.String taskHandlerUser;
    @XmlElement(name = "taskHandlerGroup", namespace = "")
    private java.lang.String taskHandlerGroup;
    @XmlElement(name = "taskCategory", namespace = "")
    private java.lang.String taskCategory;
    @XmlElement(name = "taskSubmitter", namespace = "")
    private java.lang.String taskSubmitter;
    // taskSubmitDate, taskUpdateDate and taskCloseDate are plain long values rather than date
    // types, so they travel as numbers. Like the other longs, each defaults to 0 when its element
    // is missing.
    @XmlElement(name = "taskSubmitDate", namespace = "")
    private long taskSubmitDate;
    @XmlElement(name = "taskUpdateDate", namespace = "")
    private long taskUpdateDate;
    @XmlElement(name = "taskCloseDate", namespace = "")
    private long taskCloseDate;
    @XmlElement(name = "taskResolution", namespace = "")
    private java.lang.String taskResolution;
    @XmlElement(name = "taskStatus", namespace = "")
    private java.lang.String taskStatus;
    // With nillable=true, a null entry inside the array is written as a taskUDFNames element with
    // xsi:nil="true" instead of being dropped, so entry positions survive a round trip. Each array
    // entry becomes its own repeated element.
    @XmlElement(name = "taskUDFNames", namespace = "", nillable=true)
    private java.lang.String[] taskUDFNames;
    // These values are marshalled the same way, one taskUDFValues element per entry. Nothing in
    // this class checks that this array's length matches taskUDFNames.
    @XmlElement(name = "taskUDFValues", namespace = "", nillable=true)
    private java.lang.String[] taskUDFValues;

    public java.lang.String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(java.lang.String sessionId) {
        this.sessionId = sessionId;
    }

    public java.lang.String getTaskNumber() {
        return this.taskNumber;
    }

    public void setTaskNumber(java.lang.String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public java.lang.String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(java.lang.String taskName) {
        this.taskName = taskName;
    }

    public java.lang.String getTaskShortName() {
        return this.taskShortName;
    }

    public void setTaskShortName(java.lang.String taskShortName) {
        this.taskShortName = taskShortName;
    }

    public java.lang.String getTaskDescription() {
        return this.taskDescription;
    }

    public void setTaskDescription(java.lang.String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public long getTaskBudget() {
        return this.taskBudget;
    }

    public void setTaskBudget(long taskBudget) {
        this.taskBudget = taskBudget;
    }

    public long getTaskDeadline() {
        return this.taskDeadline;
    }

    public void setTaskDeadline(long taskDeadline) {
        this.taskDeadline = taskDeadline;
    }

    public java.lang.String getTaskPriority() {
        return this.taskPriority;
    }

    public void setTaskPriority(java.lang.String taskPriority) {
        this.taskPriority = taskPriority;
    }

    public java.lang.String getTaskParent() {
        return this.taskParent;
    }

    public void setTaskParent(java.lang.String taskParent) {
        this.taskParent = taskParent;
    }

    public java.lang.String getTaskHandlerUser() {
        return this.taskHandlerUser;
    }

    public void setTaskHandlerUser(java.lang.String taskHandlerUser) {
        this.taskHandlerUser = taskHandlerUser;
    }

    public java.lang.String getTaskHandlerGroup() {
        return this.taskHandlerGroup;
    }

    public void setTaskHandlerGroup(java.lang.String taskHandlerGroup) {
        this.taskHandlerGroup = taskHandlerGroup;
    }

    public java.lang.String getTaskCategory() {
        return this.taskCategory;
    }

    public void setTaskCategory(java.lang.String taskCategory) {
        this.taskCategory = taskCategory;
    }

    public java.lang.String getTaskSubmitter() {
        return this.taskSubmitter;
    }

    public void setTaskSubmitter(java.lang.String taskSubmitter) {
        this.taskSubmitter = taskSubmitter;
    }

    public long getTaskSubmitDate() {
        return this.taskSubmitDate;
    }

    public void setTaskSubmitDate(long taskSubmitDate) {
        this.taskSubmitDate = taskSubmitDate;
    }

    public long getTaskUpdateDate() {
        return this.taskUpdateDate;
    }

    public void setTaskUpdateDate(long taskUpdateDate) {
        this.taskUpdateDate = taskUpdateDate;
    }

    public long getTaskCloseDate() {
        return this.taskCloseDate;
    }

    public void setTaskCloseDate(long taskCloseDate) {
        this.taskCloseDate = taskCloseDate;
    }

    public java.lang.String getTaskResolution() {
        return this.taskResolution;
    }

    public void setTaskResolution(java.lang.String taskResolution) {
        this.taskResolution = taskResolution;
    }

    public java.lang.String getTaskStatus() {
        return this.taskStatus;
    }

    public void setTaskStatus(java.lang.String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public java.lang.String[] getTaskUDFNames() {
        return this.taskUDFNames;
    }

    // Stores the caller's array reference as is, so later changes to that array appear in the
    // marshalled request.
    public void setTaskUDFNames(java.lang.String[] taskUDFNames) {
        this.taskUDFNames = taskUDFNames;
    }

    public java.lang.String[] getTaskUDFValues() {
        return this.taskUDFValues;
    }

    // Also keeps the caller's array itself rather than a copy.
    public void setTaskUDFValues(java.lang.String[] taskUDFValues) {
        this.taskUDFValues = taskUDFValues;
    }

}
