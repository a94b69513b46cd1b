/*
 * Mutable holder with a getter and setter per field; it validates nothing and every field starts
 * null.
 */
package com.vallalio.soap.bean;

/**
 * A filter subscription as web services send it.
 */
public class SubscriptionBean {

    private String id;
    /**
     * Only the filter's id is held; nothing here loads or checks the filter.
     */
    private String filterId;
    private String taskId;
    /**
     * userId and prstatusId are independent; the bean lets both, either or neither be set.
     */
    private String userId;
    private String prstatusId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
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
