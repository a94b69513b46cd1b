package com.vallalio.securedkernel;

import com.vallalio.app.Slider;
import com.vallalio.app.adapter.AdapterManager;
import com.vallalio.app.filter.TaskFValue;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.model.Task;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.textfilter.HTMLEncoder;
import com.vallalio.view.UDFValueViewCSV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Tasks as the session's user may have them: lists, lookups, the tree, copy, move and delete.
 * A task is had where the ACL grants it or one of its ancestors to the user or his role
 * (SessionContext.allowedByACL); one that it does not grant is refused (a UserException).
 */
public class SecuredTaskAdapterManager {

    /**
     * Tasks on a page of a list, unless the filter sets it (TaskFValue.PAGE_SIZE).
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Deletes the task with its subtasks (see TaskManager.deleteTask); the root task stays.
     */
    public void deleteTask(SessionContext sc, String taskId) throws GranException {
        // A task without a parent is the root.
        if (new SecuredTaskBean(taskId, sc).getParentId() == null) {
            throw new UserException("The root task cannot be deleted");
        }
        KernelManager.getTask().deleteTask(taskId);
    }

    /**
     * @param startId the upper end, null for the root
     * @return the tasks from the start down to the stop task that the user may have, in that
     * order; none if the start is not the stop task or above it
     */
    public ArrayList<SecuredTaskBean> getTaskChain(SessionContext sc, String startId, String stopId) throws GranException {
        // up runs from the stop task to the root. Walking it backwards from startId gives top-down
        // order. For up = [C, B, A], start B gives B then C. A start outside the chain gives index
        // -1 and an empty list. Tasks not granted are skipped, not refused.
        List<String> up = TaskRelatedManager.getInstance().getTaskChain(stopId);
        ArrayList<SecuredTaskBean> chain = new ArrayList<SecuredTaskBean>();
        for (int i = startId != null ? up.indexOf(startId) : up.size() - 1; i >= 0; i--) {
            if (sc.allowedByACL(up.get(i))) {
                chain.add(new SecuredTaskBean(up.get(i), sc));
            }
        }
        return chain;
    }

    /**
     * @param key a task number (with or without # in front), else an alias (short name, in any
     *            case)
     * @return the id of the task it names, null if none the user may have
     */
    public String findTaskIdByQuickGo(SessionContext sc, String key) throws GranException {
        // A null key counts as blank.
        String text = key != null ? key.trim() : "";
        if (text.length() == 0) {
            return null;
        }
        // The number is tried first. A number found but not granted gives null, without trying the
        // alias.
        String id = KernelManager.getTask().findByNumber(text.startsWith("#") ? text.substring(1) : text);
        if (id != null) {
            return sc.allowedByACL(id) ? id : null;
        }
        // The key goes through HTMLEncoder.safe before both sides are lowercased. With duplicate
        // aliases, the lowest-numbered granted task wins.
        for (Object alias : HibernateSession.currentSession().createQuery("select t.id from Task t where lower(t.shortname) = :alias order by t.number")
                .setString("alias", HTMLEncoder.safe(text).toLowerCase(Locale.ENGLISH)).list()) {
            if (sc.allowedByACL((String) alias)) {
                return (String) alias;
            }
        }
        return null;
    }

    /**
     * The list of the saved filter (see SecuredFilterAdapterManager.getTaskFValue).
     */
    public Slider getTaskList(SessionContext sc, String taskId, String filterId, boolean withUdf, int pageNumber, ArrayList<String> order) throws GranException {
        return getTaskList(sc, taskId, AdapterManager.getInstance().getSecuredFilterAdapterManager().getTaskFValue(sc, filterId).getFValue(),
                withUdf, pageNumber, order);
    }

    /**
     * @param taskId     the list is of the tasks below this one; null for every task the user
     *                   may have
     * @param fvalue     the filter the tasks pass (see TaskFValue)
     * @param withUdf    the filter's custom-field values apply too
     * @param pageNumber the page, from 1
     * @param order      fields to sort by, the first first, each with - in front for descending:
     *                   number, name, shortname, submitdate, updatedate, closedate, deadline, budget,
     *                   priority, status, category; none for the filter's order, else by number
     * @return the page of the list
     */
    public Slider getTaskList(SessionContext sc, String taskId, TaskFValue fvalue, boolean withUdf, int pageNumber, ArrayList<String> order) throws GranException {
        // With no task, there is nothing to check here.
        if (taskId != null) {
            new SecuredTaskBean(taskId, sc);
        }
        // "1 = 1" lets every condition start with " and ".
        StringBuilder hql = new StringBuilder("from Task t where 1 = 1");
        Map<String, String> ids = new HashMap<String, String>();
        ids.put(TaskFValue.CATEGORY, "t.category.id");
        ids.put(TaskFValue.STATUS, "t.status.id");
        ids.put(TaskFValue.PRIORITY, "t.priority.id");
        ids.put(TaskFValue.RESOLUTION, "t.resolution.id");
        ids.put(TaskFValue.HANDLER, "t.handler.user.id");
        ids.put(TaskFValue.SUBMITTER, "t.submitter.id");
        // A field with no values is left out: it puts no limit on the list, and an empty IN list
        // is invalid. The parameter names are the TaskFValue keys.
        for (Map.Entry<String, String> field : ids.entrySet()) {
            if (!fvalue.get(field.getKey()).isEmpty()) {
                hql.append(" and ").append(field.getValue()).append(" in (:").append(field.getKey()).append(")");
            }
        }
        // Name values are OR'ed inside parentheses so they stay within the AND chain. Two names
        // give " and (lower(t.name) like :name0 or lower(t.name) like :name1)".
        List<String> names = fvalue.get(TaskFValue.NAME);
        for (int i = 0; i < names.size(); i++) {
            hql.append(i == 0 ? " and (" : " or ").append("lower(t.name) like :name").append(i).append(i == names.size() - 1 ? ")" : "");
        }
        Query query = HibernateSession.currentSession().createQuery(hql.toString());
        // Binding must test exactly what the appending loop tested, or a parameter is left unbound
        // or does not exist.
        for (String field : ids.keySet()) {
            if (!fvalue.get(field).isEmpty()) {
                query.setParameterList(field, fvalue.get(field));
            }
        }
        for (int i = 0; i < names.size(); i++) {
            // This is a substring match. Locale.ENGLISH keeps the lowercasing the same under any
            // default locale.
            query.setString("name" + i, "%" + HTMLEncoder.safe(names.get(i)).toLowerCase(Locale.ENGLISH) + "%");
        }
        // The grants are read once for the whole list, not once per task.
        Set<String> grants = grants(sc);
        List<SecuredTaskBean> tasks = new ArrayList<SecuredTaskBean>();
        for (Object o : query.list()) {
            Task task = (Task) o;
            List<String> chain = TaskRelatedManager.getInstance().getTaskChain(task.getId());
            // indexOf > 0 keeps only tasks strictly below taskId, never taskId itself. A task
            // passes when any task in its chain carries one of the user's ACL rows.
            if ((taskId == null || chain.indexOf(taskId) > 0) && !Collections.disjoint(chain, grants)) {
                SecuredTaskBean bean = new SecuredTaskBean(task, sc);
                // The custom-field test runs only on tasks that already passed the ACL test.
                if (!withUdf || passesUdf(bean, fvalue)) {
                    tasks.add(bean);
                }
            }
        }
        List<String> sort = new ArrayList<String>();
        // An explicit order replaces the filter's SORT. SORT values may hold comma-separated
        // fields, for example "-priority, name" gives -priority and then name. Blank fields are
        // dropped.
        if (order != null && !order.isEmpty()) {
            sort.addAll(order);
        } else {
            for (String fields : fvalue.get(TaskFValue.SORT)) {
                for (String field : fields.split(",")) {
                    if (field.trim().length() > 0) {
                        sort.add(field.trim());
                    }
                }
            }
        }
        // An unknown field throws here, so the whole list fails rather than coming back unsorted.
        Collections.sort(tasks, comparator(sort));
        int pageSize = PAGE_SIZE;
        // Only the first PAGE_SIZE value is read. Text that is not a number is a user error, while
        // zero or a negative number is passed to Slider as it is.
        if (!fvalue.get(TaskFValue.PAGE_SIZE).isEmpty()) {
            try {
                pageSize = Integer.parseInt(fvalue.get(TaskFValue.PAGE_SIZE).get(0).trim());
            } catch (NumberFormatException e) {
                throw new UserException("Not a page size: " + fvalue.get(TaskFValue.PAGE_SIZE).get(0));
            }
        }
        return new Slider(tasks, pageNumber, pageSize, sort);
    }

    /**
     * @return true if the task's custom fields have the filter's values (each field one of its
     * values, compared as text in any case)
     */
    private static boolean passesUdf(SecuredTaskBean task, TaskFValue fvalue) throws GranException {
        // The caption map is built only once a custom field appears in the filter. With duplicate
        // captions, the last one wins.
        Map<String, SecuredUDFValueBean> udfs = null;
        for (String field : fvalue.getFields()) {
            if (field.startsWith(TaskFValue.UDF)) {
                if (udfs == null) {
                    udfs = new HashMap<String, SecuredUDFValueBean>();
                    for (SecuredUDFValueBean udf : task.getUDFValues().values()) {
                        udfs.put(udf.getCaption(), udf);
                    }
                }
                SecuredUDFValueBean udf = udfs.get(field.substring(TaskFValue.UDF.length()));
                // A missing field gives null, which no value equals, so the task fails. Every
                // field must match (AND), and one value per field is enough (OR). A field with no
                // values rejects every task.
                String text = udf != null ? new UDFValueViewCSV(udf).getValue(task) : null;
                boolean found = false;
                for (String value : fvalue.get(field)) {
                    found |= value.equalsIgnoreCase(text);
                }
                if (!found) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Comparator<SecuredTaskBean> comparator(List<String> order) throws GranException {
        // Numbers compare as numbers, so 9 sorts before 10.
        Comparator<SecuredTaskBean> byNumber = Comparator.comparing(t -> Long.valueOf(t.getNumber()));
        Comparator<SecuredTaskBean> result = null;
        for (String entry : order) {
            boolean descending = entry.startsWith("-");
            String field = descending ? entry.substring(1) : entry;
            Function<SecuredTaskBean, Comparable> key;
            switch (field) {
                case "number": key = t -> Long.valueOf(t.getNumber()); break;
                case "name": key = t -> t.getName().toLowerCase(Locale.ENGLISH); break;
                case "shortname": key = t -> t.getShortname() != null ? t.getShortname().toLowerCase(Locale.ENGLISH) : null; break;
                case "submitdate": key = SecuredTaskBean::getSubmitdate; break;
                case "updatedate": key = SecuredTaskBean::getUpdatedate; break;
                case "closedate": key = SecuredTaskBean::getClosedate; break;
                case "deadline": key = SecuredTaskBean::getDeadline; break;
                case "budget": key = SecuredTaskBean::getBudget; break;
                case "priority": key = t -> t.getPriority() != null ? t.getPriority().getName() : null; break;
                case "status": key = t -> t.getStatus().getName(); break;
                case "category": key = t -> t.getCategory().getName(); break;
                default: throw new UserException("Tasks cannot be sorted by " + entry);
            }
            // nullsLast puts empty keys last. reversed() also reverses the null handling, so in
            // descending order they come first.
            Comparator<SecuredTaskBean> c = Comparator.comparing(key, Comparator.nullsLast(Comparator.<Comparable>naturalOrder()));
            c = descending ? c.reversed() : c;
            result = result == null ? c : result.thenComparing(c);
        }
        // The task number always breaks ties in ascending order, which makes the order total and
        // pages stable.
        return result == null ? byNumber : result.thenComparing(byNumber);
    }

    /**
     * @return the tasks that the user's ACL rows (his own and his role's) are on
     */
    private static Set<String> grants(SessionContext sc) throws GranException {
        // The user's own rows and his role's rows. The set drops duplicate tasks.
        return new HashSet<String>(HibernateSession.currentSession().createQuery(
                "select a.task.id from Acl a where a.usersource.user.id = :user or a.usersource.prstatus.id = :prstatus")
                .setString("user", sc.getUserId()).setString("prstatus", sc.getUser().getPrstatusId()).list());
    }

    /**
     * @return the tasks whose texts share the most words with the task's, that the user may
     * have, with how much they share (see IndexManager.findSimilar)
     */
    public HashMap<SecuredTaskBean, Float> findSimilar(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        HashMap<SecuredTaskBean, Float> similar = new HashMap<SecuredTaskBean, Float>();
        for (Map.Entry<String, Float> hit : KernelManager.getIndex().findSimilar(taskId).entrySet()) {
            // Ids with no task are skipped. The map has no order.
            Task task = (Task) HibernateSession.currentSession().get(Task.class, hit.getKey());
            if (task != null && sc.allowedByACL(task.getId())) {
                similar.put(new SecuredTaskBean(task, sc), hit.getValue());
            }
        }
        return similar;
    }

    /**
     * @param number with or without # in front
     * @return the task of the number, null if there is none
     */
    public SecuredTaskBean findTaskByNumber(SessionContext sc, String number) throws GranException {
        // The text is trimmed before the # is cut, so "  #12 " gives "12". The bean constructor
        // refuses a task that is not granted instead of returning null.
        String id = number != null ? KernelManager.getTask().findByNumber(number.trim().startsWith("#") ? number.trim().substring(1) : number.trim()) : null;
        return id != null ? new SecuredTaskBean(id, sc) : null;
    }

    /**
     * @param taskId null for the user's top tasks (see getChildren)
     * @return the children that hold tasks themselves (the projects), by number
     */
    public List<SecuredTaskBean> getProjectChildren(SessionContext sc, String taskId) throws GranException {
        List<SecuredTaskBean> children = getChildren(sc, taskId);
        List<SecuredTaskBean> projects = new ArrayList<SecuredTaskBean>();
        // No children means no query, since an empty IN list is invalid. One query covers all the
        // children.
        if (!children.isEmpty()) {
            List<String> ids = new ArrayList<String>();
            for (SecuredTaskBean child : children) {
                ids.add(child.getId());
            }
            List parents = HibernateSession.currentSession().createQuery("select distinct t.parent.id from Task t where t.parent.id in (:ids)")
                    .setParameterList("ids", ids).list();
            for (SecuredTaskBean child : children) {
                if (parents.contains(child.getId())) {
                    projects.add(child);
                }
            }
        }
        return projects;
    }

    /**
     * @param taskId null for the user's top tasks: those the ACL grants him where it grants him
     *               no task above
     * @return the task's children, by number
     */
    public ArrayList<SecuredTaskBean> getChildren(SessionContext sc, String taskId) throws GranException {
        Session session = HibernateSession.currentSession();
        List found;
        if (taskId != null) {
            // The task is checked before its children are read.
            new SecuredTaskBean(taskId, sc);
            found = session.createQuery("from Task t where t.parent.id = :id").setString("id", taskId).list();
        } else {
            Set<String> grants = grants(sc);
            found = new ArrayList();
            // Top tasks are granted tasks with no granted task above them. With grants {A, B} and
            // B below A, only A is kept.
            for (String id : grants) {
                // The chain is copied so that remove does not change the list getTaskChain
                // returned.
                List<String> above = new ArrayList<String>(TaskRelatedManager.getInstance().getTaskChain(id));
                above.remove(id);
                if (Collections.disjoint(above, grants)) {
                    found.add(session.get(Task.class, id));
                }
            }
        }
        ArrayList<SecuredTaskBean> children = new ArrayList<SecuredTaskBean>();
        for (Object task : found) {
            // a task's children are had where it is
            children.add(new SecuredTaskBean((Task) task, sc));
        }
        // An empty order sorts by number only.
        Collections.sort(children, comparator(Collections.<String>emptyList()));
        return children;
    }

    /**
     * Pastes tasks under the parent.
     *
     * @param taskIds   task ids, separated by commas, semicolons or blanks
     * @param operation COPY copies them with their subtasks, CUT or MOVE moves them
     */
    public void pasteTasks(SessionContext sc, String parentId, String taskIds, String operation) throws GranException {
        // The operation is compared in any case and checked before any task is looked at or
        // changed. A null operation is refused.
        boolean copy = "COPY".equalsIgnoreCase(operation);
        if (!copy && !"CUT".equalsIgnoreCase(operation) && !"MOVE".equalsIgnoreCase(operation)) {
            throw new UserException("Tasks cannot be pasted by " + operation);
        }
        // The parent is checked once, before the loop.
        new SecuredTaskBean(parentId, sc);
        // Runs of separators split the ids, and the trim keeps a leading empty token out. "a, b;c"
        // gives a, b and c. A null list gives one empty id, which is skipped.
        for (String id : (taskIds != null ? taskIds.trim() : "").split("[,;\\s]+")) {
            if (id.length() > 0) {
                // Each id is checked just before it is pasted, so the first one refused stops the
                // loop.
                new SecuredTaskBean(id, sc);
                if (copy) {
                    KernelManager.getTask().copyTask(id, parentId);
                } else {
                    KernelManager.getTask().moveTask(id, parentId);
                }
            }
        }
    }

    /**
     * @param query a full-text query (see IndexManager.search)
     * @return the tasks it finds that the user may have, the best match first
     */
    public List<SecuredTaskBean> getTaskListByQuery(SessionContext sc, String query) throws GranException {
        Set<String> grants = grants(sc);
        List<SecuredTaskBean> tasks = new ArrayList<SecuredTaskBean>();
        // The index's order, best match first, is kept. Ids with no task are skipped.
        for (String id : KernelManager.getIndex().search(query)) {
            Task task = (Task) HibernateSession.currentSession().get(Task.class, id);
            if (task != null && !Collections.disjoint(TaskRelatedManager.getInstance().getTaskChain(id), grants)) {
                tasks.add(new SecuredTaskBean(task, sc));
            }
        }
        return tasks;
    }
}
