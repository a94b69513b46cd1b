/*
 * Exposes task operations as a SOAP web service named Task. Each web method resolves the caller's
 * SessionContext from the sessionId and passes the work to one of several collaborators: the
 * secured task adapter, TriggerManager, KernelManager, or the CSVImport name lookups. Results come
 * back as secured beans and are converted into SOAP beans with getSOAP. The create and update
 * methods share input conventions: a deadline of -1 means none, and UDF names and values arrive as
 * parallel arrays that are paired by index into a map. importTask resolves readable names into ids
 * and records failures as numeric codes in the instance's taskErrors list, which each import
 * replaces and getTaskErrors returns.
 */
package com.vallalio.soap.service.task;

import com.vallalio.app.Slider;
import com.vallalio.app.TriggerManager;
import com.vallalio.app.UDFFormFillHelper;
import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.csv.CSVImport;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.SafeString;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTaskFValueBean;
import com.vallalio.secured.SecuredTaskUDFBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.securedkernel.SecuredFindAdapterManager;
import com.vallalio.securedkernel.SecuredTaskAdapterManager;
import com.vallalio.securedkernel.SecuredUDFAdapterManager;
import com.vallalio.soap.bean.PairBean;
import com.vallalio.soap.bean.SimilarTaskBean;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.soap.bean.TaskExtendedBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.soap.bean.TaskSliderBean;
import com.vallalio.soap.bean.UdfBean;
import com.vallalio.soap.bean.UdfValueBean;
import com.vallalio.tools.Null;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@WebService(name="Task")
public class Task {

    /**
     * Codes 101 to 107 are the values importTask appends to taskErrors when a name cannot be
     * resolved. The numbers are not in declaration order: status is 107, while the handler user
     * and submitter are 105 and 106.
     */
    private static final int SUCCESSFULL_ERROR_CODE = 0;
    private static final int TASK_CATEGORY_DOES_NOT_EXIST_ERROR_CODE = 101;
    private static final int TASK_PRIORITY_DOES_NOT_EXIST_ERROR_CODE = 102;
    private static final int TASK_PARENT_DOES_NOT_EXIST_ERROR_CODE = 103;
    private static final int TASK_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE = 104;
    private static final int TASK_STATUS_DOES_NOT_EXIST_ERROR_CODE = 107;
    private static final int TASK_HANDLER_USER_DOES_NOT_EXIST_ERROR_CODE = 105;
    private static final int TASK_SUBMITTER_USER_DOES_NOT_EXIST_ERROR_CODE = 106;

    
    private static Log log = LogFactory.getLog(Task.class);

    /**
     * Holds the codes from the latest importTask. It starts empty, and setTaskErrors can replace
     * it with any list, even null, which getTaskErrors then returns unchanged.
     */
    private ArrayList<Integer> taskErrors = new ArrayList<Integer>();

    /**
     * Fetched once per instance in the constructor and reused by every method that goes through
     * the secured task adapter.
     */
    private SecuredTaskAdapterManager securedTaskAdapterManager;

    /**
     * Replaces the error list wholesale. The next importTask call discards this list and installs
     * a fresh one.
     */
    @WebMethod(action = "setTaskErrors")
    public void setTaskErrors(ArrayList<Integer> taskErrors) {
        this.taskErrors = taskErrors;
    }

    @WebMethod(action = "getTaskErrors")
    public ArrayList<Integer> getTaskErrors() {
        return taskErrors;
    }


    public Task() {
        securedTaskAdapterManager = AdapterManager.getInstance().getSecuredTaskAdapterManager();
    }


    /**
     * Updates an existing task through TriggerManager, including its UDF values. importTask also
     * calls it for a task that already exists, passing sendMail as false.
     */
    @WebMethod(action = "updateTask")
    public void updateTask(@WebParam(name = "sessionId") java.lang.String sessionId,
                           @WebParam(name = "taskId") java.lang.String taskId,
                           @WebParam(name = "shortName") java.lang.String shortName,
                           @WebParam(name = "name") java.lang.String name,
                           @WebParam(name = "description") java.lang.String description,
                           @WebParam(name = "budget") long budget,
                           @WebParam(name = "deadline") long deadline,
                           @WebParam(name = "priorityId") java.lang.String priorityId,
                           @WebParam(name = "parentTaskId") java.lang.String parentTaskId,
                           @WebParam(name = "handlerUserId") java.lang.String handlerUserId,
                           @WebParam(name = "handlerGroupId") java.lang.String handlerGroupId,
                           @WebParam(name = "sendMail") boolean sendMail,
                           @WebParam(name = "udfNames") String[] udfNames,
                           @WebParam(name = "udfValues") String[] udfValues) throws Exception {



        // Uses -1 as the no-deadline marker; any other value, negative ones included, is read as
        // epoch milliseconds. For example, deadline 1000 yields a Calendar one second after the
        // epoch in the default time zone, while -1 passes null on to TriggerManager.
        java.util.Calendar deadlineCalendar = (deadline == -1) ? null : java.util.Calendar.getInstance();
        if (deadlineCalendar != null)
            deadlineCalendar.setTimeInMillis(deadline);

        // UDFs are only collected when both arrays are present. A null array on either side sends
        // an empty map.
        HashMap<String, String> udf = new HashMap<String, String>();
        if (udfNames != null && udfValues != null) {
            // Pairs names and values by index and silently drops the tail of the longer array. For
            // example, names [a, b, c] with values [1, 2] give {a=1, b=2}. A repeated name keeps
            // the value at its last index, because each put overwrites the previous one.
            int minSize = Math.min(udfNames.length, udfValues.length);
            for (int i = 0; i < minSize; i++) {
                udf.put(udfNames[i], udfValues[i]);
            }
        }

        // The id arguments pass through Null.beNull, while shortName, name and description are
        // passed unchanged. The budget is boxed with Long.valueOf.
        TriggerManager.getInstance().updateTask(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), shortName, name, description, Long.valueOf(budget), deadlineCalendar, Null.beNull(priorityId), Null.beNull(parentTaskId), Null.beNull(handlerUserId), Null.beNull(handlerGroupId), sendMail, udf);

    }


    /**
     * Importing of task.
     */

    @WebMethod(action = "importTask")
    public java.lang.String importTask(@WebParam(name = "sessionId") java.lang.String sessionId,
                                       @WebParam(name = "taskNumber") java.lang.String taskNumber,
                                       @WebParam(name = "taskName") java.lang.String taskName,
                                       @WebParam(name = "taskShortName") java.lang.String taskShortName,
                                       @WebParam(name = "taskDescription") java.lang.String taskDescription,
                                       @WebParam(name = "taskBudget") long taskBudget,
                                       @WebParam(name = "taskDeadline") long taskDeadline,
                                       @WebParam(name = "taskPriority") java.lang.String taskPriority,
                                       @WebParam(name = "taskParent") java.lang.String taskParent,
                                       @WebParam(name = "taskHandlerUser") java.lang.String taskHandlerUser,
                                       @WebParam(name = "taskHandlerGroup") java.lang.String taskHandlerGroup,
                                       @WebParam(name = "taskCategory") java.lang.String taskCategory,
                                       @WebParam(name = "taskSubmitter") java.lang.String taskSubmitter,
                                       @WebParam(name = "taskSubmitDate") long taskSubmitDate,
                                       @WebParam(name = "taskUpdateDate") long taskUpdateDate,
                                       @WebParam(name = "taskCloseDate") long taskCloseDate,
                                       @WebParam(name = "taskResolution") java.lang.String taskResolution,
                                       @WebParam(name = "taskStatus") java.lang.String taskStatus,
                                       @WebParam(name = "taskUDFNames") java.lang.String[] taskUDFNames,
                                       @WebParam(name = "taskUDFValues") java.lang.String[] taskUDFValues) throws Exception {
        // The context is resolved once here and reused by every lookup below.
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);

        // each import fills its own list, which getTaskErrors then reads
        ArrayList<Integer> taskErrors = new ArrayList<Integer>();
        this.taskErrors = taskErrors;
        // Stays null unless taskNumber names a task that already exists. A non-null value switches
        // the method from creating a task to updating that task.
        SecuredTaskBean taskFromNumber = null;
        // A null or empty taskNumber means a new task will be created. A non-empty one must match
        // an existing task.
        if (taskNumber != null && taskNumber.length() > 0) {
            String taskId = KernelManager.getTask().findByNumber(taskNumber);
            if (taskId != null)
                taskFromNumber = new SecuredTaskBean(taskId, sessionContext);
            // An unknown task number stops the import at once with code 103 and no other checks,
            // so the returned number is null.
            if (taskFromNumber == null) {

                log.debug("TASK_PARENT_DOES_NOT_EXIST_ERROR_CODE");
                taskErrors.add(TASK_PARENT_DOES_NOT_EXIST_ERROR_CODE);
                return null;
            }
        }

        // Each date uses the same -1 convention as the deadline. Dates left null are passed to the
        // kernel import as absent.
        Calendar deadline = null, submitdate = null, updatedate = null, closedate = null;

        if (taskDeadline != -1) {
            deadline = java.util.Calendar.getInstance();
            deadline.setTimeInMillis(taskDeadline);
        }

        if (taskSubmitDate != -1) {
            submitdate = java.util.Calendar.getInstance();
            submitdate.setTimeInMillis(taskSubmitDate);
        }

        if (taskUpdateDate != -1) {
            updatedate = java.util.Calendar.getInstance();
            updatedate.setTimeInMillis(taskUpdateDate);
        }

        if (taskCloseDate != -1) {
            closedate = java.util.Calendar.getInstance();
            closedate.setTimeInMillis(taskCloseDate);
        }


        // The parent is searched first by task number and then by name. An empty or null
        // taskParent resolves to no parent without adding an error.
        String parentId = CSVImport.findTaskIdByNumber(sessionContext, taskParent);


        if (parentId == null)
            parentId = CSVImport.findTaskIdByName(sessionContext, taskParent);
        // An unresolved parent is recorded as 103 but does not return here, so later checks can
        // add their own codes to the same list.
        if (parentId == null && (taskParent != null) && (taskParent.length() != 0)) {
            log.debug("TASK_PARENT_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_PARENT_DOES_NOT_EXIST_ERROR_CODE);
        }

        // Built with the same index pairing as updateTask. The map is only applied when a new task
        // is created; the update path passes the raw arrays instead.
        HashMap<String, String> udfMap = new HashMap<String, String>();
        if (taskUDFNames != null && taskUDFValues != null) {
            for (int i = 0; i < Math.min(taskUDFNames.length, taskUDFValues.length); i++) {
                udfMap.put(taskUDFNames[i], taskUDFValues[i]);
            }
        }

        // The category name is looked up relative to the resolved parent. This is the only lookup
        // whose failure ends a new import immediately, with code 101.
        String categoryId = CSVImport.findCategoryIdByName(sessionContext, taskCategory, parentId);
        if (categoryId == null) {
            if (taskFromNumber == null) {
                log.debug("TASK_CATEGORY_DOES_NOT_EXIST_ERROR_CODE");
                taskErrors.add(TASK_CATEGORY_DOES_NOT_EXIST_ERROR_CODE);
                return null;
            } else {
                // When updating an existing task, an unknown category name falls back to the
                // task's current category instead of failing.
                categoryId = taskFromNumber.getCategoryId();

            }
        }


        String priorityId = null;
        // Priority is only searched inside a known, non-empty category. With no usable category,
        // priorityId stays null, and a non-empty taskPriority then triggers code 102.
        if (categoryId != null) {
            if (categoryId.length() != 0)
                priorityId = CSVImport.findPriorityIdByNameInCategory(taskPriority, categoryId);
        }
        if (priorityId == null && (taskPriority != null) && (taskPriority.length() != 0)) {
            log.debug("TASK_PRIORITY_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_PRIORITY_DOES_NOT_EXIST_ERROR_CODE);
        }

        // Status and resolution are both resolved by name within the chosen category. A blank name
        // leaves the id null without adding an error.
        String stateId = CSVImport.findStateIdByNameInCategory(taskStatus, categoryId);
        if (stateId == null && (taskStatus != null) && (taskStatus.length() != 0)) {
            log.debug("TASK_STATUS_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_STATUS_DOES_NOT_EXIST_ERROR_CODE);
        }

        String resolutionId = CSVImport.findTaskResolutionIdByNameInCategory(taskResolution, categoryId);
        if (resolutionId == null && (taskResolution != null) && (taskResolution.length() != 0)) {
            log.debug("TASK_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_RESOLUTION_DOES_NOT_EXIST_ERROR_CODE);
        }


        // The handler is tried by login first, and then by name if the login gave null or an empty
        // id. Only a non-empty taskHandlerUser that still resolves to null records code 105.
        String handlerUserId = CSVImport.findUserIdByLogin(sessionContext, taskHandlerUser);

        if (handlerUserId == null || handlerUserId.length() == 0)
            handlerUserId = CSVImport.findUserIdByName(sessionContext, taskHandlerUser);
        if (taskHandlerUser != null && handlerUserId == null && (taskHandlerUser.length() != 0)) {
            log.debug("TASK_HANDLER_USER_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_HANDLER_USER_DOES_NOT_EXIST_ERROR_CODE);
        }

        // The handler group lookup never records an error, so an unknown group simply leaves
        // handlerId null.
        String handlerId = CSVImport.findUserStatusIdByName(sessionContext, taskHandlerGroup);
        // The caller becomes the handler only when no group was supplied at all. For example, with
        // taskHandlerUser "" and taskHandlerGroup null, handlerUserId becomes
        // sessionContext.getUserId(). With group "" instead, no default is applied.
        if (taskHandlerGroup == null) {
            if (handlerUserId == null || handlerUserId.length() == 0)
                handlerUserId = sessionContext.getUserId();
        }

        // The submitter is resolved the same way as the handler: by login, then by name, with code
        // 106 recorded for an unknown non-empty value.
        String submitterId = CSVImport.findUserIdByLogin(sessionContext, taskSubmitter);
        if (submitterId == null || submitterId.length() == 0)
            submitterId = CSVImport.findUserIdByName(sessionContext, taskSubmitter);
        if (taskSubmitter != null && submitterId == null && (taskSubmitter.length() != 0)) {
            log.debug("TASK_SUBMITTER_USER_DOES_NOT_EXIST_ERROR_CODE");
            taskErrors.add(TASK_SUBMITTER_USER_DOES_NOT_EXIST_ERROR_CODE);
        }
        // An unknown named submitter has already produced code 106 and will return below. In
        // practice this default therefore fills in the caller only when taskSubmitter was null or
        // empty.
        if (submitterId == null || submitterId.length() == 0)
            submitterId = sessionContext.getUserId();

        // All the non-fatal codes collected above are reported together. Nothing is written when
        // the list is not empty.
        if (!taskErrors.isEmpty())
            return null;

        String id = null;
        if (taskFromNumber != null) {
            id = taskFromNumber.getId();
            // An update that gives no resolvable parent keeps the existing task's parent.
            if (parentId == null) {
                parentId = taskFromNumber.getParentId();
            }
            // The existing-task path forwards only the editable fields, the raw deadline (where -1
            // is handled inside updateTask) and the raw UDF arrays. The resolved category,
            // submitter, dates, status and resolution are not applied to the existing task.
            updateTask(sessionId, taskFromNumber.getId(), taskShortName, taskName, taskDescription, taskBudget, taskDeadline, priorityId, parentId, handlerUserId, handlerId, false, taskUDFNames, taskUDFValues);
        } else {
            // A new task is created through the kernel with every resolved id. The three text
            // fields are wrapped by SafeString.createSafeString, and the optional dates are passed
            // as null when they were -1.
            id = KernelManager.getTask().importTask(parentId, categoryId, SafeString.createSafeString(taskShortName), SafeString.createSafeString(taskName), SafeString.createSafeString(taskDescription), taskBudget, deadline, priorityId, handlerUserId, handlerId, submitterId, submitdate, updatedate, closedate, stateId, resolutionId);
            if (!(udfMap.isEmpty())) {
                // Each UDF value is stored with a separate call keyed by UDF name. The order
                // follows HashMap iteration, so it is unspecified.
                for (String key : udfMap.keySet()) {
                    String udfval = udfMap.get(key);
                    AdapterManager.getInstance().getSecuredUDFAdapterManager().setTaskUDFValueSimple(sessionContext, id, key, udfval);
                }
            }

        }
        // Both branches leave id set, and the stored task is read back so that its number can be
        // returned to the caller.
        SecuredFindAdapterManager SFAdapter = new SecuredFindAdapterManager();
        SecuredTaskBean task = SFAdapter.findTaskById(sessionContext, id);
        return task.getNumber();
    }


    /**
     * Deletes the task from system.
     * @param sessionId User session.
     * @param taskId Task unique Id.
     *
     */
    @WebMethod(action = "deleteTask")
    public void deleteTask(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") java.lang.String taskId) throws Exception {
        // The task id passes through Null.beNull before the secured adapter deletes it in the
        // caller's context.
        securedTaskAdapterManager.deleteTask(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
    }

    /**
     * Gets the task tree from specified task to specified task down
     * @param sessionId UserSession
     * @param startTaskId Task from
     * @param stopTaskId Task down
     * @return tree.
     */
    @WebMethod(action = "getTaskChain")
    public TaskBean[] getTaskChain(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "startTaskId") String startTaskId, @WebParam(name = "stopTaskId") String stopTaskId ) throws Exception {
        // Converts each secured bean in the chain to its SOAP form, keeping the adapter's order.
        ArrayList<TaskBean> tasks = new ArrayList<TaskBean>();
        ArrayList<SecuredTaskBean>  task = securedTaskAdapterManager.getTaskChain(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(startTaskId), Null.beNull(stopTaskId));
        for (SecuredTaskBean etask : task) {
            tasks.add(etask.getSOAP());
        }
        // An empty chain is returned as null rather than as an empty array, unlike
        // getProjectChildren and getChildrenTasks.
        if(tasks.isEmpty()) {
            return null;
        } else
            return tasks.toArray(new TaskBean[0]);
    }


    /**
     * Finds the task unique Id by QuickGo.
     * @param sessionId User session
     * @param quickGo Quick go.
     * @return taskId.
     */
    @WebMethod(action = "findTaskIdByQuickGo")
    public String findTaskIdByQuickGo(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "quickGo") String quickGo) throws Exception {
        // quickGo is passed as is, without Null.beNull, and the adapter's result is returned
        // directly.
        return securedTaskAdapterManager.findTaskIdByQuickGo(SessionManager.getInstance().getSessionContext(sessionId), quickGo);
    }


    /**
     * Gets the list of task using task filter and pagenumber.
     * @param sessionId User session
     * @param taskId Task unique Id
     * @param filterId Filter unique Id
     * @param withUdf If list contains UDFs
     * @param pageNumber Page number
     * @param order Order.
     * @return task list for filter.
     */
    @WebMethod(action = "getTaskListForFilter")
    public TaskSliderBean getTaskListForFilter(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId, @WebParam(name = "filterId") String filterId, @WebParam(name = "withUdf") boolean withUdf, @WebParam(name = "pageNumber") int pageNumber, @WebParam(name = "order") ArrayList<String> order ) throws Exception {
        // The adapter returns one page as a Slider. Its page number, page size, page count and
        // sort order are copied onto the SOAP bean field by field.
        Slider taskSlider = securedTaskAdapterManager.getTaskList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), Null.beNull(filterId), withUdf, pageNumber, order);

        List<TaskBean> tasks = new ArrayList<TaskBean>();
        TaskSliderBean taskSliderBean = new TaskSliderBean();
        taskSliderBean.setPage(taskSlider.getPage());
        taskSliderBean.setPageSize(taskSlider.getPageSize());

        // The sort order is only set when the slider has one, so the bean's default value stays in
        // place otherwise.
        List<String> sortDesc = taskSlider.getSortorder();
        if(sortDesc != null) taskSliderBean.setSortOrder(sortDesc.toArray(new String[0]));

        taskSliderBean.setPagesCount(taskSlider.getPagesCount());

        // The slider's collection is cast to a list of SecuredTaskBean without a check; any other
        // element type fails here with ClassCastException.
        for (SecuredTaskBean etask : (ArrayList<SecuredTaskBean>) taskSlider.getCol()) {
            tasks.add(etask.getSOAP());
        }
        // An empty page is sent with tasks set to null instead of an empty array.
        taskSliderBean.setTasks(tasks.isEmpty()?null:tasks.toArray(new TaskBean[0]));
        return taskSliderBean;

    }

    /**
     * Gets the list of task using task filter and pagenumber.
     * @param sessionId User session
     * @param taskId Task unique Id
     * @param fvalueBean fValue.
     * @param withUdf If list contains UDFs
     * @param pageNumber Page number
     * @param order Order.
     * @return task list for filter.
     */

    @WebMethod(action = "getTaskList")
    public TaskSliderBean getTaskList(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId, @WebParam(name = "fvalue") TaskFvalueBean fvalueBean, @WebParam(name = "withUdf") boolean withUdf, @WebParam(name = "pageNumber") int pageNumber, @WebParam(name = "order") ArrayList<String> order) throws Exception {
        // Same as getTaskListForFilter, except that the filter comes from the caller's
        // TaskFvalueBean, converted by SecuredTaskFValueBean, instead of a stored filter id.
        TaskFValue fValue = new SecuredTaskFValueBean(fvalueBean, sessionId).getFValueForSoap();

        Slider taskSlider = securedTaskAdapterManager.getTaskList(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId), fValue, withUdf, pageNumber, order);

        List<TaskBean> tasks = new ArrayList<TaskBean>();

        TaskSliderBean taskSliderBean = new TaskSliderBean();
        taskSliderBean.setPage(taskSlider.getPage());
        taskSliderBean.setPageSize(taskSlider.getPageSize());

        List<String> sortDesc = taskSlider.getSortorder();
        if(sortDesc != null) taskSliderBean.setSortOrder(sortDesc.toArray(new String[0]));
        taskSliderBean.setPagesCount(taskSlider.getPagesCount());

        for (SecuredTaskBean etask : (ArrayList<SecuredTaskBean>) taskSlider.getCol()) {
            tasks.add(etask.getSOAP());
        }
        // As in the filter variant, a page with no tasks yields a null tasks array.
        taskSliderBean.setTasks((tasks.isEmpty())?null:tasks.toArray(new TaskBean[0]));
        return taskSliderBean;
    }

    /**
     * Finds the similar task for defined task.
     * @param sessionId User session
     * @param taskId task unique Id
     * @return similar task bean.
     */
    @WebMethod(action = "findSimilar")
    public SimilarTaskBean findSimilar(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        SimilarTaskBean similarTasks = new SimilarTaskBean();
        // Maps each similar task to its float rating. An empty map returns a SimilarTaskBean with
        // neither ratings nor tasks set.
        HashMap<SecuredTaskBean, Float> map = securedTaskAdapterManager.findSimilar(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
        if (!map.isEmpty()) {
            List<Map.Entry> list = new ArrayList(map.entrySet());
            // Sorts the entries by rating in ascending order using ValuesComparator. For example,
            // {A=0.9, B=0.2} becomes [B, A].
            java.util.Collections.sort(list, new Task.ValuesComparator());
            // The two arrays are parallel: ratings[i] belongs to similarTasksArray[i]. Continuing
            // the example, the tasks are [B, A] and the ratings are [0.2, 0.9].
            float[] ratings = new float[list.size()];
            TaskBean similarTasksArray[] = new TaskBean[list.size()];
            int i = 0;
            for (Map.Entry entry: list) {
                similarTasksArray[i] = ((SecuredTaskBean) entry.getKey()).getSOAP();
                ratings[i] = (Float) entry.getValue();
                i++;
            }
            similarTasks.setRatings(ratings);
            similarTasks.setTasks(similarTasksArray);
        }
        return similarTasks;
    }


    /**
     * Checks the persmissions to defined task for defined user session.
     * @param sessionId User session
     * @param taskId Task  unique Id
     * @return true if task allowed by access control list
     */
    @WebMethod(action = "allowedByACL")
    public boolean allowedByACL(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        // Answers directly from the session's ACL check for the task, without going through the
        // task adapter.
        return SessionManager.getInstance().getSessionContext(sessionId).allowedByACL(Null.beNull(taskId));
    }

    /**
     * Finds the task by unique number.
     * @param sessionId User session
     * @param number task unique number
     * @return task bean.
     */
    @WebMethod(action = "findTaskByNumber")
    public TaskBean findTaskByNumber(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "number") String number) throws Exception {
        // Returns null when the adapter finds no task with that number.
        SecuredTaskBean task = securedTaskAdapterManager.findTaskByNumber(SessionManager.getInstance().getSessionContext(sessionId), number);
        if (task != null)
            return task.getSOAP();
        return null;
    }

    /**
      * Finds the task by name.
      * @param sessionId User session
      * @param name Name of task.
      * @return Task bean.
      *
      */
    @WebMethod(action = "findTaskByName")
    public TaskBean findTaskByName(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "name") String name) throws Exception {
        // Uses the same name lookup that importTask applies to parent names. The session is
        // resolved again for the find call, and null is returned if either step finds nothing.
        String id = CSVImport.findTaskIdByName(SessionManager.getInstance().getSessionContext(sessionId), name);
        if (id != null) {
            SecuredTaskBean task = AdapterManager.getInstance().getSecuredFindAdapterManager().findTaskById(SessionManager.getInstance().getSessionContext(sessionId), id);
            if (task != null)
                return task.getSOAP();
        }
        return null;
    }


     /**
     * Gets the list of projects by parent.
     * @param sessionId User session
     * @param taskId Task unique Id  or <null> for localroot
     * @return project list bean.
     */
    @WebMethod(action = "getProjectChildren")
    public TaskBean[] getProjectChildren(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<TaskBean> tasks = new ArrayList<TaskBean>();
        // A null or empty taskId is passed on after Null.beNull. The javadoc describes that case
        // as the local root.
        List<SecuredTaskBean>  task = securedTaskAdapterManager.getProjectChildren(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
        for (SecuredTaskBean etask : task) {
            tasks.add(etask.getSOAP());
        }
        // Unlike getTaskChain, no children gives an empty array, not null.
        return tasks.toArray(new TaskBean[0]);
    }

    /**
     * Gets the child tasks for selected task.
     * @param sessionId User session
     * @param taskId Task unique Id
     * @return List of connected task.
     */
    @WebMethod(action = "getChildrenTasks")
    public TaskBean[] getChildrenTasks(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "taskId") String taskId) throws Exception {
        List<TaskBean> tasks = new ArrayList<TaskBean>();
        ArrayList<SecuredTaskBean>  task = securedTaskAdapterManager.getChildren(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId));
        for (SecuredTaskBean etask : task) {
            tasks.add(etask.getSOAP());
        }
        // No children gives an empty array here too.
        return tasks.toArray(new TaskBean[0]);
    }


    /**
     * Paste task in structure.
     * @param sessionId User session
     * @param parentId Parent id
     * @param tasks Task ids.
     * @param action action
     */
    @WebMethod(action = "pasteTasks")
    public void pasteTasks(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "parentId")String parentId, @WebParam(name = "taskIds")String tasks,@WebParam(name = "operation") String action ) throws Exception {
        // Only parentId goes through Null.beNull. The task id string and the operation name are
        // handed to the adapter unchanged.
        securedTaskAdapterManager.pasteTasks(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(parentId), tasks, action);
    }

    /**
     * Creates the task.
     * @param sessionId User session
     * @param categoryId Category  unique Id
     * @param shortname Task short name
     * @param name Task  name
     * @param description Task description.
     * @param budget Task budget
     * @param deadline Deadline
     * @param priorityId Priority unique Id
     * @param parentId Parent Id
     * @param handlerUserId Handler user  unique Id
     * @param handlerGroupId Handler group unique Id
     * @param udfNames UDF  names.
     * @param udfValues UDF  values.
     * @return task unique Id.
     */
    @WebMethod(action = "createTask")
    public java.lang.String createTask(@WebParam(name = "sessionId") java.lang.String sessionId,
                                       @WebParam(name = "categoryId") java.lang.String categoryId,
                                       @WebParam(name = "shortname") java.lang.String shortname,
                                       @WebParam(name = "name") java.lang.String name,
                                       @WebParam(name = "description") java.lang.String description,
                                       @WebParam(name = "budget") long budget,
                                       @WebParam(name = "deadline") long deadline,
                                       @WebParam(name = "priorityId") java.lang.String priorityId,
                                       @WebParam(name = "parentId") java.lang.String parentId,
                                       @WebParam(name = "handlerUserId") java.lang.String handlerUserId,
                                       @WebParam(name = "handlerGroupId") java.lang.String handlerGroupId,
                                       @WebParam(name = "udfNames") String[] udfNames,
                                       @WebParam(name = "udfValues") String[] udfValues) throws Exception {
        // Delegates with a null start status, so the two create methods share one path.
        return createTaskStatus (sessionId, categoryId, shortname, name, description, budget, deadline, priorityId, parentId, handlerUserId, handlerGroupId, udfNames, udfValues, null);
    }


    /**
     * Creates the task.
     * @param sessionId User session
     * @param categoryId Category  unique Id
     * @param shortname Task short name
     * @param name Task  name
     * @param description Task description.
     * @param budget Task budget
     * @param deadline Deadline
     * @param priorityId Priority unique Id
     * @param parentId Parent Id
     * @param handlerUserId Handler user  unique Id
     * @param handlerGroupId Handler group unique Id
     * @param udfNames UDF  names.
     * @param udfValues UDF  values.
     * @param startStatus Start status.
     * @return task unique Id.
     */

    @WebMethod(action = "createTaskStatus")
    public java.lang.String createTaskStatus(@WebParam(name = "sessionId") java.lang.String sessionId,
                                       @WebParam(name = "categoryId") java.lang.String categoryId,
                                       @WebParam(name = "shortname") java.lang.String shortname,
                                       @WebParam(name = "name") java.lang.String name,
                                       @WebParam(name = "description") java.lang.String description,
                                       @WebParam(name = "budget") long budget,
                                       @WebParam(name = "deadline") long deadline,
                                       @WebParam(name = "priorityId") java.lang.String priorityId,
                                       @WebParam(name = "parentId") java.lang.String parentId,
                                       @WebParam(name = "handlerUserId") java.lang.String handlerUserId,
                                       @WebParam(name = "handlerGroupId") java.lang.String handlerGroupId,
                                       @WebParam(name = "udfNames") String[] udfNames,
                                       @WebParam(name = "udfValues") String[] udfValues,
                                       @WebParam(name = "statusId") java.lang.String startStatus) throws Exception {
        // Deadline and UDF handling match updateTask: -1 means no deadline, and unequal arrays are
        // truncated to the shorter length.
        java.util.Calendar deadlineCalendar = (deadline == -1) ? null : java.util.Calendar.getInstance();
        if (deadlineCalendar != null)
            deadlineCalendar.setTimeInMillis(deadline);

        HashMap<String, String> udf = new HashMap<String, String>();
        if (udfNames != null && udfValues != null) {
            int minSize = Math.min(udfNames.length, udfValues.length);
            for (int i = 0; i < minSize; i++) {
                udf.put(udfNames[i], udfValues[i]);
            }
        }

        // Returns the new task's id from TriggerManager. Here the boolean argument is fixed at
        // true and the final argument is null, whereas updateTask forwards the caller's sendMail.
        return TriggerManager.getInstance().createTask(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(categoryId), shortname, name, description, Long.valueOf(budget), deadlineCalendar, Null.beNull(priorityId), Null.beNull(parentId), Null.beNull(handlerUserId), Null.beNull(handlerGroupId), true, udf, startStatus, null);
    }



     /**
     * Gets the extended task list by query.
     * @param sessionId User session
     * @param query Query
     * @return tasks.
     */
    @WebMethod(action = "getTaskListByQuery")
    public TaskExtendedBean[] getTaskListByQuery(@WebParam(name = "sessionId") java.lang.String sessionId, @WebParam(name = "query") String query) throws Exception {
        SessionContext sessionContext = SessionManager.getInstance().getSessionContext(sessionId);
        // The query string is handed to the adapter unchanged. Every task it returns becomes one
        // TaskExtendedBean in the same order.
        List<SecuredTaskBean> list = securedTaskAdapterManager.getTaskListByQuery(sessionContext, query);

        List<TaskExtendedBean> tasks = new ArrayList<TaskExtendedBean>();

        SecuredUDFAdapterManager SUDFAdapter = AdapterManager.getInstance().getSecuredUDFAdapterManager();
        for (SecuredTaskBean etask : list) {
            TaskExtendedBean taskExt = new TaskExtendedBean(etask.getSOAP());
            // UDF definitions and values are only attached for tasks whose ACL check passes. The
            // other tasks keep just their base fields and the name pairs.
            if (etask.isAllowedByACL()) {
                List<UdfBean> udfList = new ArrayList<UdfBean>();
                // Skips any UDF whose SOAP form is null, so the array can be shorter than the
                // adapter's list.
                for (SecuredTaskUDFBean udf : SUDFAdapter.getAvailableTaskUdfList(sessionContext, Null.beNull(etask.getId()))) {
                    if (udf.getSOAP() != null)
                        udfList.add(udf.getSOAP());
                }
                taskExt.setUdfs(udfList.toArray(new UdfBean[0]));

                List<UdfValueBean> udfvalueList = new ArrayList<UdfValueBean>();
                for (SecuredUDFValueBean udf : SUDFAdapter.getUdfValues(sessionContext, Null.beNull(etask.getId()))) {
                    if (udf.getSOAP() != null)
                        udfvalueList.add(udf.getSOAP());
                }
                taskExt.setUdfValues(udfvalueList.toArray(new UdfValueBean[0]));
            }
            // Builds id-to-name pairs for each referenced entity that is set. Each lookup's
            // getName is called directly on its result, so a reference that the find call cannot
            // return fails here with NullPointerException.
            SecuredFindAdapterManager secAdapterManager = AdapterManager.getInstance().getSecuredFindAdapterManager();
            List<PairBean> names =  new ArrayList<PairBean>();

            // category
            if (etask.getCategoryId() != null) {
                names.add(new PairBean(etask.getCategoryId(), secAdapterManager.findCategoryById(sessionContext, etask.getCategoryId()).getName()));
            }

            // priority
            if (etask.getPriorityId() != null) {
                names.add(new PairBean(etask.getPriorityId(), secAdapterManager.findPriorityById(sessionContext, etask.getPriorityId()).getName()));
            }

            // handlerId
            if (etask.getHandlerId() != null) {
                names.add(new PairBean(etask.getHandlerId(), secAdapterManager.findUserById(sessionContext, etask.getHandlerId()).getName()));
            }

            // handlerGroupId
            if (etask.getHandlerGroupId() != null) {
                names.add(new PairBean(etask.getHandlerGroupId(), secAdapterManager.findPrstatusById(sessionContext, etask.getHandlerGroupId()).getName()));
            }

            // submitterId
            if (etask.getSubmitterId() != null) {
                names.add(new PairBean(etask.getSubmitterId(), secAdapterManager.findUserById(sessionContext, etask.getSubmitterId()).getName()));
            }


            //statusId
            if (etask.getStatusId() != null) {
                names.add(new PairBean(etask.getStatusId(), secAdapterManager.findStatusById(sessionContext, etask.getStatusId()).getName()));
            }

            //resolutionId
            if (etask.getResolutionId() != null) {
                names.add(new PairBean(etask.getResolutionId(), secAdapterManager.findResolutionById(sessionContext, etask.getResolutionId()).getName()));
            }


            //workflowId
            if (etask.getWorkflowId() != null) {
                names.add(new PairBean(etask.getWorkflowId(), secAdapterManager.findWorkflowById(sessionContext, etask.getWorkflowId()).getName()));
            }

            // The pairs follow a fixed order (category, priority, handler, handler group,
            // submitter, status, resolution, workflow), with unset ids left out.
            taskExt.setNames(names.toArray(new PairBean[0]));
            tasks.add(taskExt);
        }

        return tasks.toArray(new TaskExtendedBean[0]);
    }



    /**
     * Updates the task values (excluding UDFs).
     * @param sessionId User session
     * @param taskId task  unique Id
     * @param shortName Task short name
     * @param name Task  name
     * @param description Task description.
     * @param budget Task budget
     * @param deadline Deadline
     * @param priorityId Priority unique Id
     * @param parentTaskId Parent Id
     * @param handlerUserId Handler user  unique Id
     * @param handlerGroupId Handler group unique Id
     * @param sendMail Send mail
     */

    @WebMethod(action = "updateTaskWithoutUdf")
    public void updateTaskWithoutUdf(@WebParam(name = "sessionId") java.lang.String sessionId,
                           @WebParam(name = "taskId") java.lang.String taskId,
                           @WebParam(name = "shortName") java.lang.String shortName,
                           @WebParam(name = "name") java.lang.String name,
                           @WebParam(name = "description") java.lang.String description,
                           @WebParam(name = "budget") long budget,
                           @WebParam(name = "deadline") long deadline,
                           @WebParam(name = "priorityId") java.lang.String priorityId,
                           @WebParam(name = "parentTaskId") java.lang.String parentTaskId,
                           @WebParam(name = "handlerUserId") java.lang.String handlerUserId,
                           @WebParam(name = "handlerGroupId") java.lang.String handlerGroupId,
                           @WebParam(name = "sendMail") boolean sendMail) throws Exception {

        // Deadline handling matches updateTask.
        Calendar deadlineCalendar = (deadline == -1) ? null : java.util.Calendar.getInstance();
        if (deadlineCalendar != null)
            deadlineCalendar.setTimeInMillis(deadline);
        // Loads the task in the caller's context so that its current UDF state can be read before
        // the update.
        SecuredTaskBean secTask = new SecuredTaskBean(taskId, SessionManager.getInstance().getSessionContext(sessionId));
        UDFFormFillHelper ffl = new UDFFormFillHelper();
        // The UDF map is built from the loaded task by simplifyUdf and sent in place of any
        // caller-supplied UDF values.
        HashMap<String,String> udf = ffl.simplifyUdf(secTask);

        // The session is resolved again here and the task id passes through Null.beNull. The
        // SecuredTaskBean above received the raw taskId.
        TriggerManager.getInstance().updateTask(SessionManager.getInstance().getSessionContext(sessionId), Null.beNull(taskId),shortName, name, description, Long.valueOf(budget), deadlineCalendar, Null.beNull(priorityId), Null.beNull(parentTaskId),Null.beNull(handlerUserId), Null.beNull(handlerGroupId), sendMail, udf);
    }


      /**
       * Orders map entries by their Float value, from lowest to highest, for findSimilar.
       */
      private static class ValuesComparator implements Comparator {

      public ValuesComparator() {
      }

      public int compare(Object obj, Object obj1) {
          Map.Entry entry = (java.util.Map.Entry) obj;
          Map.Entry entry1 = (java.util.Map.Entry) obj1;
          Float float1 = (Float) entry.getValue();
          Float float2 = (Float) entry1.getValue();
          // Returns -1 when the first rating is lower, 0 when the Float values are equal, and 1
          // otherwise. For example, 0.2 against 0.9 gives -1, and 0.9 against 0.2 gives 1.
          if (float1.floatValue() < float2.floatValue())
              return -1;
          return !float1.equals(float2) ? 1 : 0;
      }
  }

}
