package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_udfsource: the task, user or workflow that custom fields and their values belong
 * to. The columns not used hold null here, or the text "NULL" when read from an export.
 */
public class UdfsourceBean {

    /**
     * Null until setUdfsource_id is called.
     */
    private String udfsource_id;
    /**
     * Only one of task, user and workflow names the owner. The others are null here, but an export
     * writes them as the text NULL, so test for both when reading back.
     */
    private String udfsource_task;
    private String udfsource_user;
    private String udfsource_workflow;

    /**
     * Leaves all four fields null; fill the ones in use with the setters.
     */
    public UdfsourceBean() {
    }

    /**
     * Sets only the task; id, user and workflow stay null until their setters are called.
     */
    public UdfsourceBean(String udfsource_task) {
        this.udfsource_task = udfsource_task;
    }

    public String getUdfsource_id() {
        return udfsource_id;
    }

    public void setUdfsource_id(String udfsource_id) {
        this.udfsource_id = udfsource_id;
    }

    public String getUdfsource_task() {
        return udfsource_task;
    }

    public void setUdfsource_task(String udfsource_task) {
        this.udfsource_task = udfsource_task;
    }

    public String getUdfsource_user() {
        return udfsource_user;
    }

    public void setUdfsource_user(String udfsource_user) {
        this.udfsource_user = udfsource_user;
    }

    public String getUdfsource_workflow() {
        return udfsource_workflow;
    }

    public void setUdfsource_workflow(String udfsource_workflow) {
        this.udfsource_workflow = udfsource_workflow;
    }
}
