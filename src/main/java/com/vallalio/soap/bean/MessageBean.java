/*
 * Mutable holder for one message with a getter and setter per field; it runs no checks, and since
 * the numbers are Double and the dates Calendar, every field, numbers included, starts null.
 */
package com.vallalio.soap.bean;

import java.util.Calendar;

/**
 * A message (an operation on a task) as web services send it.
 */
public class MessageBean {

    private String id;
    private String taskId;
    private String mstatusId;
    private String text;
    /**
     * A boxed Double so that no value can be sent as null, distinct from 0.0; unboxing it while
     * null throws NullPointerException.
     */
    private Double hrs;
    /**
     * Handler user and handler group are separate ids; the bean allows both, either or neither.
     */
    private String handlerUserId;
    private String handlerGroupId;
    private String resolutionId;
    private String priorityId;
    /**
     * Calendar rather than Date, so the value carries its own time zone as well as the instant.
     */
    private Calendar deadline;
    /**
     * Boxed like hrs, so an unset budget is null, not 0.0.
     */
    private Double budget;
    private String submitterId;
    private Calendar submitDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getHrs() {
        return hrs;
    }

    public void setHrs(Double hrs) {
        this.hrs = hrs;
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

    public Calendar getDeadline() {
        return deadline;
    }

    /**
     * Keeps the caller's Calendar object itself, so changing it afterwards also changes this
     * deadline.
     */
    public void setDeadline(Calendar deadline) {
        this.deadline = deadline;
    }

    public Double getBudget() {
        return budget;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public String getSubmitterId() {
        return submitterId;
    }

    public void setSubmitterId(String submitterId) {
        this.submitterId = submitterId;
    }

    public Calendar getSubmitDate() {
        return submitDate;
    }

    /**
     * Same sharing as setDeadline.
     */
    public void setSubmitDate(Calendar submitDate) {
        this.submitDate = submitDate;
    }
}
