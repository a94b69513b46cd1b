/*
 * Holds one self-registration rule as a plain bean whose getters and setters store and return
 * values unchanged, with no checks. The rule refers by object to its project task, a user, the
 * role to grant and a category, and keeps childAllowed, expireDays and priv as boxed Integers that
 * may be null.
 */
package com.vallalio.model;

/**
 * A self-registration rule of a project: who registers by it gets its role (prstatus) and expiry,
 * and the project; public unless priv is 1.
 * Table gr_registration.
 */
public class Registration {

    private String id;
    private String name;
    private Task task;
    private User user;
    private Prstatus prstatus;
    private Category category;
    /**
     * This has the same name and type as User's childAllowed field.
     */
    private Integer childAllowed;
    /**
     * A count of days, not a date; the bean does no arithmetic, so turning it into a user's expiry
     * date falls to the caller.
     */
    private Integer expireDays;
    private Integer priv;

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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Prstatus getPrstatus() {
        return prstatus;
    }

    public void setPrstatus(Prstatus prstatus) {
        this.prstatus = prstatus;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Integer getChildAllowed() {
        return childAllowed;
    }

    public void setChildAllowed(Integer childAllowed) {
        this.childAllowed = childAllowed;
    }

    public Integer getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(Integer expireDays) {
        this.expireDays = expireDays;
    }

    public Integer getPriv() {
        return priv;
    }

    public void setPriv(Integer priv) {
        this.priv = priv;
    }
}
