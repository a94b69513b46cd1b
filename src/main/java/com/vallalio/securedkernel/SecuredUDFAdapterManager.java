package com.vallalio.securedkernel;

import com.vallalio.app.csv.CSVImport;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.Task;
import com.vallalio.model.Udf;
import com.vallalio.model.Udflist;
import com.vallalio.model.Udfsource;
import com.vallalio.model.Udfval;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.secured.SecuredTaskUDFBean;
import com.vallalio.secured.SecuredUDFValueBean;
import com.vallalio.startup.HibernateSession;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;

/**
 * The custom fields of the tasks the session's user may have.
 */
public class SecuredUDFAdapterManager {

    /**
     * Sets the task's values of the custom field of that caption (one the task reaches), given
     * as text as view.UDFValueViewCSV writes them: several separated by ';', a task by its
     * number (#12 or 12), a user by login or name, a list option by its text, a date in the
     * user's format or as yyyy-MM-dd [HH:mm]. A blank value clears the field.
     *
     * @throws UserException if the task reaches no such field, or a value is not one of it
     */
    public void setTaskUDFValueSimple(final SessionContext sc, String taskId, final String caption, final String value) throws GranException {
        // Constructing the bean checks access and supplies the fields the task reaches, which are
        // looked up here by caption.
        final SecuredTaskBean task = new SecuredTaskBean(taskId, sc);
        String udfId = null;
        // The loop does not stop at a match, so when two fields share the caption the last one
        // wins.
        for (SecuredUDFValueBean udf : task.getUDFValues().values()) {
            if (udf.getCaption().equals(caption)) {
                udfId = udf.getUdfId();
            }
        }
        if (udfId == null) {
            throw new UserException("Task #" + task.getNumber() + " has no custom field " + caption);
        }
        final String id = udfId;
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                Udf udf = TaskManager.get(session, Udf.class, id);
                Udfsource source = null;
                // Old values are always deleted first, so a blank value leaves the field empty.
                // Their source is kept so the new values join the same source.
                for (Object o : session.createQuery("from Udfval v where v.udf.id = :udf and v.udfsource.task.id = :task")
                        .setString("udf", id).setString("task", task.getId()).list()) {
                    Udfval old = (Udfval) o;
                    source = old.getUdfsource();
                    session.delete(old);
                    // The long text is stored apart from the value and is deleted with it.
                    if (old.getLongtext() != null) {
                        TaskManager.deleteLongtext(session, old.getLongtext());
                    }
                }
                // A null value counts as blank and only clears the field.
                String text = value != null ? value.trim() : "";
                if (text.length() == 0) {
                    return null;
                }
                // With no earlier value, the new values go to the task's lowest-id source. A
                // source is created only when the task has none.
                if (source == null) {
                    List sources = session.createQuery("from Udfsource s where s.task.id = :task order by s.id").setString("task", task.getId()).list();
                    if (sources.isEmpty()) {
                        source = new Udfsource();
                        source.setTask(TaskManager.get(session, Task.class, task.getId()));
                        session.save(source);
                    } else {
                        source = (Udfsource) sources.get(0);
                    }
                }
                int type = udf.getType();
                // Only the types fill resolves as a list option (6), a task (7) or a user (8) take
                // several values. For other types the whole text is one value, ';' included.
                for (String item : type == 6 || type == 7 || type == 8 ? text.split(";") : new String[]{text}) {
                    item = item.trim();
                    // Empty pieces such as those in "a;;b" or a trailing ';' are skipped, not
                    // rejected.
                    if (item.length() == 0) {
                        continue;
                    }
                    Udfval v = new Udfval();
                    v.setUdf(udf);
                    v.setUdfsource(source);
                    // One unmatched item throws and stops the loop, so later items are never
                    // saved.
                    if (!fill(session, sc, v, item)) {
                        throw new UserException("Not a value of " + caption + ": " + item);
                    }
                    session.save(v);
                }
                return null;
            }
        });
    }

    /**
     * Sets the value of the text in the field of its type.
     *
     * @return false if the text is no value of the field
     */
    private static boolean fill(Session session, SessionContext sc, Udfval v, String text) throws GranException {
        switch (v.getUdf().getType()) {
            case 1: case 4:
                try {
                    // Only a dot works as the decimal point: "1.5" parses, "1,5" does not.
                    v.setNum(Double.valueOf(text));
                } catch (NumberFormatException e) {
                    return false;
                }
                return true;
            case 2:
                v.setDat(parseDate(sc, text));
                return v.getDat() != null;
            case 3: case 6:
                List options = session.createQuery("from Udflist l where l.udf.id = :udf and l.val = :val")
                        .setString("udf", v.getUdf().getId()).setString("val", text).list();
                // When several options share the text, the first one returned is taken.
                v.setUdflist(options.isEmpty() ? null : (Udflist) options.get(0));
                return v.getUdflist() != null;
            case 7:
                String task = CSVImport.findTaskIdByNumber(sc, text);
                v.setTask(task != null ? TaskManager.get(session, Task.class, task) : null);
                return task != null;
            case 8:
                String user = CSVImport.findUserIdByLogin(sc, text);
                // A login match is preferred; the name is tried only when no login matches.
                user = user != null ? user : CSVImport.findUserIdByName(sc, text);
                v.setUser(user != null ? TaskManager.get(session, User.class, user) : null);
                return user != null;
            default:
                // Text over 2000 characters goes to a long text, so the string column never gets
                // more than 2000.
                if (text.length() > 2000) {
                    v.setLongtext(TaskManager.saveLongtext(session, text));
                } else {
                    v.setStr(text);
                }
                return true;
        }
    }

    /**
     * @return the date of the text in the user's format, else as yyyy-MM-dd HH:mm or
     * yyyy-MM-dd in his time zone; null if it is none of them
     */
    private static Calendar parseDate(SessionContext sc, String text) {
        DateFormat user = sc.getDateFormat();
        // The order matters. The user's format goes first, then date with time before date only.
        // Otherwise the date-only format would stop at the time, and the full-length check would
        // reject the text.
        for (DateFormat df : new DateFormat[]{user, new SimpleDateFormat("yyyy-MM-dd HH:mm"), new SimpleDateFormat("yyyy-MM-dd")}) {
            df.setTimeZone(user.getTimeZone());
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over.
            df.setLenient(false);
            ParsePosition pos = new ParsePosition(0);
            Date date = df.parse(text, pos);
            // The whole text must be used up, so trailing characters after a valid date reject
            // that format.
            if (date != null && pos.getIndex() == text.length()) {
                Calendar c = Calendar.getInstance(user.getTimeZone());
                c.setTime(date);
                return c;
            }
        }
        return null;
    }

    /**
     * @return the custom fields the task reaches (its own, its ancestors' and its workflow's)
     */
    public List<SecuredTaskUDFBean> getAvailableTaskUdfList(SessionContext sc, String taskId) throws GranException {
        List<SecuredTaskUDFBean> list = new ArrayList<SecuredTaskUDFBean>();
        // Each field the task reaches is loaded by id, one lookup per field.
        for (SecuredUDFValueBean udf : new SecuredTaskBean(taskId, sc).getUDFValues().values()) {
            list.add(new SecuredTaskUDFBean(TaskManager.get(HibernateSession.currentSession(), Udf.class, udf.getUdfId())));
        }
        return list;
    }

    /**
     * @return the custom fields the task has values of, with them
     */
    public List<SecuredUDFValueBean> getUdfValues(SessionContext sc, String taskId) throws GranException {
        List<SecuredUDFValueBean> list = new ArrayList<SecuredUDFValueBean>();
        for (SecuredUDFValueBean udf : new SecuredTaskBean(taskId, sc).getUDFValues().values()) {
            // Fields the task reaches but has no value of are left out.
            if (!udf.getValues().isEmpty()) {
                list.add(udf);
            }
        }
        return list;
    }
}
