package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira user (OSUser): its id and its login in name. Full name and e-mail are
 * properties of the user, kept in OSPropertyEntry and OSPropertyString.
 */
public class JiraUserBean {

    private String id;
    /**
     * The login held by issue reporter, assignee and attachment author; property entries use the
     * id instead.
     */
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
