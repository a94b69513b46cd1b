/*
 * Carries one custom field definition as three strings: an id, a type key and a name. No
 * validation or conversion is done.
 */
package com.vallalio.sman.importer.jira.bean.jira;

public class JiraCustomFieldBean {

    /**
     * Each TYPE_ constant is a complete key string, so matching a stored key against one needs an
     * exact, case-sensitive equals comparison. No prefix handling is done.
     */
    public static final String TYPE_DATETIME = "com.atlassian.jira.plugin.system.customfieldtypes:datetime";
    public static final String TYPE_MULTISELECT = "com.atlassian.jira.plugin.system.customfieldtypes:multiselect";
    public static final String TYPE_FLOAT = "com.atlassian.jira.plugin.system.customfieldtypes:float";
    public static final String TYPE_SELECT = "com.atlassian.jira.plugin.system.customfieldtypes:select";
    public static final String TYPE_TEXTFIELD = "com.atlassian.jira.plugin.system.customfieldtypes:textfield";
    public static final String TYPE_USERPICKER = "com.atlassian.jira.plugin.system.customfieldtypes:userpicker";
    public static final String TYPE_DATAPICKER = "com.atlassian.jira.plugin.system.customfieldtypes:datepicker";
    public static final String TYPE_TEXTAREA = "com.atlassian.jira.plugin.system.customfieldtypes:textarea";
    public static final String TYPE_MULTIUSERPICKER = "com.atlassian.jira.plugin.system.customfieldtypes:multiuserpicker";
    public static final String TYPE_PROJECT = "com.atlassian.jira.plugin.system.customfieldtypes:project";
    public static final String TYPE_URL = "com.atlassian.jira.plugin.system.customfieldtypes:url";

    private String id;
    /**
     * Stored as given. The class does not check it against the TYPE_ constants, so any key is
     * accepted.
     */
    private String customfieldtypekey;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomfieldtypekey() {
        return customfieldtypekey;
    }

    public void setCustomfieldtypekey(String customfieldtypekey) {
        this.customfieldtypekey = customfieldtypekey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
