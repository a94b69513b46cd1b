package com.vallalio.model;

/**
 * A saved task filter of a task's subtree, its owner's alone when private (priv 1).
 * Table gr_filter; its values are the Fvalue rows.
 */
public class Filter {

    private String id;
    private String name;
    /**
     * The task whose subtree the filter covers.
     */
    private Task task;
    private User owner;
    /**
     * 1 makes the filter its owner's alone; being an Integer, it may also be null.
     */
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

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public Integer getPriv() {
        return priv;
    }

    public void setPriv(Integer priv) {
        this.priv = priv;
    }
}
