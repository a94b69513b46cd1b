/*
 * Holds one ChangeItem entity of the Jira backup, filled by BeanLoader through the setters named
 * after its attributes. Attributes with no field, such as an old value id, find no setter and are
 * skipped.
 */
package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One field changed by a Jira change group: the values are ids or logins, the strings are the
 * names shown.
 */
public class JiraChangeItemBean {

    /**
     * Id of the JiraChangeGroupBean this item belongs to, which gives the issue, author and time.
     */
    private String group;
    private String fieldtype;
    private String field;
    /**
     * The new id or login; the old one is not kept, only its shown name in oldstring.
     */
    private String newvalue;
    private String oldstring;
    private String newstring;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getFieldtype() {
        return fieldtype;
    }

    public void setFieldtype(String fieldtype) {
        this.fieldtype = fieldtype;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getNewvalue() {
        return newvalue;
    }

    public void setNewvalue(String newvalue) {
        this.newvalue = newvalue;
    }

    public String getOldstring() {
        return oldstring;
    }

    public void setOldstring(String oldstring) {
        this.oldstring = oldstring;
    }

    public String getNewstring() {
        return newstring;
    }

    public void setNewstring(String newstring) {
        this.newstring = newstring;
    }
}
