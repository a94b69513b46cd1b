/*
 * Holds one attachment row as plain text, with no logic. All five fields start null and each
 * setter stores its argument unchanged, so the caller decides every value, the id included.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_attachment; each field holds the column of the same name as text.
 */
public class AttachmentBean {

    private String attachment_id;
    private String attachment_name;
    /**
     * Nothing here ties this value to an existing task, so any link between the two is kept only
     * by the caller.
     */
    private String attachment_task;
    /**
     * Set apart from the task, and not checked here against any user row.
     */
    private String attachment_user;
    private String attachment_description;

    public String getAttachment_id() {
        return attachment_id;
    }

    public void setAttachment_id(String attachment_id) {
        this.attachment_id = attachment_id;
    }

    public String getAttachment_name() {
        return attachment_name;
    }

    public void setAttachment_name(String attachment_name) {
        this.attachment_name = attachment_name;
    }

    public String getAttachment_task() {
        return attachment_task;
    }

    public void setAttachment_task(String attachment_task) {
        this.attachment_task = attachment_task;
    }

    public String getAttachment_user() {
        return attachment_user;
    }

    public void setAttachment_user(String attachment_user) {
        this.attachment_user = attachment_user;
    }

    public String getAttachment_description() {
        return attachment_description;
    }

    public void setAttachment_description(String attachment_description) {
        this.attachment_description = attachment_description;
    }
}
