/*
 * Holds one category row as three strings, with no logic. Each field starts null and each setter
 * stores its argument unchanged.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_category; each field holds the column of the same name as text.
 */
public class CategoryBean {

    private String category_id;
    private String category_name;
    /**
     * Holds a workflow id as text. The bean does not check that the workflow exists, so that rule
     * rests on whoever sets the value.
     */
    private String category_workflow;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_workflow() {
        return category_workflow;
    }

    public void setCategory_workflow(String category_workflow) {
        this.category_workflow = category_workflow;
    }
}
