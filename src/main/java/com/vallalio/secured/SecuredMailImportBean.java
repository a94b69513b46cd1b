/*
 * Turns a stored mail-import rule into the MailImportBean that web services send, building a new
 * bean from the wrapped model on each getSOAP call.
 */
package com.vallalio.secured;

import com.vallalio.model.MailImport;
import com.vallalio.soap.bean.MailImportBean;

/**
 * A mail-import rule of a task the session's user may have.
 */
public class SecuredMailImportBean {

    private final MailImport mailImport;

    public SecuredMailImportBean(MailImport mailImport) {
        this.mailImport = mailImport;
    }

    public MailImportBean getSOAP() {
        MailImportBean bean = new MailImportBean();
        bean.setId(mailImport.getId());
        bean.setName(mailImport.getName());
        bean.setTaskId(mailImport.getTask().getId());
        bean.setKeywords(mailImport.getKeywords());
        bean.setSearchIn(mailImport.getSearchIn());
        bean.setOrder(mailImport.getOrder());
        // Category and message type are optional and map to a null id when unset; the task is read
        // without such a check.
        bean.setCategoryId(mailImport.getCategory() != null ? mailImport.getCategory().getId() : null);
        bean.setMstatusId(mailImport.getMstatus() != null ? mailImport.getMstatus().getId() : null);
        bean.setDomain(mailImport.getDomain());
        // Both flags are stored as numbers, and only 1 maps to true.
        bean.setActive(mailImport.getActive() == 1);
        bean.setImportUnknown(mailImport.getImportUnknown() == 1);
        return bean;
    }
}
