package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_udf, a custom field. udf_type is the type code as text: 0 text, 1 float, 2 date,
 * 3 select, 4 number, 5 textarea, 6 multiselect, 7 task, 8 user, 9 url.
 */
public class UdfBean {

    /**
     * Ids are text; compare them with equals, not ==.
     */
    private String udf_id;
    private String udf_caption;
    /**
     * Type code as text, for example "3" for select; compare it with equals on the string, not as
     * a number.
     */
    private String udf_type;
    /**
     * Id of the UdfsourceBean the field belongs to.
     */
    private String udf_udfsource;

    public String getUdf_id() {
        return udf_id;
    }

    public void setUdf_id(String udf_id) {
        this.udf_id = udf_id;
    }

    public String getUdf_caption() {
        return udf_caption;
    }

    public void setUdf_caption(String udf_caption) {
        this.udf_caption = udf_caption;
    }

    public String getUdf_type() {
        return udf_type;
    }

    public void setUdf_type(String udf_type) {
        this.udf_type = udf_type;
    }

    public String getUdf_udfsource() {
        return udf_udfsource;
    }

    public void setUdf_udfsource(String udf_udfsource) {
        this.udf_udfsource = udf_udfsource;
    }
}
