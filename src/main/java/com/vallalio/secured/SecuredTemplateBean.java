/*
 * Copies a template into a new TemplateBean on each getSOAP call, for web services to send.
 */
package com.vallalio.secured;

import com.vallalio.model.Template;
import com.vallalio.soap.bean.TemplateBean;

/**
 * A template of a task the session's user may have.
 */
public class SecuredTemplateBean {

    private final Template template;

    public SecuredTemplateBean(Template template) {
        this.template = template;
    }

    public TemplateBean getSOAP() {
        TemplateBean bean = new TemplateBean();
        bean.setId(template.getId());
        bean.setName(template.getName());
        bean.setDescription(template.getDescription());
        bean.setTaskId(template.getTask().getId());
        // The user is optional and maps to a null id; the task is read without a check, so it must
        // be set.
        bean.setUserId(template.getUser() != null ? template.getUser().getId() : null);
        bean.setFolder(template.getFolder());
        bean.setCode(template.getCode());
        bean.setActive(template.getActive());
        return bean;
    }
}
