/*
 * Holds one message as a plain bean: each private field has a getter and a setter that store and
 * return the value as given, with no checks. The message refers by object to its task, submitter,
 * message type, resolution, priority and handler, while longtext is a String that holds the key of
 * a longtext master piece rather than the text itself.
 */
package com.vallalio.model;

import java.util.Calendar;

/**
 * A message on a task, of a message type. Its handler is a usersource; a long description is kept
 * in longtext pieces, as a task's is.
 * Table gr_message.
 */
public class Message {

    private String id;
    private String description;
    private User submitter;
    private Task task;
    /**
     * Calendar is mutable and the getter returns the stored object itself, so changing the
     * returned value changes this message's time; the same holds for deadline.
     */
    private Calendar time;
    private Mstatus mstatus;
    /**
     * hrs and budget are boxed Doubles that may be null, and unboxing a null one throws
     * NullPointerException.
     */
    private Double hrs;
    private Calendar deadline;
    private Double budget;
    /**
     * This is not a User, so getting from the handler to a person means reading the usersource's
     * user or its role.
     */
    private Usersource handler;
    private Resolution resolution;
    private String longtext;
    private Priority priority;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public User getSubmitter() {
        return submitter;
    }

    public void setSubmitter(User submitter) {
        this.submitter = submitter;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public Mstatus getMstatus() {
        return mstatus;
    }

    public void setMstatus(Mstatus mstatus) {
        this.mstatus = mstatus;
    }

    public Double getHrs() {
        return hrs;
    }

    public void setHrs(Double hrs) {
        this.hrs = hrs;
    }

    public Calendar getDeadline() {
        return deadline;
    }

    public void setDeadline(Calendar deadline) {
        this.deadline = deadline;
    }

    public Double getBudget() {
        return budget;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public Usersource getHandler() {
        return handler;
    }

    public void setHandler(Usersource handler) {
        this.handler = handler;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public String getLongtext() {
        return longtext;
    }

    public void setLongtext(String longtext) {
        this.longtext = longtext;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
