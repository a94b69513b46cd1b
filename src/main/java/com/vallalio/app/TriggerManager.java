package com.vallalio.app;

import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.google.calendar.CalendarUtil;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.SafeString;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Priority;
import com.vallalio.model.Task;
import com.vallalio.secured.SecuredMstatusBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTaskTriggerBean;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.Null;
import com.vallalio.tools.audit.trail.AuditTrailTask;
import com.vallalio.tools.textfilter.HTMLEncoder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;

/**
 * Task edits from the user's side: checked against the session's ACL, with what a category asks
 * for around them (the audit trail of an edit, the deadline in the Google calendar) and the
 * custom fields. Texts are stored HTML-safe.
 * <p>
 * sendMail asks for the notification mail of the edit, which ServiceAdapterManager sends to the
 * task's handler and submitter when notification is on.
 */
public class TriggerManager {

    /**
     * Built when the class loads. The class holds no state, so every caller shares this one
     * instance.
     */
    private static final TriggerManager instance = new TriggerManager();

    private TriggerManager() {
    }

    public static TriggerManager getInstance() {
        return instance;
    }

    /**
     * Creates a task under the parent with its custom fields' values, all or nothing.
     *
     * @param budget      hours; null or negative for none
     * @param parentId    null for the root task
     * @param udf         custom fields' values by caption, as SecuredUDFAdapterManager.setTaskUDFValueSimple takes them
     * @param statusId    the state to start in; null or "" for the workflow's start state
     * @param submitterId null for the session's user
     * @return the new task's id
     * @throws com.vallalio.exception.UserException if the ACL does not grant the parent to the
     *                                              user, or the parent cannot hold the category
     */
    public String createTask(final SessionContext sc, final String categoryId, final String shortname, final String name,
                             final String description, final Long budget, final Calendar deadline, final String priorityId,
                             final String parentId, final String handlerUserId, final String handlerGroupId, boolean sendMail,
                             final HashMap<String, String> udf, final String statusId, final String submitterId) throws GranException {
        // The root is looked up outside the transaction below.
        final String parent = parentId != null ? parentId : TaskManager.root(HibernateSession.currentSession()).getId();
        // Built only so the ACL check on the parent runs before anything is written. The bean
        // itself is not used.
        new SecuredTaskBean(parent, sc);
        String id = KernelManager.inTransaction(new KernelManager.Work<String>() {
            public String run(Session session) throws GranException {
                // A budget of -1 means none. Null.beNull lets "" mean the same as null for the
                // status, which is the workflow's start state.
                String id = KernelManager.getTask().importTask(parent, categoryId, SafeString.createSafeString(shortname),
                        SafeString.createSafeString(name), SafeString.createSafeString(description), budget != null ? budget : -1,
                        deadline, priorityId, handlerUserId, handlerGroupId, submitterId != null ? submitterId : sc.getUserId(),
                        null, null, null, Null.beNull(statusId), null);
                // The custom fields are set in the same transaction, so a value that fails also
                // undoes the task. With no current values, every non-empty value given is written.
                setUdf(sc, id, udf, null);
                return id;
            }
        });
        // Read again after the commit. The calendar and mail steps below run outside the
        // transaction, so if they fail the task still exists.
        SecuredTaskBean task = new SecuredTaskBean(id, sc);
        // Unlike updateTask, no event is made for a task without a deadline.
        if (deadline != null && Preferences.isUseGoogleCalendar(task.getCategory().getPreferences())) {
            CalendarUtil.getInstance().createEvent(task);
        }
        if (sendMail) {
            AdapterManager.getInstance().getServiceAdapterManager().sendNotification(id, "New task");
        }
        return id;
    }

    /**
     * Sets the task's values, all or nothing. A category with an audit trail logs what changed
     * first; one that uses the Google calendar has the deadline event moved.
     *
     * @param name     null keeps the name
     * @param budget   hours; null or negative for none
     * @param parentId a parent other than the task's moves it there; null keeps it
     * @param udf      custom fields' values by caption; only those given and changed are set
     */
    public void updateTask(final SessionContext sc, final String taskId, final String shortName, final String name,
                           final String description, final Long budget, final Calendar deadline, final String priorityId,
                           final String parentId, final String handlerUserId, final String handlerGroupId, boolean sendMail,
                           final HashMap<String, String> udf) throws GranException {
        // Building the bean checks the ACL on the task before any write.
        final SecuredTaskBean task = new SecuredTaskBean(taskId, sc);
        // Moving the task needs the ACL to grant the new parent too. That is checked here, before
        // the transaction starts.
        if (parentId != null && !parentId.equals(task.getParentId())) {
            new SecuredTaskBean(parentId, sc);
        }
        // Read before the transaction, so both the audit and setUdf compare against the values
        // from before the edit.
        final HashMap<String, String> current = new UDFFormFillHelper().simplifyUdf(task);
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                // The current values overlaid with the given ones, so the audit sees every field
                // and not only those passed in.
                Map<String, String> values = new HashMap<String, String>(current);
                if (udf != null) {
                    values.putAll(udf);
                }
                // A negative budget clears it: -1 becomes null.
                Double hours = budget != null && budget >= 0 ? Double.valueOf(budget) : null;
                // Only the name is kept when null. The other fields are set as given, so a null
                // deadline, priority or handler clears it.
                String newName = name != null ? HTMLEncoder.safe(name) : task.getName();
                // The audit comes before the setters, so the task it reads still holds the old
                // values.
                new AuditTrailTask(sc, taskId).auditTask(new SecuredTaskTriggerBean(sc, HTMLEncoder.safe(shortName), newName,
                        HTMLEncoder.safe(description), hours, deadline, priorityId, values), true);
                if (parentId != null && !parentId.equals(task.getParentId())) {
                    // The move comes before the task is loaded below, so the entity reflects it.
                    KernelManager.getTask().moveTask(taskId, parentId);
                }
                Task t = TaskManager.get(session, Task.class, taskId);
                t.setName(newName);
                t.setShortname(HTMLEncoder.safe(shortName));
                TaskManager.setDescription(session, t, HTMLEncoder.safe(description));
                t.setBudget(hours);
                t.setDeadline(deadline);
                t.setPriority(priorityId != null ? TaskManager.get(session, Priority.class, priorityId) : null);
                t.setHandler(TaskManager.usersource(session, handlerUserId, handlerGroupId));
                t.setUpdatedate(Calendar.getInstance());
                // Only given values that differ from those read before the edit are written. A
                // blank value clears a field that had one.
                setUdf(sc, taskId, udf, current);
                return null;
            }
        });
        // Indexed after the commit, so the index holds the saved values.
        KernelManager.getIndex().indexTask(taskId);
        // Runs even with no deadline, unlike createTask, so an event can follow a cleared
        // deadline.
        if (Preferences.isUseGoogleCalendar(task.getCategory().getPreferences())) {
            CalendarUtil.getInstance().updateEvent(task);
        }
        if (sendMail) {
            AdapterManager.getInstance().getServiceAdapterManager().sendNotification(taskId, "Task changed");
        }
    }

    /**
     * Adds a message of a type the task's state allows, with the workflow's custom fields'
     * values, all or nothing.
     *
     * @param hrs        hours spent, negative for none
     * @param budget     hours, negative keeps the task's
     * @param udf        the workflow's custom fields' values by caption; only those changed are set
     * @param submitDate null for now
     * @return the new message's id
     * @throws com.vallalio.exception.UserException if the ACL does not grant the task, or the
     *                                              type is not one its state allows
     */
    public String createMessage(final SessionContext sc, final String taskId, final String mstatusId, final String text, final long hrs,
                                final String handlerUserId, final String handlerGroupId, final String resolutionId, final String priorityId,
                                final Calendar deadline, final long budget, final HashMap<String, String> udf, boolean sendMail,
                                final Calendar submitDate) throws GranException {
        SecuredTaskBean task = new SecuredTaskBean(taskId, sc);
        boolean allowed = false;
        // The type must be one that the task's state offers to this session. The loop runs through
        // the whole list.
        for (SecuredMstatusBean m : AdapterManager.getInstance().getSecuredStepAdapterManager().getAvailableMstatusList(sc, taskId)) {
            allowed |= m.getId().equals(mstatusId);
        }
        if (!allowed) {
            throw new UserException("The message type " + mstatusId + " is not allowed for task #" + task.getNumber());
        }
        // Only workflow fields are compared. A given field outside them has no old value, so any
        // non-empty value for it is written.
        final HashMap<String, String> current = new UDFFormFillHelper().getWorkflowUDFValues(task);
        String id = KernelManager.inTransaction(new KernelManager.Work<String>() {
            public String run(Session session) throws GranException {
                String id = KernelManager.getMessage().createMessage(sc.getUserId(), taskId, mstatusId, SafeString.createSafeString(text),
                        hrs, handlerUserId, handlerGroupId, resolutionId, priorityId, deadline, budget, submitDate);
                setUdf(sc, taskId, udf, current);
                return id;
            }
        });
        if (sendMail) {
            // The message text goes into the notification as given, not HTML-encoded.
            AdapterManager.getInstance().getServiceAdapterManager().sendNotification(taskId, "New message: " + text);
        }
        return id;
    }

    /**
     * Sets the custom fields' values that differ from the current ones (none for a new task).
     */
    private static void setUdf(SessionContext sc, String taskId, Map<String, String> udf, Map<String, String> current) throws GranException {
        if (udf == null) {
            return;
        }
        for (Map.Entry<String, String> value : udf.entrySet()) {
            // Trimmed before the compare, so " 5 " against a stored "5" writes nothing.
            String text = Null.beNull(value.getValue() != null ? value.getValue().trim() : null);
            String was = current != null ? current.get(value.getKey()) : null;
            // Writes when the new and old values differ, including clearing an old value with
            // null. When both are null, nothing is written.
            if (text != null ? !text.equals(was) : was != null) {
                AdapterManager.getInstance().getSecuredUDFAdapterManager().setTaskUDFValueSimple(sc, taskId, value.getKey(), text);
            }
        }
    }
}
