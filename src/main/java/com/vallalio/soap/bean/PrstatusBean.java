package com.vallalio.soap.bean;

/**
 * A role (prstatus) as web services send it.
 */
public class PrstatusBean {

    /**
     * Both fields are null until set.
     */
    private String id;
    private String name;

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
}
