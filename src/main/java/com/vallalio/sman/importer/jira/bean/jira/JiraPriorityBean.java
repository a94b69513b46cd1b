package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira Priority entity of the backup; the fields hold its attributes as text, ids included.
 */
public class JiraPriorityBean {

    /**
     * JiraIssueBean.priority holds this id; it is text, so compare it with equals, not ==.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
