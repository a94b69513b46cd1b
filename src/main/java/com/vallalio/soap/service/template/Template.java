/*
 * Exposes template operations as a SOAP web service. Each operation first turns the caller's
 * session id into a session context, then forwards that context and the other request values to
 * one shared template adapter manager. Delete and update return nothing, and create returns the
 * identifier string the manager produces. The two list operations convert each secured bean the
 * manager returns into its SOAP bean form. Every operation declares Exception, so failures from
 * the session lookup or the manager propagate to the caller.
 */
package com.vallalio.soap.service.template;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredTemplateBean;
import com.vallalio.securedkernel.SecuredTemplateAdapterManager;
import com.vallalio.soap.bean.TemplateBean;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@SuppressWarnings({"DuplicateThrows"})
@WebService(name = "Template")
public class Template {

    // Fetched from the adapter manager singleton once, when each Template instance is built; every
    // operation below calls through this reference.
    private SecuredTemplateAdapterManager manager=AdapterManager.getInstance().getSecuredTemplateAdapterManager();

    public Template() {

    }

    @WebMethod(action = "deleteTemplate")
    public void deleteTemplate(@WebParam (name="sessionId") String sessionId, @WebParam (name="templateId") String templateId) throws Exception {
        // The session id is resolved afresh on each call, so this class keeps no per-session state
        // between requests.
        manager.deleteTemplate(SessionManager.getInstance().getSessionContext(sessionId), templateId);
    }

    @WebMethod(action = "updateTemplate")
    public void updateTemplate(@WebParam (name="sessionId") String sessionId,
                               @WebParam (name="templateId") String templateId,
                               @WebParam (name="name") String name,
                               @WebParam (name="description") String description,
                               @WebParam (name="userId") String userId,
                               @WebParam (name="folder") String folder,
                               @WebParam (name="active") Integer active) throws Exception {
        manager.updateTemplate(SessionManager.getInstance().getSessionContext(sessionId), templateId, name, description, userId, folder, active);
    }

    @WebMethod(action = "createTemplate")
    public String createTemplate(@WebParam (name="sessionId") String sessionId,
                                 @WebParam (name="name") String name,
                                 @WebParam (name="description") String description,
                                 @WebParam (name="taskId") String taskId,
                                 @WebParam (name="userId") String userId,
                                 @WebParam (name="code") String code,
                                 @WebParam (name="active") Integer active) throws Exception {
        return manager.createTemplate(SessionManager.getInstance().getSessionContext(sessionId), name,description,taskId,userId,code, active);
    }

    @WebMethod(action = "getTemplateList")
    public TemplateBean[] getTemplateList(@WebParam (name="sessionId") String sessionId,
                                     @WebParam (name="taskId") String taskId) throws Exception {
        List<TemplateBean> result = new ArrayList<TemplateBean>();
        List<SecuredTemplateBean> template = manager.getTemplateList(SessionManager.getInstance().getSessionContext(sessionId), taskId);
        // Converts each secured bean with getSOAP, keeping the order in which the manager returned
        // them.
        for (SecuredTemplateBean group: template) {
            result.add(group.getSOAP());
        }
        // An empty result becomes null rather than a zero-length array, so SOAP callers must treat
        // a missing result as no templates.
        if (result.isEmpty()) {
            return null;
        } else {
            // toArray fills the one-slot array only when exactly one bean was found, replacing its
            // placeholder. For three beans it allocates a new array of length 3 instead, so the
            // placeholder never reaches the caller.
            return result.toArray(new TemplateBean[]{new TemplateBean()});
        }
    }

    @WebMethod(action = "getAllTemplatesList")
    public TemplateBean[] getAllTemplatesList(@WebParam (name="sessionId") String sessionId,
                                             @WebParam (name="taskId") String taskId) throws Exception {
        List<TemplateBean> result = new ArrayList<TemplateBean>();
        // Same conversion and empty-to-null rule as getTemplateList, but the list comes from the
        // manager's getAllTemplatesList for the given task.
        List<SecuredTemplateBean> template = manager.getAllTemplatesList(SessionManager.getInstance().getSessionContext(sessionId), taskId);
        for (SecuredTemplateBean group: template) {
            result.add(group.getSOAP());
        }
        if (result.isEmpty()) {
            return null;
        } else {
            return result.toArray(new TemplateBean[]{new TemplateBean()});
        }
    }
}
