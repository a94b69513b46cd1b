package com.vallalio.model;

/**
 * Where custom fields are defined or hold values: a task, a user or a workflow.
 * Table gr_udfsource.
 */
public class Udfsource {

    private String id;
    /**
     * The task, user or workflow that this source stands for.
     */
    private Task task;
    private User user;
    private Workflow workflow;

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

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }
}
