/*
 * A plain bean whose workflow drives task import. TaskManager.importTask checks a given state
 * against this workflow's id, or else takes its start state with the lowest id. Its checkCategory
 * matches this id against Catrelation rows before a task of this category goes under a parent.
 */
package com.vallalio.model;

/**
 * A task category, bound to a workflow. Its preferences are read by app.Preferences.
 * Table gr_category.
 */
public class Category {

    private String id;
    private String name;
    private Workflow workflow;
    private String preferences;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }
}
