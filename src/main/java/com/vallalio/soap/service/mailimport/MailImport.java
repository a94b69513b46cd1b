/*
 * Exposes mail import settings as a SOAP service. Each operation first resolves the caller's
 * session context from the session id through SessionManager, then delegates to one shared
 * SecuredMailImportAdapterManager. The two list operations convert each SecuredMailImportBean into
 * its SOAP MailImportBean form and return an array, or null when nothing is found.
 */
package com.vallalio.soap.service.mailimport;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredMailImportBean;
import com.vallalio.securedkernel.SecuredMailImportAdapterManager;
import com.vallalio.soap.bean.MailImportBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name="MailImport")
public class MailImport {

    /**
     * Obtained once per service instance from the AdapterManager singleton; every operation below
     * goes through it.
     */
    private SecuredMailImportAdapterManager manager = AdapterManager.getInstance().getSecuredMailImportAdapterManager();

    @WebMethod(action = "findUserAttachmentById")
    public void deleteMailImport(@WebParam(name = "sessionId") String sessionId,@WebParam(name = "mailImportId") String id) throws Exception {
        // Nothing is caught here, so any exception from the session lookup or the manager reaches
        // the SOAP caller.
        manager.deleteMailImport(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(id));
    }

    @WebMethod(action = "findUserAttachmentById")
    public void updateMailImport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "mailImportId") String id, @WebParam(name = "name") String name, @WebParam(name = "keywords") String keywords, @WebParam(name = "searchIn") int permission, @WebParam(name = "order") int order, @WebParam(name = "categoryId") String categoryId, @WebParam(name = "mStatusId") String mStatusId, @WebParam(name = "domain") String domain, @WebParam(name = "active") boolean active, @WebParam(name = "importUnknown") boolean importUnknown) throws Exception {
        // The int named permission is published as searchIn. Ids go through Null.beNull, while
        // name, keywords and domain are passed exactly as received.
        manager.updateMailImport(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(id), name, keywords, permission, order, Null.beNull(categoryId), Null.beNull(mStatusId), domain, active, importUnknown);
    }

    @WebMethod(action = "findUserAttachmentById")
    public String createMailImport(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "name") String name, @WebParam(name = "taskId") String taskId, @WebParam(name = "keywords") String keywords, @WebParam(name = "searchIn") int permission, @WebParam(name = "order") int order, @WebParam(name = "categoryId") String categoryId, @WebParam(name = "mStatusId") String mStatusId, @WebParam(name = "domain") String domain, @WebParam(name = "active") boolean active, @WebParam(name = "importUnknown") boolean importUnknown) throws Exception {
        return manager.createMailImport(SessionManager.getInstance().getSessionContext(sessionId), name, Null.beNull(taskId), keywords, permission, order, Null.beNull(categoryId), Null.beNull(mStatusId), domain, active, importUnknown);
    }

    @WebMethod(action = "findUserAttachmentById")
    public MailImportBean[] getMailImportId(@WebParam(name="sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List mailImport = new ArrayList();
        // taskId reaches the manager as received, without the Null.beNull call used on ids
        // elsewhere.
        List list = manager.getAllAvailableMailImportList(SessionManager.getInstance().getSessionContext(sessionId), taskId);
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            // Every list entry must be a SecuredMailImportBean, or this cast throws
            // ClassCastException.
            SecuredMailImportBean mailImportBean = (SecuredMailImportBean) iterator.next();
            mailImport.add(mailImportBean.getSOAP());
        }
        // An empty result yields null rather than a zero-length array.
        if (mailImport.isEmpty()) return null;
        // The one-element seed array fits only when exactly one bean was collected, and then
        // toArray fills it in place. For three beans, toArray allocates a new array of length
        // three, so the result length always equals the bean count.
        return (MailImportBean[])mailImport.toArray(new MailImportBean[] {new MailImportBean()});

    }

    @WebMethod(action = "findUserAttachmentById")
    public MailImportBean[] getAllMailImportList(@WebParam(name="sessionId") String sessionId) throws Exception {
        ArrayList mailImport = new ArrayList();
        // Same conversion as getMailImportId, but with no task filter.
        List list = manager.getAllMailImportList(SessionManager.getInstance().getSessionContext(sessionId));
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            SecuredMailImportBean mailImportBean = (SecuredMailImportBean) iterator.next();
            mailImport.add(mailImportBean.getSOAP());
        }
        if (mailImport.isEmpty()) return null;
        return (MailImportBean[])mailImport.toArray(new MailImportBean[] {new MailImportBean()});

    }


}
