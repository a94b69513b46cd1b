/*
 * Holds one option of a list custom field as a plain bean: the field it belongs to and its text
 * value, each stored and returned unchanged.
 */
package com.vallalio.model;

/**
 * An option of a list custom field.
 * Table gr_udflist.
 */
public class Udflist {

    private String id;
    private Udf udf;
    private String val;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Udf getUdf() {
        return udf;
    }

    public void setUdf(Udf udf) {
        this.udf = udf;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
