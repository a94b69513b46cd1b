/*
 * Holds one message row as text, plus the Jira id in a field that is not a column. Every field
 * starts null and each setter stores its argument unchanged. No value is parsed, checked or
 * derived here, so each column, numbers and times included, is whatever text the caller supplies.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_message as text. message_id_jira is not a column: it keeps the id of the Jira
 * comment the message was made from.
 */
public class MessageBean {

    /**
     * The message's own id, separate from message_id_jira. Ids compared as text order by
     * characters, so "10" sorts before "9".
     */
    private String message_id;
    private String message_description;
    /**
     * Going by LongtextBean, an owner row refers to a long text by the id of the text's first
     * piece, so this field takes that id as text rather than the text itself.
     */
    private String message_longtext;
    private String message_submitter;
    /**
     * The bean keeps no link to a TaskBean, so the caller must set the matching task id here as
     * text.
     */
    private String message_task;
    /**
     * Stored as given. Parsing a time, if one is needed, is left to whoever reads this bean.
     */
    private String message_time;
    /**
     * A message type id as text. MstatusBean describes message types, and TransitionBean uses the
     * same kind of id to move a task between statuses.
     */
    private String message_mstatus;
    /**
     * Hours, deadline and budget are numbers or dates kept as text. A value such as "1.5" is
     * stored and returned as that same string and is never checked here.
     */
    private String message_hrs;
    private String message_deadline;
    private String message_budget;
    /**
     * Handler, resolution and priority are ids held as text, and none of them is checked against
     * the row it names.
     */
    private String message_handler;
    private String message_resolution;
    private String message_priority;
    private String message_id_jira;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_description() {
        return message_description;
    }

    public void setMessage_description(String message_description) {
        this.message_description = message_description;
    }

    public String getMessage_longtext() {
        return message_longtext;
    }

    public void setMessage_longtext(String message_longtext) {
        this.message_longtext = message_longtext;
    }

    public String getMessage_submitter() {
        return message_submitter;
    }

    public void setMessage_submitter(String message_submitter) {
        this.message_submitter = message_submitter;
    }

    public String getMessage_task() {
        return message_task;
    }

    public void setMessage_task(String message_task) {
        this.message_task = message_task;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public String getMessage_mstatus() {
        return message_mstatus;
    }

    public void setMessage_mstatus(String message_mstatus) {
        this.message_mstatus = message_mstatus;
    }

    public String getMessage_hrs() {
        return message_hrs;
    }

    public void setMessage_hrs(String message_hrs) {
        this.message_hrs = message_hrs;
    }

    public String getMessage_deadline() {
        return message_deadline;
    }

    public void setMessage_deadline(String message_deadline) {
        this.message_deadline = message_deadline;
    }

    public String getMessage_budget() {
        return message_budget;
    }

    public void setMessage_budget(String message_budget) {
        this.message_budget = message_budget;
    }

    public String getMessage_handler() {
        return message_handler;
    }

    public void setMessage_handler(String message_handler) {
        this.message_handler = message_handler;
    }

    public String getMessage_resolution() {
        return message_resolution;
    }

    public void setMessage_resolution(String message_resolution) {
        this.message_resolution = message_resolution;
    }

    public String getMessage_priority() {
        return message_priority;
    }

    public void setMessage_priority(String message_priority) {
        this.message_priority = message_priority;
    }

    public void setMessage_id_jira(String message_id_jira) {
        this.message_id_jira = message_id_jira;
    }
}
