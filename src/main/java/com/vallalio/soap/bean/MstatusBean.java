/*
 * Mutable holder with a getter and setter per field; it validates nothing and all fields start
 * null.
 */
package com.vallalio.soap.bean;

/**
 * A message type (workflow operation) as web services send it.
 */
public class MstatusBean {

    private String id;
    private String name;
    /**
     * Workflow id as a string; the bean does not check that it exists.
     */
    private String workflowId;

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

    public String getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(String workflowId) {
        this.workflowId = workflowId;
    }
}
