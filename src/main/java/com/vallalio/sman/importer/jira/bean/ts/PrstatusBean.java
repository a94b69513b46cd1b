/*
 * Holds one role row as an id and a name. Both are strings that start null and are stored
 * unchanged by their setters.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_prstatus, a role.
 */
public class PrstatusBean {

    private String prstatus_id;
    private String prstatus_name;

    public String getPrstatus_id() {
        return prstatus_id;
    }

    public void setPrstatus_id(String prstatus_id) {
        this.prstatus_id = prstatus_id;
    }

    public String getPrstatus_name() {
        return prstatus_name;
    }

    public void setPrstatus_name(String prstatus_name) {
        this.prstatus_name = prstatus_name;
    }
}
