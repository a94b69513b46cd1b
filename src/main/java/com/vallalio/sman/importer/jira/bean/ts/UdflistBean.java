package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_udflist, a value offered by a select or multiselect custom field.
 */
public class UdflistBean {

    private String udflist_id;
    /**
     * Id of the UdfBean offering this value; only select (3) and multiselect (6) fields have such
     * rows.
     */
    private String udflist_udf;
    private String udflist_val;

    public String getUdflist_id() {
        return udflist_id;
    }

    public void setUdflist_id(String udflist_id) {
        this.udflist_id = udflist_id;
    }

    public String getUdflist_udf() {
        return udflist_udf;
    }

    public void setUdflist_udf(String udflist_udf) {
        this.udflist_udf = udflist_udf;
    }

    public String getUdflist_val() {
        return udflist_val;
    }

    public void setUdflist_val(String udflist_val) {
        this.udflist_val = udflist_val;
    }
}
