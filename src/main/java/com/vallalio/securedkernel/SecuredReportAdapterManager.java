package com.vallalio.securedkernel;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.report.handmade.HandMadeReportManager;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.model.IdGenerator;
import com.vallalio.secured.SecuredReportBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * The reports saved on tasks: a filter's task list in a format, the type of the report (one of
 * HandMadeReportManager's formats). A private report is its owner's; a public one is for whoever
 * may have its task. Only the owner changes a report.
 */
public class SecuredReportAdapterManager {

    /**
     * The select list fixes the row positions that visible, owned and generateReport read: 0 id, 1
     * name, 2 rtype, 3 priv, 4 filter, 5 task, 6 owner, 7 params. Reordering the columns breaks
     * them. Callers append the condition after WHERE.
     */
    private static final String COLUMNS = "SELECT report_id, report_name, report_rtype, report_priv, report_filter, report_task,"
            + " report_owner, report_params FROM gr_report WHERE ";

    /**
     * @return the reports of the task the user may see, by name
     */
    public List<SecuredReportBean> getReportList(SessionContext sc, String taskId) throws GranException {
        // The bean is built only for its ACL check, which refuses a task not granted, and is then
        // dropped.
        new SecuredTaskBean(taskId, sc);
        List<String> task = new ArrayList<String>();
        task.add(taskId);
        return list(sc, task);
    }

    /**
     * @return the reports of the task and of the tasks above it the user may see, by name
     */
    public List<SecuredReportBean> getAllReportList(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        // The chain starts with the task itself and ends at the root, so the task's own reports
        // are listed too.
        return list(sc, TaskRelatedManager.getInstance().getTaskChain(taskId));
    }

    /**
     * @throws UserException if the ACL does not grant the task, or the user may not have the filter
     */
    public void createReport(SessionContext sc, String name, String rtypeId, boolean priv, String filterId, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        // Called only so that a filter the user may not have is refused before anything is
        // written. The value it returns is dropped.
        AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(sc, filterId);
        // The creating user becomes the owner, the only one who may change the report later. priv
        // is stored as 1 or 0, which the list and visible compare with 0.
        sql("INSERT INTO gr_report (report_id, report_name, report_rtype, report_priv, report_filter, report_task, report_owner)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", IdGenerator.newId(), name, rtypeId, priv ? 1 : 0, filterId, taskId, sc.getUserId());
    }

    public void updateReport(SessionContext sc, String reportId, String name, boolean priv, String rtypeId, String filterId) throws GranException {
        // Ownership is checked before the filter, so a non-owner is refused whatever filter he
        // sends.
        owned(sc, reportId);
        AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(sc, filterId);
        sql("UPDATE gr_report SET report_name = ?, report_priv = ?, report_rtype = ?, report_filter = ? WHERE report_id = ?",
                name, priv ? 1 : 0, rtypeId, filterId, reportId);
    }

    public void updateReportParams(SessionContext sc, String reportId, String params) throws GranException {
        owned(sc, reportId);
        sql("UPDATE gr_report SET report_params = ? WHERE report_id = ?", params, reportId);
    }

    public void deleteReport(SessionContext sc, String reportId) throws GranException {
        owned(sc, reportId);
        sql("DELETE FROM gr_report WHERE report_id = ?", reportId);
    }

    /**
     * @return the values of the report's filter
     */
    public TaskFValue getFValue(SessionContext sc, String reportId) throws GranException {
        // Index 4 is report_filter. The filter goes through the user's check again, so a report
        // whose filter he may no longer have fails here.
        return AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(sc, (String) visible(sc, reportId)[4]).getFValue();
    }

    /**
     * @param taskId    the list is of the tasks below this one; null for the report's task
     * @param pageBreak the formats have no pages: it changes nothing
     * @param format    null or empty for the report's type
     * @param diagram   the formats have no diagrams: it changes nothing
     * @param encoding  that of the bytes; null for vallalio.encoding
     * @param fvalue    the filter values the tasks pass
     * @param locale    the formats write no localized texts: it changes nothing
     * @return the report, encoded
     */
    public byte[] generateReport(SessionContext sc, String reportId, String taskId, boolean pageBreak, String format, String delimiter,
                                 boolean diagram, String encoding, TaskFValue fvalue, String locale) throws GranException {
        Object[] report = visible(sc, reportId);
        // The same encoding goes to the generator and to getBytes, so the two agree.
        String enc = encoding != null ? encoding : Config.getProperty("vallalio.encoding");
        // Row index 5 is the task, 4 the filter and 2 the type. A null or empty format falls back
        // to the report's type.
        String text = new HandMadeReportManager().generate(sc, taskId != null ? taskId : (String) report[5], (String) report[4], fvalue,
                format != null && !format.isEmpty() ? format : (String) report[2], delimiter, enc);
        try {
            return text.getBytes(enc);
        } catch (UnsupportedEncodingException e) {
            // The encoding name comes from the caller or the config, so an unknown one is refused
            // as a user error.
            throw new UserException("No encoding " + enc);
        }
    }

    private static List<SecuredReportBean> list(SessionContext sc, List<String> tasks) throws GranException {
        List<SecuredReportBean> list = new ArrayList<SecuredReportBean>();
        // Lists the public reports plus the user's own private ones. The task list is never empty
        // here, because it always holds at least the asked task.
        for (Object row : HibernateSession.currentSession().createSQLQuery(COLUMNS
                + "report_task IN (:tasks) AND (report_priv = 0 OR report_owner = :user) ORDER BY report_name")
                .setParameterList("tasks", tasks).setString("user", sc.getUserId()).list()) {
            list.add(new SecuredReportBean((Object[]) row));
        }
        return list;
    }

    /**
     * @throws UserException if the report is private to another user, or the ACL does not grant its task
     */
    private static Object[] visible(SessionContext sc, String reportId) throws GranException {
        // Without a row this is a GranException, not a UserException. Only the first row is used.
        List rows = HibernateSession.currentSession().createSQLQuery(COLUMNS + "report_id = ?").setString(0, reportId).list();
        if (rows.isEmpty()) {
            throw new GranException("No report " + reportId);
        }
        Object[] row = (Object[]) rows.get(0);
        // A null priv counts as public. The column is read as Number because a native query
        // returns the driver's numeric type. The owner always passes this test.
        if (!sc.getUserId().equals(row[6]) && row[3] != null && ((Number) row[3]).intValue() != 0) {
            throw new UserException("The report " + row[1] + " is private");
        }
        // The task's ACL is checked for the owner as well.
        new SecuredTaskBean((String) row[5], sc);
        return row;
    }

    private static void owned(SessionContext sc, String reportId) throws GranException {
        Object[] row = visible(sc, reportId);
        // Column 6 is report_owner. Seeing a report is not enough to change it.
        if (!sc.getUserId().equals(row[6])) {
            throw new UserException("Only its owner changes the report " + row[1]);
        }
    }

    /**
     * Each statement runs in its own transaction. The values are bound by position, in the order
     * of the ?s, so their count must match.
     */
    private static void sql(final String statement, final Object... values) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) {
                SQLQuery query = session.createSQLQuery(statement);
                for (int i = 0; i < values.length; i++) {
                    query.setParameter(i, values[i]);
                }
                query.executeUpdate();
                return null;
            }
        });
    }
}
