/*
 * Holds one resolution row as three strings, with no logic. Fields start null and setters store
 * their arguments unchanged.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_resolution; each field holds the column of the same name as text.
 */
public class ResolutionBean {

    private String resolution_id;
    private String resolution_name;
    /**
     * Links the resolution to a message type, not to a workflow as priorities and categories do.
     * The value is an mstatus id as text and is not checked here.
     */
    private String resolution_mstatus;

    public String getResolution_id() {
        return resolution_id;
    }

    public void setResolution_id(String resolution_id) {
        this.resolution_id = resolution_id;
    }

    public String getResolution_name() {
        return resolution_name;
    }

    public void setResolution_name(String resolution_name) {
        this.resolution_name = resolution_name;
    }

    public String getResolution_mstatus() {
        return resolution_mstatus;
    }

    public void setResolution_mstatus(String resolution_mstatus) {
        this.resolution_mstatus = resolution_mstatus;
    }
}
