/*
 * Holds one task attachment as SecuredTaskBean.getAttachments builds it: id, name and description
 * from columns 0, 4 and 5 of an attachment_task row, plus the task's id.
 */
package com.vallalio.secured;

import com.vallalio.soap.bean.TaskAttachmentBean;

/**
 * A file attached to a task, as its list shows it.
 */
public class SecuredTaskAttachmentBean {

    private final String id;
    private final String name;
    private final String description;
    private final String taskId;

    public SecuredTaskAttachmentBean(String id, String name, String description, String taskId) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.taskId = taskId;
    }

    /**
     * Each call returns a new bean with the four stored strings.
     */
    public TaskAttachmentBean getTaskSOAP() {
        TaskAttachmentBean bean = new TaskAttachmentBean();
        bean.setId(id);
        bean.setName(name);
        bean.setDescription(description);
        bean.setTaskId(taskId);
        return bean;
    }
}
