/*
 * Holds one message type row as three strings, with no logic. Each field starts null and each
 * setter stores its argument unchanged.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_mstatus, a message type of a workflow.
 */
public class MstatusBean {

    private String mstatus_id;
    private String mstatus_name;
    /**
     * The workflow id, as text. TransitionBean refers to message types by mstatus_id, not by name.
     */
    private String mstatus_workflow;

    public String getMstatus_id() {
        return mstatus_id;
    }

    public void setMstatus_id(String mstatus_id) {
        this.mstatus_id = mstatus_id;
    }

    public String getMstatus_name() {
        return mstatus_name;
    }

    public void setMstatus_name(String mstatus_name) {
        this.mstatus_name = mstatus_name;
    }

    public String getMstatus_workflow() {
        return mstatus_workflow;
    }

    public void setMstatus_workflow(String mstatus_workflow) {
        this.mstatus_workflow = mstatus_workflow;
    }
}
