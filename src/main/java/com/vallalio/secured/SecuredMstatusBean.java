package com.vallalio.secured;

import com.vallalio.model.Mstatus;
import com.vallalio.soap.bean.MstatusBean;

/**
 * A message type (an operation of a workflow) as a user sees it.
 */
public class SecuredMstatusBean {

    private final Mstatus mstatus;

    public SecuredMstatusBean(Mstatus mstatus) {
        this.mstatus = mstatus;
    }

    public String getId() {
        return mstatus.getId();
    }

    public MstatusBean getSOAP() {
        MstatusBean bean = new MstatusBean();
        bean.setId(mstatus.getId());
        bean.setName(mstatus.getName());
        // A message type must belong to a workflow, or this throws a NullPointerException.
        bean.setWorkflowId(mstatus.getWorkflow().getId());
        return bean;
    }
}
