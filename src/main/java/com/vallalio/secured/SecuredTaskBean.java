package com.vallalio.secured;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.model.Longtext;
import com.vallalio.model.Task;
import com.vallalio.model.Udf;
import com.vallalio.model.Udfval;
import com.vallalio.securedkernel.SecuredAttachmentAdapterManager;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.startup.HibernateSession;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A task as the session's user may see it: only a task that the access control list grants him
 * (see SessionContext.allowedByACL) can be had.
 */
public class SecuredTaskBean {

    private final SessionContext sc;
    private final Task task;

    /**
     * @throws UserException if the ACL does not grant the task to the session's user
     * @throws GranException if there is no such task
     */
    public SecuredTaskBean(String taskId, SessionContext sc) throws GranException {
        this.sc = sc;
        // A null id skips the lookup and ends in the same "No task" error as an unknown id.
        this.task = taskId != null ? (Task) HibernateSession.currentSession().get(Task.class, taskId) : null;
        // Existence is checked first, so a missing task raises GranException and never the access
        // error. The ACL is asked only about a task that exists.
        if (task == null) {
            throw new GranException("No task " + taskId);
        }
        if (!sc.allowedByACL(taskId)) {
            throw new UserException("Access denied to task #" + task.getNumber());
        }
    }

    /**
     * A task whose ACL the caller has checked already (a list filtered by the ACL).
     */
    public SecuredTaskBean(Task task, SessionContext sc) {
        // No ACL check here. The caller must pass a task its list already filtered by the ACL, or
        // this bean hands it out unchecked.
        this.sc = sc;
        this.task = task;
    }

    public SessionContext getSecure() {
        return sc;
    }

    public String getId() {
        return task.getId();
    }

    /**
     * @return true if the ACL grants the task to the session's user (as it did when the bean was
     * made, unless the ACL changed since)
     */
    public boolean isAllowedByACL() throws GranException {
        // Asks the session again on each call instead of reusing the answer from construction.
        return sc.allowedByACL(task.getId());
    }

    public String getParentId() {
        return task.getParent() != null ? task.getParent().getId() : null;
    }

    public String getCategoryId() {
        // Category, its workflow, status and submitter are required on a task; these getters do
        // not null-check them.
        return task.getCategory().getId();
    }

    public String getWorkflowId() {
        return task.getCategory().getWorkflow().getId();
    }

    public String getStatusId() {
        return task.getStatus().getId();
    }

    public SecuredStatusBean getStatus() {
        return new SecuredStatusBean(task.getStatus());
    }

    public String getResolutionId() {
        return task.getResolution() != null ? task.getResolution().getId() : null;
    }

    public String getSubmitterId() {
        return task.getSubmitter().getId();
    }

    /**
     * @return the handling user, null if the handler is a role or there is none
     */
    public String getHandlerId() {
        return task.getHandler() != null && task.getHandler().getUser() != null ? task.getHandler().getUser().getId() : null;
    }

    /**
     * @return the handling role, null if the handler is a user or there is none
     */
    public String getHandlerGroupId() {
        return task.getHandler() != null && task.getHandler().getPrstatus() != null ? task.getHandler().getPrstatus().getId() : null;
    }

    public Calendar getSubmitdate() {
        return task.getSubmitdate();
    }

    public Calendar getUpdatedate() {
        return task.getUpdatedate();
    }

    public Calendar getClosedate() {
        return task.getClosedate();
    }

    public String getNumber() {
        return task.getNumber();
    }

    public String getName() {
        return task.getName();
    }

    public String getShortname() {
        return task.getShortname();
    }

    /**
     * @return the description, put together from its longtext pieces when it is long
     */
    public String getDescription() throws GranException {
        // As with messages, long text pieces replace the short description when present.
        return task.getLongtext() != null ? readLongtext(task.getLongtext()) : task.getDescription();
    }

    /**
     * @return the budget in hours
     */
    public Double getBudget() {
        return task.getBudget();
    }

    public String getBudgetAsString() {
        // For example 1.5 gives "1.5", 3.0 gives "3", and null gives null.
        return formatBudget(task.getBudget());
    }

    public Calendar getDeadline() {
        return task.getDeadline();
    }

    public String getDeadlineAsString() {
        return sc.formatDate(task.getDeadline());
    }

    public String getPriorityId() {
        return task.getPriority() != null ? task.getPriority().getId() : null;
    }

    public SecuredPriorityBean getPriority() {
        return task.getPriority() != null ? new SecuredPriorityBean(task.getPriority()) : null;
    }

    public SecuredCategoryBean getCategory() {
        return new SecuredCategoryBean(task.getCategory());
    }

    /**
     * @return the alias (short name) of the task, else of its nearest ancestor that has one;
     * null if none has
     */
    public String getProjectAlias() {
        // Walks up the parents. An empty short name counts as none, so the walk goes past it: a
        // task with "" under a parent "WEB" gives "WEB".
        for (Task t = task; t != null; t = t.getParent()) {
            if (t.getShortname() != null && t.getShortname().length() > 0) {
                return t.getShortname();
            }
        }
        return null;
    }

    /**
     * @return the custom fields the task reaches (its own, its ancestors' and its workflow's),
     * each with the task's values, by field id, in the order of their captions
     */
    public Map<String, SecuredUDFValueBean> getUDFValues() throws GranException {
        // Fields come from any task in the chain or from the category's workflow. The ordering by
        // caption fixes the map's iteration order.
        List<String> chain = TaskRelatedManager.getInstance().getTaskChain(task.getId());
        List udfs = HibernateSession.currentSession().createQuery(
                "from Udf u where u.udfsource.task.id in (:chain) or u.udfsource.workflow.id = :workflow order by u.caption")
                .setParameterList("chain", chain)
                .setString("workflow", task.getCategory().getWorkflow().getId())
                .list();
        List vals = HibernateSession.currentSession().createQuery(
                "from Udfval v where v.udfsource.task.id = :task order by v.id")
                .setString("task", task.getId())
                .list();
        // LinkedHashMap keeps the caption order of the query; a plain HashMap would lose it.
        Map<String, SecuredUDFValueBean> map = new LinkedHashMap<String, SecuredUDFValueBean>();
        for (Object u : udfs) {
            Udf udf = (Udf) u;
            // A field's values keep the id order of the second query. A field with no values still
            // gets an entry, with an empty list.
            List<Udfval> own = new ArrayList<Udfval>();
            // Scans every value for every field, so the cost grows as fields times values.
            for (Object v : vals) {
                if (((Udfval) v).getUdf().getId().equals(udf.getId())) {
                    own.add((Udfval) v);
                }
            }
            map.put(udf.getId(), new SecuredUDFValueBean(udf, own, sc));
        }
        return map;
    }

    /**
     * @return the files attached to the task, by name
     */
    public List<SecuredTaskAttachmentBean> getAttachments() throws GranException {
        List<SecuredTaskAttachmentBean> list = new ArrayList<SecuredTaskAttachmentBean>();
        // Takes columns 0, 4 and 5 of each row as id, name and description.
        for (Object[] row : SecuredAttachmentAdapterManager.rows("attachment_task", getId())) {
            list.add(new SecuredTaskAttachmentBean((String) row[0], (String) row[4], (String) row[5], getId()));
        }
        return list;
    }

    /**
     * @return the task as web services send it
     */
    public TaskBean getSOAP() throws GranException {
        // Fills the bean through the getters, so the description is put together from long text
        // just as getDescription does, and this may throw GranException.
        TaskBean bean = new TaskBean();
        bean.setId(getId());
        bean.setNumber(getNumber());
        bean.setName(getName());
        bean.setShortname(getShortname());
        bean.setDescription(getDescription());
        bean.setBudget(getBudget());
        bean.setDeadline(getDeadline());
        bean.setSubmitDate(getSubmitdate());
        bean.setUpdateDate(getUpdatedate());
        bean.setCloseDate(getClosedate());
        bean.setParentId(getParentId());
        bean.setCategoryId(getCategoryId());
        bean.setWorkflowId(getWorkflowId());
        bean.setStatusId(getStatusId());
        bean.setResolutionId(getResolutionId());
        bean.setPriorityId(getPriorityId());
        bean.setHandlerUserId(getHandlerId());
        bean.setHandlerGroupId(getHandlerGroupId());
        bean.setSubmitterId(getSubmitterId());
        return bean;
    }

    /**
     * Two beans are equal when they are of the same task.
     */
    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the task id. Two beans of one task made for different
        // sessions are therefore equal and collapse into one in a set.
        return o instanceof SecuredTaskBean && task.getId().equals(((SecuredTaskBean) o).task.getId());
    }

    @Override
    public int hashCode() {
        return task.getId().hashCode();
    }

    /**
     * @return a long text put together from its pieces: the master piece of that id first, then
     * those that refer to it, by their order
     */
    static String readLongtext(String id) throws GranException {
        StringBuilder text = new StringBuilder();
        // Matches the master piece by its id and the others by reference. Pieces with a null value
        // are skipped, and an id with no pieces yields an empty string.
        for (Object piece : HibernateSession.currentSession().createQuery(
                "from Longtext l where l.id = :id or l.reference = :id order by l.order")
                .setString("id", id).list()) {
            if (((Longtext) piece).getValue() != null) {
                text.append(((Longtext) piece).getValue());
            }
        }
        return text.toString();
    }

    /**
     * @return hours as a number with at most two decimals, or null
     */
    static String formatBudget(Double budget) {
        // The pattern "0.##" drops trailing zeros and keeps at most two decimals: 2.0 gives "2",
        // 1.5 gives "1.5", 1.234 gives "1.23". The decimal separator follows the default locale.
        return budget != null ? new DecimalFormat("0.##").format(budget) : null;
    }
}
