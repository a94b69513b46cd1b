/*
 * Mutable holder for one task with a getter and setter per field and no validation; every field is
 * an object type, so all start null. Identity rests on id alone: equals and hashCode read only
 * that field, so two beans with the same id but different names or dates count as the same task in
 * sets and maps.
 */
package com.vallalio.soap.bean;

import java.util.Calendar;
import java.util.Objects;

/**
 * A task as web services send it. Equal by id.
 */
public class TaskBean {

    private String id;
    /**
     * A separate string from id; equals and hashCode ignore it.
     */
    private String number;
    private String name;
    private String shortname;
    private String description;
    /**
     * Boxed Double, so an unset budget is null rather than 0.0.
     */
    private Double budget;
    private Calendar deadline;
    private Calendar submitDate;
    private Calendar updateDate;
    private Calendar closeDate;
    /**
     * Parent task's id as a string, null when unset; the bean holds no reference to the parent
     * bean itself.
     */
    private String parentId;
    private String categoryId;
    private String workflowId;
    private String statusId;
    private String resolutionId;
    private String priorityId;
    private String handlerUserId;
    private String handlerGroupId;
    private String submitterId;

    public String getId() {
        return id;
    }

    /**
     * Changing id after the bean is put in a HashSet or used as a HashMap key changes its hash, so
     * lookups for it can then fail.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getBudget() {
        return budget;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public Calendar getDeadline() {
        return deadline;
    }

    /**
     * Stores the caller's Calendar object itself, so later changes to that Calendar show here too.
     */
    public void setDeadline(Calendar deadline) {
        this.deadline = deadline;
    }

    public Calendar getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Calendar submitDate) {
        this.submitDate = submitDate;
    }

    public Calendar getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Calendar updateDate) {
        this.updateDate = updateDate;
    }

    public Calendar getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Calendar closeDate) {
        this.closeDate = closeDate;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getResolutionId() {
        return resolutionId;
    }

    public void setResolutionId(String resolutionId) {
        this.resolutionId = resolutionId;
    }

    public String getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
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

    public String getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; Objects.equals makes two
        // beans with null ids equal, e.g. two fresh new TaskBean() objects.
        return o instanceof TaskBean && Objects.equals(id, ((TaskBean) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id and id.hashCode() otherwise, matching equals so
        // equal beans hash alike.
        return Objects.hashCode(id);
    }
}
