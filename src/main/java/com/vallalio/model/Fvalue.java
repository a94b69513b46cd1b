package com.vallalio.model;

/**
 * One value of a saved filter: a field (app.filter.TaskFValue's keys) and a value; a field
 * with several values has several rows.
 * Table gr_fvalue.
 */
public class Fvalue {

    private String id;
    /**
     * The saved filter this value belongs to.
     */
    private Filter filter;
    /**
     * A key of app.filter.TaskFValue; a field with several values repeats its key in several rows.
     */
    private String key;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
