/*
 * Pairs a list choice's id with its text val; both are plain strings with no checks.
 */
package com.vallalio.soap.bean;

/**
 * One choice of a list custom field.
 */
public class UdflistBean {

    private String id;
    private String val;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
