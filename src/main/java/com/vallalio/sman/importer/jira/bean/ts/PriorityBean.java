/*
 * Holds one priority row as three strings, with no logic. Fields start null and setters store
 * their arguments unchanged.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_priority; each field holds the column of the same name as text.
 */
public class PriorityBean {

    private String priority_id;
    private String priority_name;
    /**
     * Ties the priority to a workflow by id as text, like category_workflow. The bean does not
     * check that the workflow exists.
     */
    private String priority_workflow;

    public String getPriority_id() {
        return priority_id;
    }

    public void setPriority_id(String priority_id) {
        this.priority_id = priority_id;
    }

    public String getPriority_name() {
        return priority_name;
    }

    public void setPriority_name(String priority_name) {
        this.priority_name = priority_name;
    }

    public String getPriority_workflow() {
        return priority_workflow;
    }

    public void setPriority_workflow(String priority_workflow) {
        this.priority_workflow = priority_workflow;
    }
}
