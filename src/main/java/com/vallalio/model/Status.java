/*
 * Holds one task state as a plain bean whose getters and setters store and return values
 * unchanged; isstart and isfinish are boxed Integer flags, not booleans.
 */
package com.vallalio.model;

/**
 * A task state of a workflow.
 * Table gr_status.
 */
public class Status {

    private String id;
    private String name;
    private Workflow workflow;
    /**
     * Both flags are nullable Integers, and unboxing either one while it is unset throws
     * NullPointerException, so check for null before comparing with an int.
     */
    private Integer isstart;
    private Integer isfinish;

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

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    public Integer getIsstart() {
        return isstart;
    }

    public void setIsstart(Integer isstart) {
        this.isstart = isstart;
    }

    public Integer getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(Integer isfinish) {
        this.isfinish = isfinish;
    }
}
