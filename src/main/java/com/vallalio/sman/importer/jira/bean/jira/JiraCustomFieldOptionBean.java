package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One option of a Jira select or multiselect custom field, whose id is in customfield.
 */
public class JiraCustomFieldOptionBean {

    /**
     * The field id as text; match it with equals, since two equal ids may be distinct String
     * objects.
     */
    private String customfield;
    private String value;

    public String getCustomfield() {
        return customfield;
    }

    public void setCustomfield(String customfield) {
        this.customfield = customfield;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
