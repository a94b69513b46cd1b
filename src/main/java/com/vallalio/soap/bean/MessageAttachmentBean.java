/*
 * Mutable holder with a getter and setter per field; it checks nothing and each field starts null.
 */
package com.vallalio.soap.bean;

/**
 * A message's attachment as web services send it.
 */
public class MessageAttachmentBean {

    private String id;
    /**
     * Name and description are kept exactly as set.
     */
    private String name;
    private String description;
    /**
     * Id of the owning message, stored as a string and not checked against any MessageBean.
     */
    private String messageId;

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

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
