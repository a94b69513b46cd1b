package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One change of a Jira issue's history, made by author (a login) at created; its items are the
 * ChangeItems whose group is this id.
 */
public class JiraChangeGroupBean {

    /**
     * Every field holds the backup's attribute text as it is; issue is the id of an Issue entity,
     * and created is not parsed here.
     */
    private String id;
    private String issue;
    private String author;
    private String created;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
