/*
 * Mutable holder with a getter and setter per field; it checks nothing and each field starts null.
 */
package com.vallalio.soap.bean;

/**
 * A task's attachment as web services send it.
 */
public class TaskAttachmentBean {

    private String id;
    private String name;
    /**
     * Name and description are kept exactly as set.
     */
    private String description;
    /**
     * Id of the owning task as a string; not checked against any TaskBean.
     */
    private String taskId;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
