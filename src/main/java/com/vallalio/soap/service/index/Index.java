/*
 * A SOAP service that answers four lookups: the tasks or users linked to a given task or user,
 * grouped by UDF value. Each method first checks that the task or user id resolves in the caller's
 * session context. It then asks the shared secured index adapter manager for an EggBasket that
 * maps each UDF value to a list of linked items. Each group is converted to SOAP beans and packed
 * into a reference bean. The method returns null when the id does not resolve or no groups come
 * back.
 */
package com.vallalio.soap.service.index;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.secured.SecuredUserBean;
import com.vallalio.securedkernel.SecuredIndexAdapterManager;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.soap.bean.TaskReferenceBean;
import com.vallalio.soap.bean.UserBean;
import com.vallalio.soap.bean.UserReferenceBean;
import com.vallalio.tools.EggBasket;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "Index")
public class Index {

    /**
     * Resolved once, when the service instance is built, and shared by all four methods. Every
     * lookup of referenced items goes through it, while the existence checks go through the
     * separate find adapter manager.
     */
    private SecuredIndexAdapterManager manager = AdapterManager.getInstance().getSecuredIndexAdapterManager();

    @WebMethod(action = "getReferencedTasksForTask")
    public TaskReferenceBean[] getReferencedTasksForTask(
            @WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "taskId") String taskId) throws Exception {
        // If the lookup finds nothing in this session's context, control skips to the final
        // return, so an unknown task id yields null rather than an empty array. The session
        // context is fetched again for the wrapper below, so the check and the query each resolve
        // the session separately.
        if (AdapterManager.getInstance().getSecuredFindAdapterManager().findTaskById(SessionManager.getInstance().getSessionContext(sessionId), taskId) != null) {
            ArrayList<TaskReferenceBean> result = new ArrayList<TaskReferenceBean>();
            // The task id goes through Null.beNull before it is wrapped together with the session
            // context. The entrySet types below show that each key is a UDF value and each value
            // is the list of tasks linked through it.
            EggBasket<SecuredUDFValueBean, SecuredTaskBean> values = manager.getReferencedTasksForTask(new SecuredTaskBean(Null.beNull(taskId), SessionManager.getInstance().getSessionContext(sessionId)));
            // A single set is reused for every group. As a HashSet, it drops tasks whose SOAP
            // beans are equal and does not keep the list order.
            Set<TaskBean> tasks = new HashSet<TaskBean>();
            for (Map.Entry<SecuredUDFValueBean, List<SecuredTaskBean>> entry : values.entrySet()) {
                List<SecuredTaskBean> nextValue = entry.getValue();
                for (SecuredTaskBean aTask : nextValue) {
                    tasks.add(aTask.getSOAP());
                }
                TaskReferenceBean referenceBean = new TaskReferenceBean();
                referenceBean.setUdf(entry.getKey().getSOAP());
                // Passing a one-slot array means a group with one task is written into that slot.
                // A group of three gets a new array of length three. An empty group gets back the
                // one-slot array with its slot set to null.
                referenceBean.setTasks(tasks.toArray(new TaskBean[]{new TaskBean()}));
                result.add(referenceBean);
                // Without this clear, tasks from earlier UDF groups would also appear in every
                // later group's array.
                tasks.clear();
            }
            // No groups gives null, the same answer as for an unknown task. Callers cannot tell
            // the two cases apart from the result.
            if (!result.isEmpty()) {
                return result.toArray(new TaskReferenceBean[]{new TaskReferenceBean()});
            } else return null;
        }
        return null;
    }

    @WebMethod(action = "getReferencedUsersForTask")
    public UserReferenceBean[] getReferencedUsersForTask(
            @WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "taskId") String taskId) throws Exception {
        // This follows the same flow as getReferencedTasksForTask, but it collects users linked to
        // the task and places them in a reused UserBean set.
        if (AdapterManager.getInstance().getSecuredFindAdapterManager().findTaskById(SessionManager.getInstance().getSessionContext(sessionId), taskId) != null) {
            ArrayList<UserReferenceBean> result = new ArrayList<UserReferenceBean>();
            EggBasket<SecuredUDFValueBean, SecuredUserBean> values = manager.getReferencedUsersForTask(new SecuredTaskBean(Null.beNull(taskId), SessionManager.getInstance().getSessionContext(sessionId)));
            Set<UserBean> users = new HashSet<UserBean>();
            for (Map.Entry<SecuredUDFValueBean, List<SecuredUserBean>> entry : values.entrySet()) {
                List<SecuredUserBean> nextValue = entry.getValue();
                for (SecuredUserBean aUser : nextValue) {
                    users.add(aUser.getSOAP());
                }
                UserReferenceBean referenceBean = new UserReferenceBean();
                referenceBean.setUdf(entry.getKey().getSOAP());
                referenceBean.setUsers(users.toArray(new UserBean[]{new UserBean()}));
                result.add(referenceBean);
                // The clear is needed here for the same reason: it keeps the users of one UDF
                // group out of the next group's array.
                users.clear();
            }
            if (!result.isEmpty()) {
                return result.toArray(new UserReferenceBean[]{new UserReferenceBean()});
            } else return null;
        }
        return null;
    }

    @WebMethod(action = "getReferencedTasksForUser")
    public TaskReferenceBean[] getReferencedTasksForUser(
            @WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "userId") String userId) throws Exception {
        // Same flow as above, but the existence check uses findUserById and the query starts from
        // a user wrapped with its session context.
        if (AdapterManager.getInstance().getSecuredFindAdapterManager().findUserById(SessionManager.getInstance().getSessionContext(sessionId), userId) != null) {
            ArrayList<TaskReferenceBean> result = new ArrayList<TaskReferenceBean>();
            EggBasket<SecuredUDFValueBean, SecuredTaskBean> values = manager.getReferencedTasksForUser(new SecuredUserBean(Null.beNull(userId), SessionManager.getInstance().getSessionContext(sessionId)));
            Set<TaskBean> tasks = new HashSet<TaskBean>();
            for (Map.Entry<SecuredUDFValueBean, List<SecuredTaskBean>> entry : values.entrySet()) {
                List<SecuredTaskBean> nextValue = entry.getValue();
                for (SecuredTaskBean aTask : nextValue) {
                    tasks.add(aTask.getSOAP());
                }
                TaskReferenceBean referenceBean = new TaskReferenceBean();
                referenceBean.setUdf(entry.getKey().getSOAP());
                referenceBean.setTasks(tasks.toArray(new TaskBean[]{new TaskBean()}));
                result.add(referenceBean);
                tasks.clear();
            }
            if (!result.isEmpty()) {
                return result.toArray(new TaskReferenceBean[]{new TaskReferenceBean()});
            } else return null;
        }
        return null;
    }

    @WebMethod(action = "getReferencedUsersForUser")
    public UserReferenceBean[] getReferencedUsersForUser(
            @WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "userId") String userId) throws Exception {
        // This variant starts from a user and returns the users linked to that user. It returns
        // null for an unknown user or when no groups come back.
        if (AdapterManager.getInstance().getSecuredFindAdapterManager().findUserById(SessionManager.getInstance().getSessionContext(sessionId), userId) != null) {
            ArrayList<UserReferenceBean> result = new ArrayList<UserReferenceBean>();
            EggBasket<SecuredUDFValueBean, SecuredUserBean> values = manager.getReferencedUsersForUser(new SecuredUserBean(Null.beNull(userId), SessionManager.getInstance().getSessionContext(sessionId)));
            Set<UserBean> users = new HashSet<UserBean>();
            for (Map.Entry<SecuredUDFValueBean, List<SecuredUserBean>> entry : values.entrySet()) {
                List<SecuredUserBean> nextValue = entry.getValue();
                for (SecuredUserBean aUser : nextValue) {
                    users.add(aUser.getSOAP());
                }
                UserReferenceBean referenceBean = new UserReferenceBean();
                referenceBean.setUdf(entry.getKey().getSOAP());
                referenceBean.setUsers(users.toArray(new UserBean[]{new UserBean()}));
                result.add(referenceBean);
                users.clear();
            }
            if (!result.isEmpty()) {
                return result.toArray(new UserReferenceBean[]{new UserReferenceBean()});
            } else return null;
        }
        return null;
    }


}
