package com.vallalio.secured;

import com.vallalio.model.Udf;
import com.vallalio.soap.bean.UdfBean;

/**
 * A custom field that a task reaches, as a user sees it.
 */
public class SecuredTaskUDFBean {

    private final Udf udf;

    public SecuredTaskUDFBean(Udf udf) {
        this.udf = udf;
    }

    /**
     * Sends only id, caption and type; a task's values of a field go out through
     * SecuredUDFValueBean.
     */
    public UdfBean getSOAP() {
        UdfBean bean = new UdfBean();
        bean.setId(udf.getId());
        bean.setCaption(udf.getCaption());
        bean.setType(udf.getType());
        return bean;
    }
}
