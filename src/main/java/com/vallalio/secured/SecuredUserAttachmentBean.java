/*
 * Holds one user attachment as SecuredUserBean.getAttachments builds it: id, name and description
 * from columns 0, 4 and 5 of an attachment_user row, plus the user's id.
 */
package com.vallalio.secured;

import com.vallalio.soap.bean.UserAttachmentBean;

/**
 * A file attached to a user, as its list shows it.
 */
public class SecuredUserAttachmentBean {

    private final String id;
    private final String name;
    private final String description;
    private final String userId;

    public SecuredUserAttachmentBean(String id, String name, String description, String userId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.userId = userId;
    }

    /**
     * Each call copies the four stored strings into a new bean.
     */
    public UserAttachmentBean getSOAP() {
        UserAttachmentBean bean = new UserAttachmentBean();
        bean.setId(id);
        bean.setName(name);
        bean.setDescription(description);
        bean.setUserId(userId);
        return bean;
    }
}
