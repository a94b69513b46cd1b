/*
 * Pairs one custom-field value with the tasks it refers to; both fields stay null until their
 * setters are called, and nothing here checks that the tasks match the value.
 */
package com.vallalio.soap.bean;

/**
 * The tasks that one custom-field value refers to.
 */
public class TaskReferenceBean {

    private UdfValueBean udf;
    private TaskBean[] tasks;

    public UdfValueBean getUdf() {
        return udf;
    }

    public void setUdf(UdfValueBean udf) {
        this.udf = udf;
    }

    public TaskBean[] getTasks() {
        return tasks;
    }

    public void setTasks(TaskBean[] tasks) {
        this.tasks = tasks;
    }
}
