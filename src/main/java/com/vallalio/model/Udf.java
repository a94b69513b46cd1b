package com.vallalio.model;

/**
 * A custom field. Types: 0 text, 1 float, 2 date, 3 list, 4 integer, 5 memo, 6 multiple list,
 * 7 task, 8 user, 9 URL.
 * Table gr_udf.
 */
public class Udf {

    private String id;
    private String caption;
    /**
     * One of the codes 0 to 9 listed above; 3 and 6 take their options from Udflist rows.
     */
    private Integer type;
    /**
     * Where the field is defined: a task, a user or a workflow.
     */
    private Udfsource udfsource;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Udfsource getUdfsource() {
        return udfsource;
    }

    public void setUdfsource(Udfsource udfsource) {
        this.udfsource = udfsource;
    }
}
