/*
 * Carries one custom field value row between the code that reads and writes it, as nine text
 * fields, each with a plain getter and setter; no field is checked, converted or defaulted here.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_udfval, a custom field value; only the column that fits the field's type is set.
 */
public class UdfvalBean {

    /**
     * Every field starts as null, and setters accept null, so a getter returns null for any column
     * never set.
     */
    private String udfval_id;
    private String udfval_str;
    /**
     * Numeric and date values stay text in this bean: it never parses them, so their format is
     * exactly what the setter received.
     */
    private String udfval_num;
    private String udfval_dat;
    private String udfval_udflist;
    private String udfval_task;
    private String udfval_user;
    private String udfval_udf;
    private String udfval_udfsource;

    public String getUdfval_id() {
        return udfval_id;
    }

    public void setUdfval_id(String udfval_id) {
        this.udfval_id = udfval_id;
    }

    public String getUdfval_str() {
        return udfval_str;
    }

    public void setUdfval_str(String udfval_str) {
        this.udfval_str = udfval_str;
    }

    public String getUdfval_num() {
        return udfval_num;
    }

    public void setUdfval_num(String udfval_num) {
        this.udfval_num = udfval_num;
    }

    public String getUdfval_dat() {
        return udfval_dat;
    }

    public void setUdfval_dat(String udfval_dat) {
        this.udfval_dat = udfval_dat;
    }

    public String getUdfval_udflist() {
        return udfval_udflist;
    }

    public void setUdfval_udflist(String udfval_udflist) {
        this.udfval_udflist = udfval_udflist;
    }

    public String getUdfval_task() {
        return udfval_task;
    }

    public void setUdfval_task(String udfval_task) {
        this.udfval_task = udfval_task;
    }

    public String getUdfval_user() {
        return udfval_user;
    }

    public void setUdfval_user(String udfval_user) {
        this.udfval_user = udfval_user;
    }

    public String getUdfval_udf() {
        return udfval_udf;
    }

    public void setUdfval_udf(String udfval_udf) {
        this.udfval_udf = udfval_udf;
    }

    public String getUdfval_udfsource() {
        return udfval_udfsource;
    }

    /**
     * Stores the reference as given, with no check against the other columns.
     */
    public void setUdfval_udfsource(String udfval_udfsource) {
        this.udfval_udfsource = udfval_udfsource;
    }
}
