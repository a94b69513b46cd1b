/*
 * Wraps a task state; getSOAP builds a new StatusBean with its id, name and workflow id, so the
 * state must belong to a workflow.
 */
package com.vallalio.secured;

import com.vallalio.model.Status;
import com.vallalio.soap.bean.StatusBean;

/**
 * A task state as a user sees it.
 */
public class SecuredStatusBean {

    private final Status status;

    public SecuredStatusBean(Status status) {
        this.status = status;
    }

    public String getName() {
        return status.getName();
    }

    public StatusBean getSOAP() {
        StatusBean bean = new StatusBean();
        bean.setId(status.getId());
        bean.setName(status.getName());
        bean.setWorkflowId(status.getWorkflow().getId());
        return bean;
    }
}
