package com.vallalio.model;

/**
 * A workflow: the states, message types and priorities a category's tasks go through.
 * Table gr_workflow.
 */
public class Workflow {

    private String id;
    /**
     * Status, Mstatus and Priority rows each hold their workflow; this class keeps no list of
     * them.
     */
    private String name;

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
}
