package com.vallalio.sman.importer.jira.bean.jira;

/**
 * One Jira property entry (OSPropertyEntry): names the entity and key a property belongs to, such
 * as entityName "OSUser" and propertyKey "fullName". Its id is the id of the property value.
 */
public class JiraOSPropertyEntryBean {

    /**
     * Equal to the id of the matching JiraOSPropertyBean, which holds the value itself.
     */
    private String id;
    private String entityName;
    /**
     * For entityName "OSUser" this is the JiraUserBean id, not the login.
     */
    private String entityId;
    /**
     * Key of the property, such as "fullName"; compare it with equals, as it is text from the
     * backup.
     */
    private String propertyKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getPropertyKey() {
        return propertyKey;
    }

    public void setPropertyKey(String propertyKey) {
        this.propertyKey = propertyKey;
    }
}
