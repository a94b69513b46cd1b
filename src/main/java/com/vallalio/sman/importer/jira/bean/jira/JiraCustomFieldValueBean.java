/*
 * Holds one custom field value row: its id, the issue and custom field it refers to, and a single
 * value string.
 */
package com.vallalio.sman.importer.jira.bean.jira;

public class JiraCustomFieldValueBean {

    private String id;
    private String issue;
    private String customfield;
    private String value;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getCustomfield() {
        return customfield;
    }

    public void setCustomfield(String customfield) {
        this.customfield = customfield;
    }

    public String getValue() {
        return value;
    }

    /**
     * Keeps the first non-null argument in the order date, string, number, text. For example,
     * (null, "abc", "5", null) stores "abc". If all four are null, value is left as it was.
     */
    public void setValue(String datevalue, String stringvalue, String numbervalue, String textvalue) {
        if (datevalue != null) {
            this.value = datevalue;
        } else if (stringvalue != null) {
            this.value = stringvalue;
        } else if (numbervalue != null) {
            this.value = numbervalue;
        } else if (textvalue != null) {
            this.value = textvalue;
        }
    }
}
