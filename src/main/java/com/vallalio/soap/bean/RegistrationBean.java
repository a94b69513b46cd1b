/*
 * Mutable holder for one registration rule: a getter and setter per field, no validation, Strings
 * starting null, ints at 0 and priv at false.
 */
package com.vallalio.soap.bean;

/**
 * A self-registration rule as web services send it.
 */
public class RegistrationBean {

    private String id;
    private String name;
    private String categoryId;
    /**
     * prstatusId, categoryId and taskId are plain string ids and are not checked against any other
     * bean.
     */
    private String prstatusId;
    private String taskId;
    private String userId;
    /**
     * Held as an int, not a boolean, and accepted as given; an unset value reads 0.
     */
    private int childAllowed;
    /**
     * No range check, so 0 or a negative count is stored unchanged; an unset value also reads 0.
     */
    private int expireDays;
    /**
     * Primitive, so it reads false until setPriv(true) is called.
     */
    private boolean priv;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getPrstatusId() {
        return prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getChildAllowed() {
        return childAllowed;
    }

    public void setChildAllowed(int childAllowed) {
        this.childAllowed = childAllowed;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public boolean isPriv() {
        return priv;
    }

    public void setPriv(boolean priv) {
        this.priv = priv;
    }
}
