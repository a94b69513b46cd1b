package com.vallalio.sman.importer.jira.bean.jira;

/**
 * A link between two Jira issues, by their ids; linktype is the id of its IssueLinkType.
 */
public class JiraIssueLinkBean {

    /**
     * For a jira_subtask link the source is the parent issue and the destination is its sub-task.
     */
    private String source;
    private String destination;
    /**
     * Matches JiraIssueLinkTypeBean.id; the style of that type tells a sub-task link from an
     * ordinary one.
     */
    private String linktype;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getLinktype() {
        return linktype;
    }

    public void setLinktype(String linktype) {
        this.linktype = linktype;
    }
}
