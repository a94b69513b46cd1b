/*
 * SOAP endpoint that turns a task and a filter into an export string in one format per operation.
 * Each operation resolves the session context from sessionId, gets that filter's TaskFValue
 * through the secured filter adapter, and passes the context, the Null.beNull forms of taskId and
 * filterId, that value, a fixed format label, a delimiter and the encoding to one shared
 * HandMadeReportManager. The string it produces is returned as is. Only exportCSV supplies a
 * delimiter. Exceptions from any step reach the caller as SOAP faults.
 */
package com.vallalio.soap.service.export;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.report.handmade.HandMadeReportManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.tools.Null;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "Export")
public class Export {

    /**
     * Created once per service instance and reused by all six operations, so any state it holds
     * carries over between calls.
     */
    private HandMadeReportManager manager = new HandMadeReportManager();

    @WebMethod(action = "exportXML")
    public String exportXML(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId")  String taskId ,@WebParam(name="filterId") String filterId,@WebParam(name="encoding") String encoding) throws Exception{
        // The filter lookup gets the raw filterId, while generate below receives it through
        // Null.beNull; the session context is fetched twice, once for each call.
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // 'XML' is passed as the format argument, and null fills the delimiter slot, which only
        // exportCSV sets.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "XML", null, encoding);
    }

    @WebMethod(action = "exportCSV")
    public String exportCSV(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId") String taskId, @WebParam(name="filterId") String filterId,
                            @WebParam(name="delimiter") String delimiter,@WebParam(name="encoding") String encoding) throws Exception {
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // Forwards the caller's delimiter unchanged next to the 'CSV' label; no default is applied
        // here if it is null or empty.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "CSV", delimiter, encoding);
    }

    @WebMethod(action = "generateMPX")
    public String generateMPX(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId") String taskId,@WebParam(name="filterId") String filterId,
                              @WebParam(name="encoding") String encoding) throws Exception {
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // The operation is named generateMPX, but the label given to generate is 'MS Project';
        // changing this string changes what generate receives, not the SOAP operation name.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "MS Project", null, encoding);
    }

    @WebMethod(action = "generateRSS")
    public String generateRSS(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId") String taskId,@WebParam(name="filterId") String filterId,
                              @WebParam(name="encoding") String encoding) throws Exception{
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // Follows the same steps as exportXML and differs only in the 'RSS' format label.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "RSS", null, encoding);
    }

    @WebMethod(action = "generateXMLTree")
    public String generateXMLTree(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId") String taskId,@WebParam(name="filterId") String filterId,
                                  @WebParam(name="encoding") String encoding) throws Exception{
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // 'XML Tree' is a different label from plain 'XML', so the two operations reach generate
        // with different formats.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "XML Tree", null, encoding);
    }

    @WebMethod(action = "generateKlip")
    public String generateKlip(@WebParam(name="sessionId") String sessionId,@WebParam(name="taskId") String taskId,@WebParam(name="filterId") String filterId,
                               @WebParam(name="encoding") String encoding) throws Exception {
        TaskFValue taskFValue = AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(SessionManager.getInstance().getSessionContext(sessionId), filterId).getFValue();
        // Passes the 'Klip' label with no delimiter, as every operation other than CSV does.
        return manager.generate(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), taskFValue, "Klip", null, encoding);
    }

}
