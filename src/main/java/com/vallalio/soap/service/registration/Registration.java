/*
 * Exposes registration operations as SOAP web methods that forward to one secured registration
 * adapter manager. Session-bound calls first resolve a session context from the sessionId
 * parameter, then pass it to the manager with the other arguments; ids, but not names, go through
 * Null.beNull on the way. The two list methods build RegistrationBean arrays differently: the
 * session list calls each bean's getSOAP(), while the public list copies fields from model objects
 * one by one.
 */
package com.vallalio.soap.service.registration;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredRegistrationBean;
import com.vallalio.securedkernel.SecuredRegistrationAdapterManager;
import com.vallalio.soap.bean.RegistrationBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "Registration")
public class Registration {
    /**
     * Fetched once per endpoint instance from the AdapterManager singleton and shared by every web
     * method below.
     */
    private SecuredRegistrationAdapterManager manager = AdapterManager.getInstance().getSecuredRegistrationAdapterManager();

    @WebMethod(action = "createRegistration")
    public String createRegistration(@WebParam(name = "sessionId")String sessionId,
                                     @WebParam(name = "id" )String id,
                                     @WebParam(name = "name" )String name,
                                     @WebParam(name = "prstatusId" )String prstatusId) throws Exception {
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);
        // Returns whatever id string the manager produces; id and prstatusId go through
        // Null.beNull, while name is passed on as received.
        return manager.createRegistration(sessionContext, Null.beNull(id), name, Null.beNull(prstatusId));
    }

    @WebMethod(action = "deleteRegistration")
    public void deleteRegistration(@WebParam(name = "sessionId")String sessionId,
                                   @WebParam(name = "registrationId")String registrationId) throws Exception {
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId); 
        manager.deleteRegistration(sessionContext, Null.beNull(registrationId));
    }

    @WebMethod(action = "updateRegistration")
    public void updateRegistration(@WebParam(name = "sessionId")String sessionId,
                                   @WebParam(name = "registrationId" )String registrationId,
                                   @WebParam(name = "name" )String name,
                                   @WebParam(name = "statusId" )String statusId,
                                   @WebParam(name = "child" )int child,
                                   @WebParam(name = "expire" )int expire,
                                   @WebParam(name = "categoryId" )String categoryId,                                    
                                   @WebParam(name = "priv" )boolean priv) throws Exception {
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);
        // child, expire and priv are primitives, so an omitted element reaches the manager as 0 or
        // false rather than as a missing value.
        manager.updateRegistration(sessionContext, Null.beNull(registrationId), name, Null.beNull(statusId), child, expire, Null.beNull(categoryId), priv);
    }

    @WebMethod(action = "getRegistrationList")
    public RegistrationBean[] getRegistrationList(@WebParam(name = "sessionId")String sessionId,
                                                  @WebParam(name = "taskId" )String taskId) throws Exception {
        ArrayList<RegistrationBean> result = new ArrayList<>();
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);
        List list = manager.getRegistrationList(sessionContext, Null.beNull(taskId));
        for (Object aList : list) {
            // Elements of the raw list are cast to SecuredRegistrationBean and converted with
            // getSOAP(); an element of another type throws ClassCastException.
            SecuredRegistrationBean registrationBean = (SecuredRegistrationBean) aList;
            result.add(registrationBean.getSOAP());
        }
        // An empty result returns null, not an empty array. Otherwise the one-element seed array
        // only fixes the type: with one result toArray overwrites its slot, and with three it
        // allocates a new array of length 3, so the seeded bean never appears.
        if (result.isEmpty()) return null;
        else return result.toArray(new RegistrationBean[]{new RegistrationBean()});
    }

    @WebMethod(action = "getPublicRegistrationList")
    public RegistrationBean[] getPublicRegistrationList() throws Exception {
        // This one-argument overload takes no session, and its elements are cast to the model
        // Registration class instead.
        List registrations = manager.getRegistrationList(null);
        // Sized up front, so an empty list yields a zero-length array rather than null.
        RegistrationBean[] result = new RegistrationBean[registrations.size()];
        int i=0;
        for (Object aRegistrations : registrations) {
            com.vallalio.model.Registration registration = (com.vallalio.model.Registration) aRegistrations;
            RegistrationBean bean = new RegistrationBean();
            // The category, prstatus, task and user of each registration are dereferenced for
            // their ids, so all four must be set or a NullPointerException follows.
            bean.setCategoryId(registration.getCategory().getId());
            bean.setChildAllowed(registration.getChildAllowed());
            bean.setExpireDays(registration.getExpireDays());
            bean.setId(registration.getId());
            bean.setName(registration.getName());
            bean.setPrstatusId(registration.getPrstatus().getId());
            bean.setTaskId(registration.getTask().getId());
            bean.setUserId(registration.getUser().getId());
            // Only a stored value of 1 maps to true; 0 or 2 both become false.
            bean.setPriv(registration.getPriv() == 1);
            result[i]=bean;
            i++;
        }
        return result;
    }

    @WebMethod(action = "register")
    public void register(@WebParam(name = "login")String login,
                         @WebParam(name = "name" )String name,
                         @WebParam(name = "email" )String email,
                         @WebParam(name = "locale" )String locale,
                         @WebParam(name = "timezone" )String timezone,
                         @WebParam(name = "company" )String company,
                         @WebParam(name = "registrationId")String registrationId) throws Exception {
        // Passes null as the session context, so registering needs no sessionId.
        manager.register(null, login, name, email, locale, timezone, company, Null.beNull(registrationId));
    }
}
