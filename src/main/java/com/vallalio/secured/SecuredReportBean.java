package com.vallalio.secured;

import com.vallalio.soap.bean.ReportBean;

/**
 * A saved report of a task as its list shows it: a filter's task list in a format (its type).
 */
public class SecuredReportBean {

    private final ReportBean bean = new ReportBean();

    /**
     * @param row id, name, type, priv, filter, task, owner, params, as gr_report holds them
     */
    public SecuredReportBean(Object[] row) {
        // Columns are read by position, so the row must keep the order listed above.
        bean.setId((String) row[0]);
        bean.setName((String) row[1]);
        bean.setRtypeId((String) row[2]);
        // Priv may come back as any Number type, or as null; null and zero both mean not private.
        bean.setPriv(row[3] != null && ((Number) row[3]).intValue() != 0);
        bean.setFilterId((String) row[4]);
        bean.setTaskId((String) row[5]);
        bean.setParams((String) row[7]);
    }

    public ReportBean getSOAP() {
        return bean;
    }
}
