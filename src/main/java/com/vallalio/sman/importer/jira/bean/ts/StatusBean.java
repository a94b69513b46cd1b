/*
 * Holds one status row as five strings, with no logic. Fields start null and setters store their
 * arguments unchanged, so nothing checks that the flags are "1" or anything else.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_status; the flags status_isstart and status_isfinish are "1" when set.
 */
public class StatusBean {

    private String status_id;
    private String status_name;
    private String status_workflow;
    /**
     * Text, not a boolean, so a test for the flag is a string comparison with "1". For example,
     * "1".equals(getStatus_isstart()) is true only for "1" and returns false for null.
     */
    private String status_isstart;
    private String status_isfinish;

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getStatus_workflow() {
        return status_workflow;
    }

    public void setStatus_workflow(String status_workflow) {
        this.status_workflow = status_workflow;
    }

    public String getStatus_isstart() {
        return status_isstart;
    }

    public void setStatus_isstart(String status_isstart) {
        this.status_isstart = status_isstart;
    }

    public String getStatus_isfinish() {
        return status_isfinish;
    }

    public void setStatus_isfinish(String status_isfinish) {
        this.status_isfinish = status_isfinish;
    }
}
