/*
 * Carries one issue of a Jira backup as plain text, with no logic of its own. Every field starts
 * as null and each setter stores the string it is given unchanged, so trimming, parsing of dates
 * and lookup of ids are all left to the callers.
 */
package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira issue. project, type, priority, resolution and status hold ids; reporter and assignee
 * hold logins; dates are text as the backup writes them (yyyy-MM-dd HH:mm:ss.S).
 */
public class JiraIssueBean {

    /**
     * Compared as text, ids order by characters rather than by number: "10".compareTo("9") is
     * negative, so sorting on this field puts 10 before 9.
     */
    private String id;
    /**
     * A separate value from id. Going by the project and attachment beans, it begins with the
     * project key and names the issue's folder of attachments.
     */
    private String key;
    /**
     * Holds the project id, not the project key. To build an attachment path, the project must
     * first be looked up by this id to get its key.
     */
    private String project;
    private String reporter;
    /**
     * Nothing here keeps it non-null, so a caller that maps logins to users has to handle an issue
     * whose assignee was never set.
     */
    private String assignee;
    private String type;
    private String summary;
    private String description;
    private String priority;
    private String resolution;
    private String status;
    /**
     * No conversion happens here. A caller that needs a time value must parse this text itself,
     * and an unparsable or null value reaches it unchanged.
     */
    private String created;
    private String updated;
    /**
     * Like created and updated, it is stored as given and stays null unless a setter call supplies
     * a value.
     */
    private String duedate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getDuedate() {
        return duedate;
    }

    public void setDuedate(String duedate) {
        this.duedate = duedate;
    }
}
