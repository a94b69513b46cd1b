package com.vallalio.sman.importer.jira.bean.jira;

/**
 * Where a Jira custom field applies: key is "customfield_<id>", project a project id or null for
 * all projects, fieldconfigscheme the scheme that names its issue types.
 */
public class JiraConfigurationContextBean {

    /**
     * key is matched as the whole text; project stays null only when the entity has no project
     * attribute, since nothing is set then.
     */
    private String key;
    private String project;
    private String fieldconfigscheme;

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

    public String getFieldconfigscheme() {
        return fieldconfigscheme;
    }

    public void setFieldconfigscheme(String fieldconfigscheme) {
        this.fieldconfigscheme = fieldconfigscheme;
    }
}
