/*
 * Mutable holder with a getter and setter per field; it validates nothing and every field starts
 * null.
 */
package com.vallalio.soap.bean;

/**
 * A task or user filter as web services send it.
 */
public class FilterBean {

    private String id;
    private String name;
    /**
     * taskId, userId and ownerId are independent; the bean does not require any of them to be set.
     */
    private String taskId;
    private String userId;
    /**
     * Stored separately from userId, so the two may differ.
     */
    private String ownerId;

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

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
