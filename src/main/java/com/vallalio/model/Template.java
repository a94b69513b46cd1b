/*
 * Holds one template as a plain bean of a name, description, folder and code, tied to a task and a
 * user, with each field stored and returned unchanged by its getter and setter.
 */
package com.vallalio.model;

/**
 * A template of a task, of its user, active unless active is 0.
 * Table gr_template.
 */
public class Template {

    private String id;
    private String name;
    private String description;
    private Task task;
    private User user;
    /**
     * folder and code are free Strings that the bean neither parses nor checks.
     */
    private String folder;
    private String code;
    /**
     * Unboxing a null value in a test against 0 throws NullPointerException, so check for null
     * first.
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
