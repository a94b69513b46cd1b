/*
 * Publishes source-control queries as a SOAP service. Each operation turns the caller's sessionId
 * into a session context through SessionManager and passes it, with the task or diff arguments, to
 * the shared secured adapter manager. The two commit operations copy the manager's
 * SecuredCommitBean results into CommitBean transport objects. They choose how to read changed
 * paths by asking isDiff for the same session and task. isUseSCM alone needs no session and reads
 * the global Config.
 */
package com.vallalio.soap.service.scm;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.session.SessionManager;
import com.vallalio.secured.SecuredCommitBean;
import com.vallalio.securedkernel.SecuredSCMAdapterManager;
import com.vallalio.soap.bean.CommitBean;
import com.vallalio.startup.Config;
import com.vallalio.tools.Null;
import com.vallalio.tools.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "SCM")
public class SCM {

    /**
     * Fetched once per SCM instance from the AdapterManager singleton and used by every operation
     * except isUseSCM.
     */
    private SecuredSCMAdapterManager manager = AdapterManager.getInstance().getSecuredSCMAdapterManager();

    @WebMethod(action = "isTaskWithSCM")
    public boolean isTaskWithSCM(@WebParam(name="sessionId") String sessionId, @WebParam(name="taskId") String taskId) throws Exception {
        return manager.isTaskWithSCM(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
    }

    /**
     * Exposed under the SOAP action isDiff, while the Java method and its jaxws wrapper beans are
     * named isSVN. The answer is the manager's isDiff for the session and task.
     */
    @WebMethod(action = "isDiff")
    public boolean isSVN(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        return manager.isDiff(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
    }

    @WebMethod(action = "isUseSCM")
    public boolean isUseSCM() throws Exception{
        return Config.getInstance().isUseSCM();
    }

    
    /**
     * Returns null, not an empty array, when the manager yields no commits. Otherwise it returns
     * one CommitBean per SecuredCommitBean, in the manager's iteration order.
     */
    @WebMethod(action = "getCommitsForTask")
    public CommitBean[] getCommitsForTask(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<CommitBean> commitBeans = new ArrayList<CommitBean>();
        for (SecuredCommitBean bean : manager.getCommitsForTask(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId))) {
            CommitBean commitBean = new CommitBean();
            commitBean.setAuthor(bean.getAuthorLogin());
            commitBean.setDate(bean.getDate());
            commitBean.setMessage(bean.getMessage());
            commitBean.setRevision(bean.getRevision());
            String[] changedPaths;
            String[] changedPathTypes;
            // isDiff is asked again for every commit. When it is true, each changed-path entry
            // must be a Pair: its key becomes the path and its value the type, so both arrays
            // share indexes, and the third entry's path and type both sit at index 2.
            if (manager.isDiff(SessionManager.getInstance().getSessionContext(sessionId), taskId)) {
                changedPaths = new String[bean.getChangedPath().size()];
                changedPathTypes = new String[bean.getChangedPath().size()];
                for (int i = 0; i<bean.getChangedPath().size(); i++) {
                    Pair path = (Pair) bean.getChangedPath().get(i);
                    changedPaths[i] = path.getKey();
                    changedPathTypes[i] = path.getValue();
                }
            } else {
                // Otherwise the entries must be Strings, or toArray throws ArrayStoreException.
                // For a single path the one-slot array is reused. For no paths the result is one
                // null entry, because toArray nulls the slot after the last element. The types
                // array has the same length, all null.
                changedPaths = bean.getChangedPath().toArray(new String[]{""});
                changedPathTypes = new String[changedPaths.length];
            }
            commitBean.setChangedPath(changedPaths);
            commitBean.setChangedPathTypes(changedPathTypes);
            commitBeans.add(commitBean);
        }
        if (commitBeans.isEmpty()) return null;
        // The list is non-empty here. The one-element seed array is therefore filled when there is
        // exactly one commit and replaced by a new array otherwise, so the seed CommitBean never
        // reaches the caller.
        return commitBeans.toArray(new CommitBean[]{new CommitBean()});
    }

    /**
     * Same conversion as getCommitsForTask, but the commits come from the manager's repository
     * query for the task.
     */
    @WebMethod(action = "getCommitsForRepository")
    public CommitBean[] getCommitsForRepository(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<CommitBean> commitBeans = new ArrayList<CommitBean>();
        for (SecuredCommitBean bean : manager.getCommitsForRepository(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId))) {
            CommitBean commitBean = new CommitBean();
            commitBean.setAuthor(bean.getAuthorLogin());
            commitBean.setDate(bean.getDate());
            commitBean.setMessage(bean.getMessage());
            commitBean.setRevision(bean.getRevision());
            String[] changedPaths;
            String[] changedPathTypes;
            if (manager.isDiff(SessionManager.getInstance().getSessionContext(sessionId), taskId)) {
                changedPaths = new String[bean.getChangedPath().size()];
                changedPathTypes = new String[bean.getChangedPath().size()];
                for (int i = 0; i<bean.getChangedPath().size(); i++) {
                    Pair path = (Pair) bean.getChangedPath().get(i);
                    changedPaths[i] = path.getKey();
                    changedPathTypes[i] = path.getValue();
                }
            } else {
                changedPaths = bean.getChangedPath().toArray(new String[]{""});
                changedPathTypes = new String[changedPaths.length];
            }
            commitBean.setChangedPath(changedPaths);
            commitBean.setChangedPathTypes(changedPathTypes);
            commitBeans.add(commitBean);
        }
        if (commitBeans.isEmpty()) return null;
        return commitBeans.toArray(new CommitBean[]{new CommitBean()});
    }


    /**
     * Only connectionName goes through Null.beNull; diffURI and revision reach the manager exactly
     * as received.
     */
    @WebMethod(action = "getDiff")
    public String getDiff(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "diffURI") String diffURI, @WebParam(name = "revision") String revision, @WebParam(name = "connectionName") String connectionName) throws Exception {
        return manager.getDiff(SessionManager.getInstance().getSessionContext(sessionId), diffURI, revision, Null.beNull(connectionName));
    }
}
