/*
 * Holds the four strings of a message attachment as given and copies them into a
 * MessageAttachmentBean; nothing is checked or loaded.
 */
package com.vallalio.secured;

import com.vallalio.soap.bean.MessageAttachmentBean;

/**
 * A file attached to a message, as its list shows it.
 */
public class SecuredMessageAttachmentBean {

    private final String id;
    private final String name;
    private final String description;
    private final String messageId;

    public SecuredMessageAttachmentBean(String id, String name, String description, String messageId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.messageId = messageId;
    }

    /**
     * Each call returns a new bean, so a caller may change it without touching this one.
     */
    public MessageAttachmentBean getMessageSOAP() {
        MessageAttachmentBean bean = new MessageAttachmentBean();
        bean.setId(id);
        bean.setName(name);
        bean.setDescription(description);
        bean.setMessageId(messageId);
        return bean;
    }
}
