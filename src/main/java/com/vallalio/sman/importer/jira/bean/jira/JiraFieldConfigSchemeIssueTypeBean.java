package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One issue type of a Jira field configuration scheme; a null issuetype means all types.
 */
public class JiraFieldConfigSchemeIssueTypeBean {

    private String fieldconfigscheme;
    /**
     * Check for null before comparing: null stands for all types, and calling equals on it would
     * throw.
     */
    private String issuetype;

    public String getFieldconfigscheme() {
        return fieldconfigscheme;
    }

    public void setFieldconfigscheme(String fieldconfigscheme) {
        this.fieldconfigscheme = fieldconfigscheme;
    }

    public String getIssuetype() {
        return issuetype;
    }

    public void setIssuetype(String issuetype) {
        this.issuetype = issuetype;
    }
}
