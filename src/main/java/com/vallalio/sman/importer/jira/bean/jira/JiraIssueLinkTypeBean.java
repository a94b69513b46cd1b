package com.vallalio.sman.importer.jira.bean.jira;

/**
 * A kind of Jira issue link; the style "jira_subtask" marks the link from an issue to its
 * sub-task.
 */
public class JiraIssueLinkTypeBean {

    private String id;
    /**
     * Test with "jira_subtask".equals(style), which gives false instead of throwing when style is
     * null.
     */
    private String style;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
