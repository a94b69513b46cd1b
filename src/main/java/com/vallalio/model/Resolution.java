/*
 * Holds one resolution as a plain bean of id, name and the message type it belongs to, each stored
 * and returned unchanged by its getter and setter.
 */
package com.vallalio.model;

/**
 * A resolution that a message type may set.
 * Table gr_resolution.
 */
public class Resolution {

    private String id;
    private String name;
    private Mstatus mstatus;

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

    public Mstatus getMstatus() {
        return mstatus;
    }

    public void setMstatus(Mstatus mstatus) {
        this.mstatus = mstatus;
    }
}
