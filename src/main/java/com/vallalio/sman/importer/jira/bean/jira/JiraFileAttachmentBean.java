package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One file attached to a Jira issue. The file lies in the attachments folder as
 * <project key>/<issue key>/<id>_<filename>; author is a login.
 */
public class JiraFileAttachmentBean {

    /**
     * With the project and issue keys this id forms the file path; for example, id 10200 and
     * filename a.txt give 10200_a.txt.
     */
    private String id;
    private String issue;
    private String filename;
    private String author;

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

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * Holds a login, not a user id, so it matches JiraUserBean.name rather than its id.
     */
    public void setAuthor(String author) {
        this.author = author;
    }
}
