/*
 * Describes an attachment owned by a user through its id, name, description and the owner's id.
 * The bean carries no file content.
 */
package com.vallalio.soap.bean;

/**
 * A user's attachment as web services send it.
 */
public class UserAttachmentBean {

    private String id;
    private String name;
    private String description;
    /**
     * The owner is held by id rather than as a UserBean.
     */
    private String userId;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
