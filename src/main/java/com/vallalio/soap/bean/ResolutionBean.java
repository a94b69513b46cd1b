/*
 * Mutable holder with a getter and setter per field and no checks; every field starts null.
 */
package com.vallalio.soap.bean;

/**
 * A resolution as web services send it.
 */
public class ResolutionBean {

    private String id;
    private String name;
    /**
     * Id of an mstatus rather than of a workflow, kept as given without checks.
     */
    private String mstatusId;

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

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }
}
