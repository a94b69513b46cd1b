/*
 * Wraps a role model: getName reads its name, and getSOAP builds a new PrstatusBean with the
 * role's id and name on every call.
 */
package com.vallalio.secured;

import com.vallalio.model.Prstatus;
import com.vallalio.soap.bean.PrstatusBean;

/**
 * A role as a user sees it.
 */
public class SecuredPrstatusBean {

    private final Prstatus prstatus;

    public SecuredPrstatusBean(Prstatus prstatus) {
        this.prstatus = prstatus;
    }

    public String getName() {
        return prstatus.getName();
    }

    public PrstatusBean getSOAP() {
        PrstatusBean bean = new PrstatusBean();
        bean.setId(prstatus.getId());
        bean.setName(prstatus.getName());
        return bean;
    }
}
