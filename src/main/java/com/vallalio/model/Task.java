/*
 * Holds one task as a plain bean: every private field has a getter and a setter that store and
 * return the value as given, with no validation or derived values. A task refers by object to its
 * category, state, resolution, priority, submitter, handler and parent task, so tasks chain upward
 * through parent.
 */
package com.vallalio.model;

import java.util.Calendar;

/**
 * A task. Its handler is a usersource: a user, or the users of a role. A description longer than
 * 2000 characters is kept in longtext pieces instead, and longtext holds the master piece's id.
 * Table gr_task.
 */
public class Task {

    private String id;
    private String shortname;
    private String name;
    /**
     * The three dates are mutable Calendar objects that callers share: the getters return the
     * stored object, so changing a returned value changes the task.
     */
    private Calendar submitdate;
    private Calendar updatedate;
    private Calendar closedate;
    /**
     * When reading the full text, check longtext as well as this field, since a long text is kept
     * in pieces instead of here.
     */
    private String description;
    /**
     * abudget and budget are boxed Doubles that may be null, and the bean computes neither one
     * from the other.
     */
    private Double abudget;
    private Double budget;
    private Calendar deadline;
    private Category category;
    private Status status;
    private Resolution resolution;
    private Priority priority;
    private User submitter;
    /**
     * This is a usersource rather than a User, so the handler may stand for a whole role; Message
     * uses the same type for its handler.
     */
    private Usersource handler;
    /**
     * Following parent repeatedly from a task gives its ancestors.
     */
    private Task parent;
    private String longtext;
    /**
     * A String, not a numeric type, so sorting these values as text puts "10" before "9".
     */
    private String number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Calendar getSubmitdate() {
        return submitdate;
    }

    public void setSubmitdate(Calendar submitdate) {
        this.submitdate = submitdate;
    }

    public Calendar getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(Calendar updatedate) {
        this.updatedate = updatedate;
    }

    public Calendar getClosedate() {
        return closedate;
    }

    public void setClosedate(Calendar closedate) {
        this.closedate = closedate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getAbudget() {
        return abudget;
    }

    public void setAbudget(Double abudget) {
        this.abudget = abudget;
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

    public void setDeadline(Calendar deadline) {
        this.deadline = deadline;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    public User getSubmitter() {
        return submitter;
    }

    public void setSubmitter(User submitter) {
        this.submitter = submitter;
    }

    public Usersource getHandler() {
        return handler;
    }

    public void setHandler(Usersource handler) {
        this.handler = handler;
    }

    public Task getParent() {
        return parent;
    }

    public void setParent(Task parent) {
        this.parent = parent;
    }

    public String getLongtext() {
        return longtext;
    }

    public void setLongtext(String longtext) {
        this.longtext = longtext;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
