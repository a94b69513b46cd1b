package com.vallalio.model;

/**
 * A message type (an operation on a task) of a workflow.
 * Table gr_mstatus.
 */
public class Mstatus {

    private String id;
    private String name;
    /**
     * The workflow this type belongs to; Transition rows give its start and finish states.
     */
    private Workflow workflow;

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
}
