/*
 * Holds one comment read by BeanLoader from an Action entity; Actions of other types never reach
 * this class. The values are kept as the text of the backup.
 */
package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One comment of a Jira issue (an Action of type "comment"); author is a login.
 */
public class JiraCommentBean {

    private String id;
    /**
     * Id of the Issue entity the comment is on.
     */
    private String issue;
    private String author;
    /**
     * A multi-line body comes from a child element, taken from its CDATA when there is one.
     */
    private String body;
    /**
     * Kept as written in the backup; nothing here parses it.
     */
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
