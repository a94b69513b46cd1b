package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_catrelation: a task of category catrelation_child may be created under a task of
 * category catrelation_category.
 */
public class CatrelationBean {

    /**
     * Both columns are category ids; swapping them turns parent and child around, so keep the
     * order when setting them.
     */
    private String catrelation_category;
    private String catrelation_child;

    public String getCatrelation_category() {
        return catrelation_category;
    }

    public void setCatrelation_category(String catrelation_category) {
        this.catrelation_category = catrelation_category;
    }

    public String getCatrelation_child() {
        return catrelation_child;
    }

    public void setCatrelation_child(String catrelation_child) {
        this.catrelation_child = catrelation_child;
    }
}
