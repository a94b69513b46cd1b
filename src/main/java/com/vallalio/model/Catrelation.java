package com.vallalio.model;

/**
 * A category whose tasks may hold tasks of the child category.
 * Table gr_catrelation.
 */
public class Catrelation {

    private String id;
    /**
     * Tasks of this category may hold tasks of the child category; each such pair is one row.
     */
    private Category category;
    private Category child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Category getChild() {
        return child;
    }

    public void setChild(Category child) {
        this.child = child;
    }
}
