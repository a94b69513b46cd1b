/*
 * Holds one mail-import rule as a plain bean whose private fields each have one getter and one
 * setter that store and return the value unchanged, with no checks or defaults. The rule refers by
 * object to its task, owner, category and message type, while searchIn, order, active and
 * importUnknown are boxed Integers, so any of them may be null.
 */
package com.vallalio.model;

/**
 * A mail-import rule of a task: mail whose subject or body (searchIn) holds its keywords, from its
 * domain, becomes a task of its category or a message of its type; rules apply in their order.
 * Table gr_mailimport.
 */
public class MailImport {

    private String id;
    private String name;
    private Task task;
    private User owner;
    private String keywords;
    /**
     * Boxed, so a caller that unboxes it, as in a switch or an == test against an int, gets a
     * NullPointerException while it is unset.
     */
    private Integer searchIn;
    private Integer order;
    private Category category;
    private Mstatus mstatus;
    private String domain;
    /**
     * Kept as an Integer flag, not a boolean, and the bean gives it no default value.
     */
    private Integer active;
    private Integer importUnknown;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public Integer getSearchIn() {
        return searchIn;
    }

    public void setSearchIn(Integer searchIn) {
        this.searchIn = searchIn;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Mstatus getMstatus() {
        return mstatus;
    }

    public void setMstatus(Mstatus mstatus) {
        this.mstatus = mstatus;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Integer getImportUnknown() {
        return importUnknown;
    }

    public void setImportUnknown(Integer importUnknown) {
        this.importUnknown = importUnknown;
    }
}
