package com.vallalio.soap.bean;

/**
 * A task with its custom fields, their values, and the names of the ids it holds (id, name).
 */
public class TaskExtendedBean {

    private TaskBean task;
    private UdfBean[] udfs;
    /**
     * Set apart from udfs; nothing here keeps each value lined up with its field.
     */
    private UdfValueBean[] udfValues;
    /**
     * Pairs of id and display name for the ids the task holds.
     */
    private PairBean[] names;

    /**
     * Leaves task and all arrays null until set.
     */
    public TaskExtendedBean() {
    }

    public TaskExtendedBean(TaskBean task) {
        this.task = task;
    }

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public UdfBean[] getUdfs() {
        return udfs;
    }

    public void setUdfs(UdfBean[] udfs) {
        this.udfs = udfs;
    }

    public UdfValueBean[] getUdfValues() {
        return udfValues;
    }

    public void setUdfValues(UdfValueBean[] udfValues) {
        this.udfValues = udfValues;
    }

    public PairBean[] getNames() {
        return names;
    }

    public void setNames(PairBean[] names) {
        this.names = names;
    }
}
