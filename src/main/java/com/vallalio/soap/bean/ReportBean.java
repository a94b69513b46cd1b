/*
 * Mutable holder for one report: a getter and setter per field, no validation, Strings starting
 * null and priv at false.
 */
package com.vallalio.soap.bean;

/**
 * A report as web services send it.
 */
public class ReportBean {

    private String id;
    private String name;
    /**
     * rtypeId is a string id held as given.
     */
    private String rtypeId;
    /**
     * Primitive boolean, false unless set.
     */
    private boolean priv;
    /**
     * filterId and taskId are independent and may both be null.
     */
    private String filterId;
    private String taskId;
    /**
     * Held as one string; the bean neither parses nor checks its contents.
     */
    private String params;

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

    public String getRtypeId() {
        return rtypeId;
    }

    public void setRtypeId(String rtypeId) {
        this.rtypeId = rtypeId;
    }

    public boolean isPriv() {
        return priv;
    }

    public void setPriv(boolean priv) {
        this.priv = priv;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
