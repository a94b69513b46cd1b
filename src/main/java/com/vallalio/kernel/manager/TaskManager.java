package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.model.Catrelation;
import com.vallalio.model.Category;
import com.vallalio.model.Longtext;
import com.vallalio.model.Priority;
import com.vallalio.model.Prstatus;
import com.vallalio.model.Resolution;
import com.vallalio.model.Status;
import com.vallalio.model.Task;
import com.vallalio.model.Udfsource;
import com.vallalio.model.Udfval;
import com.vallalio.model.User;
import com.vallalio.model.Usersource;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.hibernate.Session;

/**
 * The task kernel: tasks as the database holds them, with no regard to who asks (the secured
 * managers check the ACL first). Texts come in HTML-safe (SafeString) and are stored so.
 */
public class TaskManager extends KernelManager {

    /**
     * The longest text a column holds; a longer one goes to longtext pieces of this size.
     */
    private static final int PIECE = 2000;

    private static final TaskManager instance = new TaskManager();

    private TaskManager() {
    }

    static TaskManager getInstance() {
        return instance;
    }

    /**
     * @return the id of the task of that number, or null if there is none
     */
    public String findByNumber(String number) throws GranException {
        // This runs in the thread's session without its own transaction. If several tasks share
        // the number, the first row returned wins.
        List ids = HibernateSession.currentSession()
                .createQuery("select t.id from Task t where t.number = :number")
                .setString("number", number).list();
        return ids.isEmpty() ? null : (String) ids.get(0);
    }

    /**
     * Creates a task with the values given, numbered next, and adds it to the index.
     *
     * @param parentId     null for the root task
     * @param budget       hours, negative for none
     * @param handlerUserId the handling user, else (when null) handlerGroupId the handling role
     * @param submitDate   null for now, as updateDate
     * @param statusId     null for the start state of the category's workflow
     * @return the new task's id
     * @throws UserException if the parent's category may not hold the category, or the state is
     *                       not one of its workflow
     */
    public String importTask(final String parentId, final String categoryId, final SafeString shortname, final SafeString name,
                             final SafeString description, final long budget, final Calendar deadline, final String priorityId,
                             final String handlerUserId, final String handlerGroupId, final String submitterId,
                             final Calendar submitDate, final Calendar updateDate, final Calendar closeDate,
                             final String statusId, final String resolutionId) throws GranException {
        String id = inTransaction(new Work<String>() {
            public String run(Session session) throws GranException {
                // A null parent puts the task under the root task.
                Task parent = parentId != null ? get(session, Task.class, parentId) : root(session);
                Category category = get(session, Category.class, categoryId);
                checkCategory(session, parent, category);
                Status status;
                if (statusId != null) {
                    status = get(session, Status.class, statusId);
                    // The ids are compared, not the objects, because the two workflows may be
                    // loaded as different instances.
                    if (!status.getWorkflow().getId().equals(category.getWorkflow().getId())) {
                        throw new UserException("The state " + status.getName() + " is not one of the workflow of " + category.getName());
                    }
                } else {
                    // When a workflow has several start states, the one with the lowest id is
                    // taken.
                    List start = session.createQuery("from Status s where s.workflow.id = :workflow and s.isstart = 1 order by s.id")
                            .setString("workflow", category.getWorkflow().getId()).list();
                    if (start.isEmpty()) {
                        throw new GranException("The workflow of " + category.getName() + " has no start state");
                    }
                    status = (Status) start.get(0);
                }
                if (name == null || name.length() == 0) {
                    throw new UserException("A task needs a name");
                }
                Calendar now = Calendar.getInstance();
                Task task = new Task();
                task.setParent(parent);
                task.setCategory(category);
                task.setStatus(status);
                task.setResolution(resolutionId != null ? get(session, Resolution.class, resolutionId) : null);
                task.setPriority(priorityId != null ? get(session, Priority.class, priorityId) : null);
                task.setShortname(shortname != null ? shortname.toString() : null);
                task.setName(name.toString());
                setDescription(session, task, description != null ? description.toString() : null);
                // Only a negative budget means none; 0 is kept as zero hours.
                task.setBudget(budget < 0 ? null : Double.valueOf(budget));
                // Actual time starts at 0 and grows with the hours of messages.
                task.setAbudget(0d);
                task.setDeadline(deadline);
                task.setSubmitdate(submitDate != null ? submitDate : now);
                task.setUpdatedate(updateDate != null ? updateDate : now);
                // The close date is kept as given and is not derived from the state, so imported
                // dates survive.
                task.setClosedate(closeDate);
                task.setSubmitter(get(session, User.class, submitterId));
                task.setHandler(usersource(session, handlerUserId, handlerGroupId));
                // nextNumber locks the TASK_NUMBER row until this transaction ends, so concurrent
                // task creation waits here.
                task.setNumber(nextNumber(session));
                session.save(task);
                return task.getId();
            }
        });
        getIndex().indexTask(id);
        return id;
    }

    /**
     * Moves the task (with its subtasks) under another parent.
     *
     * @throws UserException if the parent is the task or one of its subtasks, or its category may
     *                       not hold the task's
     */
    public void moveTask(final String taskId, final String parentId) throws GranException {
        inTransaction(new Work<Object>() {
            public Object run(Session session) throws GranException {
                Task task = get(session, Task.class, taskId);
                Task parent = get(session, Task.class, parentId);
                // The move is refused when taskId appears in the parent's chain, which is how a
                // parent inside the task's own subtree is caught.
                if (TaskRelatedManager.getInstance().getTaskChain(parentId).contains(taskId)) {
                    throw new UserException("A task cannot be moved under itself");
                }
                checkCategory(session, parent, task.getCategory());
                task.setParent(parent);
                task.setUpdatedate(Calendar.getInstance());
                return null;
            }
        });
        // The cache entry is dropped only after the move has succeeded.
        TaskRelatedManager.getInstance().invalidate(taskId);
    }

    /**
     * Copies the task with its subtasks and their custom-field values under the parent; the
     * copies get new numbers and are dated now.
     *
     * @return the id of the copy
     */
    public String copyTask(final String taskId, final String parentId) throws GranException {
        // Ids are collected outside the work so that the copies are indexed only after the whole
        // copy has succeeded.
        final List<String> copies = new ArrayList<String>();
        String id = inTransaction(new Work<String>() {
            public String run(Session session) throws GranException {
                Task parent = get(session, Task.class, parentId);
                Task task = get(session, Task.class, taskId);
                if (TaskRelatedManager.getInstance().getTaskChain(parentId).contains(taskId)) {
                    throw new UserException("A task cannot be copied under itself");
                }
                checkCategory(session, parent, task.getCategory());
                return copy(session, task, parent, copies);
            }
        });
        for (String copy : copies) {
            getIndex().indexTask(copy);
        }
        return id;
    }

    private String copy(Session session, Task task, Task parent, List<String> copies) throws GranException {
        // Ordering by number makes the copies take new numbers in the same order as the originals,
        // depth-first. For a task A with children B and C, the copies are numbered A', B', C'.
        List children = session.createQuery("from Task t where t.parent.id = :id order by t.number").setString("id", task.getId()).list();
        Calendar now = Calendar.getInstance();
        Task copy = new Task();
        copy.setParent(parent);
        copy.setCategory(task.getCategory());
        copy.setStatus(task.getStatus());
        copy.setResolution(task.getResolution());
        copy.setPriority(task.getPriority());
        copy.setShortname(task.getShortname());
        copy.setName(task.getName());
        copy.setDescription(task.getDescription());
        // The long text goes into new pieces, so deleting one task's text never removes the
        // other's.
        copy.setLongtext(task.getLongtext() != null ? saveLongtext(session, readLongtext(session, task.getLongtext())) : null);
        copy.setBudget(task.getBudget());
        // Spent time is not copied, while state, resolution and close date are.
        copy.setAbudget(0d);
        copy.setDeadline(task.getDeadline());
        copy.setSubmitdate(now);
        copy.setUpdatedate(now);
        copy.setClosedate(task.getClosedate());
        copy.setSubmitter(task.getSubmitter());
        copy.setHandler(task.getHandler());
        copy.setNumber(nextNumber(session));
        session.save(copy);
        copies.add(copy.getId());
        // One Udfsource is made, only when the task has values, and every copied value hangs on
        // it.
        Udfsource source = null;
        for (Object o : session.createQuery("from Udfval v where v.udfsource.task.id = :id").setString("id", task.getId()).list()) {
            Udfval v = (Udfval) o;
            if (source == null) {
                source = new Udfsource();
                source.setTask(copy);
                session.save(source);
            }
            Udfval value = new Udfval();
            value.setUdfsource(source);
            value.setUdf(v.getUdf());
            value.setStr(v.getStr());
            value.setNum(v.getNum());
            value.setDat(v.getDat());
            value.setUdflist(v.getUdflist());
            // The task and user a value refers to are copied unchanged and are not redirected to
            // the copies.
            value.setTask(v.getTask());
            value.setUser(v.getUser());
            value.setLongtext(v.getLongtext() != null ? saveLongtext(session, readLongtext(session, v.getLongtext())) : null);
            session.save(value);
        }
        for (Object child : children) {
            copy(session, (Task) child, copy, copies);
        }
        return copy.getId();
    }

    /**
     * Deletes the task and its subtasks with everything that belongs to them: messages,
     * custom-field values and the fields defined on them, ACL rows, saved filters and reports, attachment
     * rows, long texts; values of other tasks that refer to them go, and users lose them as
     * default project.
     */
    public void deleteTask(final String taskId) throws GranException {
        final List<String> ids = new ArrayList<String>();
        inTransaction(new Work<Object>() {
            public Object run(Session session) throws GranException {
                // the statements below are SQL, which Hibernate does not flush for
                session.flush();
                // get fails if the task is missing. Ids are collected level by level, so A with
                // child B and grandchild C gives [A, B, C].
                List<String> level = Collections.singletonList(get(session, Task.class, taskId).getId());
                while (!level.isEmpty()) {
                    ids.addAll(level);
                    level = session.createQuery("select t.id from Task t where t.parent.id in (:ids)").setParameterList("ids", level).list();
                }
                // The long-text ids are read before the rows that refer to them are deleted. Their
                // pieces go only after the task rows.
                List longtexts = session.createSQLQuery("SELECT task_longtext FROM gr_task WHERE task_id IN (:ids) AND task_longtext IS NOT NULL"
                        + " UNION SELECT message_longtext FROM gr_message WHERE message_task IN (:ids) AND message_longtext IS NOT NULL"
                        + " UNION SELECT udfval_longtext FROM gr_udfval WHERE udfval_longtext IS NOT NULL AND (udfval_task IN (:ids)"
                        + " OR udfval_udfsource IN (SELECT udfsource_id FROM gr_udfsource WHERE udfsource_task IN (:ids)))")
                        .setParameterList("ids", ids).list();
                String sources = "SELECT udfsource_id FROM gr_udfsource WHERE udfsource_task IN (:ids)";
                String udfs = "SELECT udf_id FROM gr_udf WHERE udf_udfsource IN (" + sources + ")";
                // Each row goes before what it refers to: values before fields, lists before
                // fields, fields before sources, attachments before messages, reports and filter
                // values before filters.
                String[] statements = {
                    "UPDATE gr_user SET user_default_project = NULL WHERE user_default_project IN (:ids)",
                    "DELETE FROM gr_udfval WHERE udfval_task IN (:ids)",
                    "DELETE FROM gr_udfval WHERE udfval_udfsource IN (" + sources + ")",
                    "DELETE FROM gr_udfval WHERE udfval_udf IN (" + udfs + ")",
                    "DELETE FROM gr_udflist WHERE udflist_udf IN (" + udfs + ")",
                    "DELETE FROM gr_udf WHERE udf_udfsource IN (" + sources + ")",
                    "DELETE FROM gr_udfsource WHERE udfsource_task IN (:ids)",
                    "DELETE FROM gr_attachment WHERE attachment_task IN (:ids)"
                            + " OR attachment_message IN (SELECT message_id FROM gr_message WHERE message_task IN (:ids))",
                    "DELETE FROM gr_message WHERE message_task IN (:ids)",
                    "DELETE FROM gr_acl WHERE acl_task IN (:ids)",
                    "DELETE FROM gr_report WHERE report_task IN (:ids) OR report_filter IN (SELECT filter_id FROM gr_filter WHERE filter_task IN (:ids))",
                    "DELETE FROM gr_fvalue WHERE fvalue_filter IN (SELECT filter_id FROM gr_filter WHERE filter_task IN (:ids))",
                    "DELETE FROM gr_filter WHERE filter_task IN (:ids)",
                    "DELETE FROM gr_registration WHERE registration_task IN (:ids)",
                    "DELETE FROM gr_template WHERE template_task IN (:ids)",
                    "DELETE FROM gr_mailimport WHERE mailimport_task IN (:ids)"
                };
                for (String sql : statements) {
                    session.createSQLQuery(sql).setParameterList("ids", ids).executeUpdate();
                }
                // one by one, the subtasks first: some DBMSs check the parent key row by row
                for (int i = ids.size() - 1; i >= 0; i--) {
                    session.createSQLQuery("DELETE FROM gr_task WHERE task_id = ?").setString(0, ids.get(i)).executeUpdate();
                }
                for (Object id : longtexts) {
                    deleteLongtext(session, (String) id);
                }
                // The session may still hold objects whose rows the SQL removed; clearing keeps a
                // later flush from writing them.
                session.clear();
                return null;
            }
        });
        // Every removed id is reindexed and dropped from the cache, only once the work has
        // succeeded.
        for (String id : ids) {
            TaskRelatedManager.getInstance().invalidate(id);
            getIndex().indexTask(id);
        }
    }

    /**
     * @return the entity of that id
     * @throws GranException if there is none
     */
    public static <T> T get(Session session, Class<T> entity, String id) throws GranException {
        // A null id is reported the same way as a missing row.
        Object o = id != null ? session.get(entity, id) : null;
        if (o == null) {
            throw new GranException("No " + entity.getSimpleName().toLowerCase() + " " + id);
        }
        return entity.cast(o);
    }

    /**
     * @return the root task, the one without a parent
     */
    public static Task root(Session session) throws GranException {
        // If several tasks have no parent, the one with the lowest number is taken.
        List roots = session.createQuery("from Task t where t.parent is null order by t.number").setMaxResults(1).list();
        if (roots.isEmpty()) {
            throw new GranException("No root task");
        }
        return (Task) roots.get(0);
    }

    /**
     * @throws UserException if tasks of the parent's category may not hold tasks of the category
     */
    public static void checkCategory(Session session, Task parent, Category category) throws GranException {
        // Only an explicit Catrelation row allows the pair; with no row the pair is refused, even
        // within the same category.
        if (session.createQuery("from Catrelation r where r.category.id = :parent and r.child.id = :child")
                .setString("parent", parent.getCategory().getId()).setString("child", category.getId()).list().isEmpty()) {
            throw new UserException("A " + parent.getCategory().getName() + " cannot hold a " + category.getName());
        }
    }

    /**
     * @return the usersource of the user, else (when userId is null) of the role, made if there
     * is none yet; null when both are null
     */
    public static Usersource usersource(Session session, String userId, String prstatusId) throws GranException {
        if (userId == null && prstatusId == null) {
            return null;
        }
        // A user id wins over the role when both are given. Each query requires the other column
        // to be null, so a source with both is never reused.
        List sources = session.createQuery(userId != null ? "from Usersource u where u.user.id = :id and u.prstatus is null"
                : "from Usersource u where u.prstatus.id = :id and u.user is null")
                .setString("id", userId != null ? userId : prstatusId).list();
        if (!sources.isEmpty()) {
            return (Usersource) sources.get(0);
        }
        // The source is made on the first request, so later calls for the same user or role share
        // it.
        Usersource source = new Usersource();
        if (userId != null) {
            source.setUser(get(session, User.class, userId));
        } else {
            source.setPrstatus(get(session, Prstatus.class, prstatusId));
        }
        session.save(source);
        return source;
    }

    /**
     * Sets the task's description, in longtext pieces when it is too long for the column; the
     * pieces of the one it had go.
     */
    public static void setDescription(Session session, Task task, String text) {
        // The old id is read before being replaced. Its pieces are deleted after the new text is
        // set, and that delete flushes first, so the task no longer refers to them when they go.
        String old = task.getLongtext();
        // Exactly 2000 characters stay in the column; 2001 go to pieces.
        boolean longText = text != null && text.length() > PIECE;
        task.setLongtext(longText ? saveLongtext(session, text) : null);
        task.setDescription(longText ? null : text);
        if (old != null) {
            deleteLongtext(session, old);
        }
    }

    /**
     * @return the longtext id under which the text is stored, in pieces: the master piece, then
     * those that refer to it, in their order
     */
    public static String saveLongtext(Session session, String text) {
        Longtext master = null;
        // The text must hold at least one character; an empty text makes no piece and leaves no
        // master id. 4500 characters run the loop for i = 0, 1 and 2.
        for (int i = 0; i * PIECE < text.length(); i++) {
            Longtext piece = new Longtext();
            // The first piece has a null reference and is the master; every later piece points to
            // it.
            piece.setReference(master != null ? master.getId() : null);
            piece.setOrder(i);
            piece.setValue(text.substring(i * PIECE, Math.min(text.length(), (i + 1) * PIECE)));
            session.save(piece);
            if (master == null) {
                master = piece;
            }
        }
        return master.getId();
    }

    private static String readLongtext(Session session, String id) {
        StringBuilder text = new StringBuilder();
        // The master matches by id and the other pieces by reference; the order column joins them
        // back together.
        for (Object piece : session.createQuery("select l.value from Longtext l where l.id = :id or l.reference = :id order by l.order")
                .setString("id", id).list()) {
            if (piece != null) {
                text.append(piece);
            }
        }
        return text.toString();
    }

    /**
     * Deletes the pieces of a long text, once what the session holds is written (and no longer
     * refers to them).
     */
    public static void deleteLongtext(Session session, String id) {
        session.flush();
        // The pieces that point to the master go first and the master goes last.
        session.createQuery("delete from Longtext l where l.reference = :id").setString("id", id).executeUpdate();
        session.createQuery("delete from Longtext l where l.id = :id").setString("id", id).executeUpdate();
    }

    /**
     * @return the next task number: the TASK_NUMBER property (the last number given) counted up,
     * its row locked until the transaction ends
     */
    private static synchronized String nextNumber(Session session) throws GranException {
        String name = "TASK_NUMBER";
        // This no-op update takes the row lock in the database, so other processes wait until
        // commit. The synchronized method only orders threads of this JVM. Zero rows updated means
        // the property is missing.
        if (session.createSQLQuery("UPDATE gr_property SET property_value = property_value WHERE property_name = ?")
                .setString(0, name).executeUpdate() == 0) {
            throw new GranException("The database has no " + name + " property");
        }
        Object last = session.createSQLQuery("SELECT property_value FROM gr_property WHERE property_name = ?").setString(0, name).uniqueResult();
        // The stored value is trimmed and counted up: "41 " gives "42". A non-numeric value
        // throws, which inTransaction rolls back.
        String number = String.valueOf(Long.parseLong(last.toString().trim()) + 1);
        session.createSQLQuery("UPDATE gr_property SET property_value = ? WHERE property_name = ?")
                .setString(0, number).setString(1, name).executeUpdate();
        return number;
    }
}
