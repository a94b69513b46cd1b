/*
 * Holds one gr_acl row as a plain bean with no logic of its own, so any rule about how a grant
 * applies lives in the code that reads it. TaskManager.deleteTask removes these rows by SQL on
 * their task column for a task and all of its subtasks, without going through this class.
 */
package com.vallalio.model;

/**
 * An access grant: the usersource gets the task and its subtasks, with the given role when set.
 * Table gr_acl.
 */
public class Acl {

    private String id;
    private Task task;
    private Usersource usersource;
    private Prstatus prstatus;
    private User owner;
    private Integer override;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public Usersource getUsersource() {
        return usersource;
    }

    public void setUsersource(Usersource usersource) {
        this.usersource = usersource;
    }

    public Prstatus getPrstatus() {
        return prstatus;
    }

    public void setPrstatus(Prstatus prstatus) {
        this.prstatus = prstatus;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public Integer getOverride() {
        return override;
    }

    public void setOverride(Integer override) {
        this.override = override;
    }
}
