/*
 * Copies a registration rule into a new RegistrationBean on each getSOAP call.
 */
package com.vallalio.secured;

import com.vallalio.model.Registration;
import com.vallalio.soap.bean.RegistrationBean;

/**
 * A registration rule of a task the session's user may have.
 */
public class SecuredRegistrationBean {

    private final Registration registration;

    public SecuredRegistrationBean(Registration registration) {
        this.registration = registration;
    }

    public RegistrationBean getSOAP() {
        RegistrationBean bean = new RegistrationBean();
        bean.setId(registration.getId());
        bean.setName(registration.getName());
        // Category, role, task and user are read without null checks, so all four must be set for
        // getSOAP to succeed.
        bean.setCategoryId(registration.getCategory().getId());
        bean.setPrstatusId(registration.getPrstatus().getId());
        bean.setTaskId(registration.getTask().getId());
        bean.setUserId(registration.getUser().getId());
        bean.setChildAllowed(registration.getChildAllowed());
        bean.setExpireDays(registration.getExpireDays());
        // Privacy is stored as a number, and only 1 maps to true.
        bean.setPriv(registration.getPriv() == 1);
        return bean;
    }
}
