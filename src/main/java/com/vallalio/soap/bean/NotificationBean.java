/*
 * Mutable holder with a getter and setter per field; it runs no checks, and every field, all
 * Strings, starts null.
 */
package com.vallalio.soap.bean;

/**
 * A filter notification: its filter, mail template and condition, for a user or a role.
 */
public class NotificationBean {

    private String id;
    private String name;
    /**
     * filterId and templateId are plain ids; nothing here loads or checks the filter or template
     * they name.
     */
    private String filterId;
    private String templateId;
    /**
     * Kept as one opaque string; the bean neither parses nor checks it.
     */
    private String condition;
    private String taskId;
    /**
     * userId and prstatusId are independent fields; the bean does not enforce that only one is
     * set, so readers must decide which applies.
     */
    private String userId;
    private String prstatusId;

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

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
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

    public String getPrstatusId() {
        return prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }
}
