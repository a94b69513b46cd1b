/*
 * Describes one custom field by id, caption and a numeric type code; no type values are defined
 * here.
 */
package com.vallalio.soap.bean;

/**
 * A custom field (UDF) as web services send it.
 */
public class UdfBean {

    private String id;
    private String caption;
    /**
     * A primitive int, so a type that was never set reads as 0 rather than null.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
