/*
 * Holds one task row as text, plus the id of the Jira issue it came from in a field that is not a
 * column. All twenty fields start null and each setter stores its argument unchanged. No dates,
 * numbers or ids are parsed or checked, so each value is exactly the string a caller sets.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_task as text. task_id_jira is not a column: it keeps the id of the Jira issue the
 * task was made from.
 */
public class TaskBean {

    /**
     * The row's own id, separate from task_id_jira. Holding both in one object lets a caller map
     * an issue id to the task id made from it.
     */
    private String task_id;
    private String task_id_jira;
    /**
     * Like task_number, this is a string. Neither is derived here from the other or from task_id,
     * so the caller keeps them consistent.
     */
    private String task_shortname;
    private String task_name;
    /**
     * Submit, update and close dates are text, with no format enforced. A null date is stored as
     * null, like any other field.
     */
    private String task_submitdate;
    private String task_updatedate;
    private String task_closedate;
    private String task_description;
    /**
     * Going by LongtextBean, the owner row refers to a long text by the id of the text's first
     * piece, so this field takes that id as text, separate from task_description.
     */
    private String task_longtext;
    private String task_deadline;
    /**
     * Category, status, resolution and priority are ids held as text and are not checked against
     * their rows. StatusBean, for example, marks start and finish statuses, and this bean does not
     * enforce them.
     */
    private String task_category;
    private String task_status;
    private String task_resolution;
    private String task_priority;
    private String task_submitter;
    private String task_handler;
    /**
     * The parent task's id, as text. The bean does not check that the parent exists, or that
     * CatrelationBean allows this task's category under the parent's category.
     */
    private String task_parent;
    /**
     * Kept as text, so numeric order is lost in comparisons: "10".compareTo("9") is negative.
     */
    private String task_number;
    /**
     * The two budgets are stored as given, with no numeric parsing, so a value such as "2.5" stays
     * the string "2.5".
     */
    private String task_abudget;
    private String task_budget;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_id_jira() {
        return task_id_jira;
    }

    public void setTask_id_jira(String task_id_jira) {
        this.task_id_jira = task_id_jira;
    }

    public String getTask_shortname() {
        return task_shortname;
    }

    public void setTask_shortname(String task_shortname) {
        this.task_shortname = task_shortname;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_submitdate() {
        return task_submitdate;
    }

    public void setTask_submitdate(String task_submitdate) {
        this.task_submitdate = task_submitdate;
    }

    public String getTask_updatedate() {
        return task_updatedate;
    }

    public void setTask_updatedate(String task_updatedate) {
        this.task_updatedate = task_updatedate;
    }

    public String getTask_closedate() {
        return task_closedate;
    }

    public void setTask_closedate(String task_closedate) {
        this.task_closedate = task_closedate;
    }

    public String getTask_description() {
        return task_description;
    }

    public void setTask_description(String task_description) {
        this.task_description = task_description;
    }

    public String getTask_longtext() {
        return task_longtext;
    }

    public void setTask_longtext(String task_longtext) {
        this.task_longtext = task_longtext;
    }

    public String getTask_deadline() {
        return task_deadline;
    }

    public void setTask_deadline(String task_deadline) {
        this.task_deadline = task_deadline;
    }

    public String getTask_category() {
        return task_category;
    }

    public void setTask_category(String task_category) {
        this.task_category = task_category;
    }

    public String getTask_status() {
        return task_status;
    }

    public void setTask_status(String task_status) {
        this.task_status = task_status;
    }

    public String getTask_resolution() {
        return task_resolution;
    }

    public void setTask_resolution(String task_resolution) {
        this.task_resolution = task_resolution;
    }

    public String getTask_priority() {
        return task_priority;
    }

    public void setTask_priority(String task_priority) {
        this.task_priority = task_priority;
    }

    public String getTask_submitter() {
        return task_submitter;
    }

    public void setTask_submitter(String task_submitter) {
        this.task_submitter = task_submitter;
    }

    public String getTask_handler() {
        return task_handler;
    }

    public void setTask_handler(String task_handler) {
        this.task_handler = task_handler;
    }

    public String getTask_parent() {
        return task_parent;
    }

    public void setTask_parent(String task_parent) {
        this.task_parent = task_parent;
    }

    public String getTask_number() {
        return task_number;
    }

    public void setTask_number(String task_number) {
        this.task_number = task_number;
    }

    public void setTask_abudget(String task_abudget) {
        this.task_abudget = task_abudget;
    }

    public void setTask_budget(String task_budget) {
        this.task_budget = task_budget;
    }
}
