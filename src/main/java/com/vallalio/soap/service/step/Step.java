/*
 * Exposes four SOAP operations that each turn the caller's sessionId into a session context
 * through the SessionManager singleton and then delegate to one shared secured step adapter
 * manager. Every id argument is passed through Null.beNull before it reaches the manager. The
 * three list operations turn each secured result into its SOAP bean with getSOAP and return the
 * beans as an array. getNextStatus converts a single result the same way. Any exception from the
 * session lookup or the manager propagates out of the operation unchanged.
 */
package com.vallalio.soap.service.step;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredMstatusBean;
import com.vallalio.secured.SecuredPrstatusBean;
import com.vallalio.secured.SecuredUserBean;
import com.vallalio.securedkernel.SecuredStepAdapterManager;
import com.vallalio.soap.bean.MstatusBean;
import com.vallalio.soap.bean.PrstatusBean;
import com.vallalio.soap.bean.StatusBean;
import com.vallalio.soap.bean.UserBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name="Step")
public class Step {
    /**
     * Set once when each Step instance is constructed, from the AdapterManager singleton; all four
     * operations go through this one reference.
     */
    private SecuredStepAdapterManager manager = AdapterManager.getInstance().getSecuredStepAdapterManager();

    @WebMethod(action="getAvailableMstatusList")
    public MstatusBean[] getAvailableMstatusList(@WebParam(name="sessionId") java.lang.String sessionId, @WebParam(name="taskId") java.lang.String taskId) throws Exception {
        // Secured beans are never returned to the client directly; each one is converted with
        // getSOAP before it is collected.
        ArrayList<MstatusBean> result = new ArrayList<MstatusBean>();
        // The session context is resolved before the manager call, so a failing lookup throws
        // before any status list is fetched.
        for (SecuredMstatusBean b : manager.getAvailableMstatusList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId))) {
            result.add(b.getSOAP());
        }
        // When the list is empty, toArray returns an empty array. This method never returns null.
        return result.toArray(new MstatusBean[0]);
    }

    @WebMethod(action="getTaskEditHandlerList")
    public UserBean[] getTaskEditHandlerList(@WebParam(name="sessionId") java.lang.String sessionId, @WebParam(name="taskId") java.lang.String taskId) throws Exception {
        ArrayList<UserBean> result = new ArrayList<UserBean>();
        for (SecuredUserBean b : manager.getTaskEditHandlerList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId))) {
            result.add(b.getSOAP());
        }
        // Unlike getAvailableMstatusList, an empty result here becomes null rather than an empty
        // array, so a caller of these operations must handle both forms.
        if (result.isEmpty()) {
            return null;
        } else {
            // With exactly one handler, toArray overwrites the single slot of the seed array; with
            // two or more, it allocates a new array of the right size. In neither case does the
            // placeholder UserBean reach the caller.
            return result.toArray(new UserBean[]{new UserBean()});
        }
    }

    @WebMethod(action="getTaskEditGroupHandlerList")
    public PrstatusBean[] getTaskEditGroupHandlerList(@WebParam(name="sessionId") java.lang.String sessionId, @WebParam(name="taskId") java.lang.String taskId, @WebParam(name="categoryId") java.lang.String categoryId) throws Exception {
        ArrayList<PrstatusBean> result = new ArrayList<PrstatusBean>();
        for (SecuredPrstatusBean b : manager.getTaskEditGroupHandlerList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(categoryId))) {
            result.add(b.getSOAP());
        }
        // Same null-on-empty rule and one-slot seed as getTaskEditHandlerList; categoryId is
        // passed to the manager as a third argument after taskId.
        if (result.isEmpty()) {
            return null;
        } else {
            return result.toArray(new PrstatusBean[]{new PrstatusBean()});
        }
    }

    @WebMethod(action="getNextStatus")
    public StatusBean getNextStatus(@WebParam(name="sessionId") java.lang.String sessionId, @WebParam(name="taskId") java.lang.String taskId, @WebParam(name="mstatusId") java.lang.String mstatusId) throws Exception {
        // The manager's single result is converted with getSOAP and returned as is; there is no
        // list handling here.
        return manager.getNextStatus(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(mstatusId)).getSOAP();
    }

}
