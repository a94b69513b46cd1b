/*
 * Carries a template's fields as plain get/set pairs with no validation, so any field may be null.
 * The task and user are referenced by id strings rather than by beans, which leaves resolving them
 * to whoever reads the bean.
 */
package com.vallalio.soap.bean;

/**
 * A mail or page template as web services send it.
 */
public class TemplateBean {

    private String id;
    private String name;
    private String description;
    private String taskId;
    private String userId;
    private String folder;
    /**
     * Held as one string; this class gives it no format.
     */
    private String code;
    /**
     * An Integer rather than a boolean, so it can be null as well as any number; no particular
     * values are given a meaning here.
     */
    private Integer active;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }
}
