/*
 * Plain mutable holder with a no-argument constructor and a getter and setter per field; it runs
 * no checks, so any String field may be null, and override starts false.
 */
package com.vallalio.soap.bean;

/**
 * An ACL entry: the task it is on, the user or role it is for, and the role (prstatus) it grants.
 */
public class AclBean {

    private String id;
    private String taskId;
    /**
     * userId and groupId are separate fields; nothing here requires exactly one of them to be set.
     */
    private String userId;
    private String groupId;
    private String prstatusId;
    /**
     * Primitive, so an unset value reads as false rather than null.
     */
    private boolean override;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getPrstatusId() {
        return prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
    }

    public boolean isOverride() {
        return override;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }
}
