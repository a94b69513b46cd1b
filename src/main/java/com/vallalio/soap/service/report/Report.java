/*
 * Exposes report listing, creation, update, parameter saving, deletion and generation as SOAP
 * operations under the service name Report. Every operation first turns the caller's sessionId
 * into a SessionContext through the SessionManager singleton. It then hands the remaining
 * arguments, most of them passed through Null.beNull, to the secured report adapter manager kept
 * in a field. List results are converted from secured beans to SOAP beans, and generated report
 * bytes are wrapped in a ReportDataBean together with their length.
 */
package com.vallalio.soap.service.report;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredReportBean;
import com.vallalio.secured.SecuredTaskFValueBean;
import com.vallalio.securedkernel.SecuredReportAdapterManager;
import com.vallalio.soap.bean.ReportBean;
import com.vallalio.soap.bean.ReportDataBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Сервис для работы с объектом Report
 */
@WebService(name = "Report")
public class Report {
    /**
     * Fetched once in the constructor and shared by every operation of this instance;
     * generateReport looks the manager up again for its fallback filter value.
     */
    private SecuredReportAdapterManager manager;

    public Report(){
        manager = AdapterManager.getInstance().getSecuredReportAdapterManager();
    }

    @WebMethod(action = "getReportList")
    public ReportBean[] getReportList(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<SecuredReportBean> list = manager.getReportList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
        List<ReportBean> l = new ArrayList<ReportBean>();
        // Each secured bean is mapped to its SOAP form, keeping the manager's order.
        for (SecuredReportBean bean : list) {
            l.add(bean.getSOAP());
        }
        // An empty result becomes null, not a zero-length array. Otherwise toArray gets a one-slot
        // array: with one report that slot is overwritten, and with three a new array of length
        // three is made, so the placeholder ReportBean never reaches the caller.
        return l.isEmpty() ? null : l.toArray(new ReportBean[]{new ReportBean()});
    }

    /**
     * Same conversion and null-on-empty rule as getReportList, but the list comes from the
     * manager's getAllReportList.
     */
    @WebMethod(action = "getAllReportList")
    public ReportBean[] getAllReportList(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<SecuredReportBean> list = manager.getAllReportList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
        List<ReportBean> l = new ArrayList<ReportBean>();
        for (SecuredReportBean bean : list) {
            l.add(bean.getSOAP());
        }
        return l.isEmpty() ? null : l.toArray(new ReportBean[]{new ReportBean()});
    }

    @WebMethod(action = "createReport")
    public void createReport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "name") String name, @WebParam(name = "rtypeId") String rtypeId, @WebParam(name = "priv") boolean priv, @WebParam(name = "filterId") String filterId, @WebParam(name = "taskId") String taskId) throws Exception {
        // name goes to the manager as received, while the id arguments pass through Null.beNull.
        manager.createReport(SessionManager.getInstance().getSessionContext(sessionId), name, Null.beNull(rtypeId), priv, Null.beNull(filterId), Null.beNull(taskId));
    }

    @WebMethod(action = "updateReport")
    public void updateReport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "reportId") String reportId, @WebParam(name = "name") String name, @WebParam(name = "priv") boolean priv, @WebParam(name = "rtypeId") String rtypeId, @WebParam(name = "filterId") String filterId) throws Exception {
        manager.updateReport(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(reportId), Null.beNull(name), priv, Null.beNull(rtypeId), Null.beNull(filterId));
    }

    @WebMethod(action = "saveReportParams")
    public void saveReportParams(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "reportId") String reportId, @WebParam(name = "params") String params) throws Exception {
        // The web operation is saveReportParams, but it delegates to updateReportParams on the
        // manager.
        manager.updateReportParams(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(reportId), Null.beNull(params));
    }

    @WebMethod(action = "deleteReport")
    public void deleteReport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "reportId") String reportId) throws Exception {
        manager.deleteReport(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(reportId));
    }

    @WebMethod(action = "generateReport")
    public ReportDataBean generateReport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "reportId") String reportId, @WebParam(name = "taskId") String taskId, @WebParam(name = "pageBreak") boolean pageBreak, @WebParam(name = "format") String format, @WebParam(name = "delimiter") String delimiter, @WebParam(name = "isDieagram") boolean isDieagram, @WebParam(name = "encoding") String encoding, @WebParam(name = "fvalue") TaskFvalueBean fvalue) throws Exception {
        SessionContext sc = SessionManager.getInstance().getSessionContext(sessionId);
        TaskFValue f = null;
        // A filter value sent by the client takes precedence; it is converted by
        // SecuredTaskFValueBean, which also receives the raw sessionId.
        if (fvalue!=null){
            SecuredTaskFValueBean b = new SecuredTaskFValueBean(fvalue, sessionId);
            f = b.getFValue();
        }
        // Runs both when no fvalue was sent and when the conversion produced null, falling back to
        // the value the manager returns for the report.
        if (f==null){
            SecuredReportAdapterManager sm = AdapterManager.getInstance().getSecuredReportAdapterManager();
            f = sm.getFValue(sc, Null.beNull(reportId));
        }
        byte[] stream = manager.generateReport(sc, Null.beNull(reportId), Null.beNull(taskId), pageBreak, format, delimiter, isDieagram, encoding, f, null);
        ReportDataBean report = new ReportDataBean();
        report.setData(stream);
        // size mirrors the byte count; for example, a 2048-byte stream gives size 2048.
        report.setSize(stream.length);
        return report;
    }
}
