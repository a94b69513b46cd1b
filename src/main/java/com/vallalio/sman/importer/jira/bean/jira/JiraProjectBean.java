package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira project: key is the prefix of its issue keys and names its folder of attachments.
 */
public class JiraProjectBean {

    private String id;
    private String name;
    /**
     * Joins issues and attachments: JiraIssueBean.project holds the id, but attachment paths use
     * this key.
     */
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
