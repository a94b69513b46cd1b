package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira property value (OSPropertyString); its id is that of the OSPropertyEntry it belongs to.
 */
public class JiraOSPropertyBean {

    /**
     * Same value as JiraOSPropertyEntryBean.id; join the two on it to find the entity and key of a
     * value.
     */
    private String id;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
