package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_workflow; each field holds the column of the same name as text.
 */
public class WorkflowBean {

    /**
     * Both fields stay null until set. The bean does no checking or conversion of the id or the
     * name.
     */
    private String workflow_id;
    private String workflow_name;

    public String getWorkflow_id() {
        return workflow_id;
    }

    public void setWorkflow_id(String workflow_id) {
        this.workflow_id = workflow_id;
    }

    public String getWorkflow_name() {
        return workflow_name;
    }

    public void setWorkflow_name(String workflow_name) {
        this.workflow_name = workflow_name;
    }
}
