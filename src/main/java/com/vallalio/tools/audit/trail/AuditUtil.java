package com.vallalio.tools.audit.trail;

import com.vallalio.app.Preferences;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Category;
import com.vallalio.model.Longtext;
import com.vallalio.model.Message;
import com.vallalio.model.Mstatus;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;
import com.vallalio.startup.I18n;
import com.vallalio.tools.textfilter.HTMLEncoder;

import java.util.Calendar;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * The audit trail of task edits. Built on a StringBuilder it collects the rows of an HTML table
 * (field, old value, new value); built on a category name it tells whether that category logs
 * edits (its auditTrail preference names the message type) and writes the log message.
 */
public class AuditUtil {

    /**
     * A table of up to this many characters goes into the message's description; a longer one is
     * split into Longtext pieces of this length.
     */
    private static final int PIECE = 2000;

    private StringBuilder rows = new StringBuilder();
    private String mstatusId;

    public AuditUtil(StringBuilder rows) {
        this.rows = rows;
    }

    public AuditUtil(String categoryName) throws GranException {
        // With several categories of this name, the one with the lowest id decides; with none, no
        // message is ever logged.
        List categories = HibernateSession.currentSession()
                .createQuery("from Category c where c.name = :name order by c.id")
                .setString("name", categoryName).list();
        if (!categories.isEmpty()) {
            String id = Preferences.getValue(((Category) categories.get(0)).getPreferences(), Preferences.AUDIT_TRAIL);
            // An empty preference counts as unset, so isCreateMessage stays false.
            mstatusId = id != null && id.length() > 0 ? id : null;
        }
    }

    public boolean isCreateMessage() {
        return mstatusId != null;
    }

    /**
     * @return true if the values differ; null and "" are the same, and dates are compared by
     * their time
     */
    public boolean checkSimpleValue(Object oldValue, Object newValue) {
        if ("".equals(oldValue)) {
            oldValue = null;
        }
        if ("".equals(newValue)) {
            newValue = null;
        }
        // With a null side they differ only if the other is not null: two nulls, or "" and null,
        // are equal.
        if (oldValue == null || newValue == null) {
            return oldValue != newValue;
        }
        // Calendar.equals also compares zone and settings, so two calendars at the same instant
        // would otherwise differ.
        if (oldValue instanceof Calendar && newValue instanceof Calendar) {
            return ((Calendar) oldValue).getTimeInMillis() != ((Calendar) newValue).getTimeInMillis();
        }
        return !oldValue.equals(newValue);
    }

    /**
     * A row of short values: numbers, dates, names.
     */
    public void buildTr(String name, String oldValue, String newValue) {
        row(name, safe(oldValue), safe(newValue));
    }

    /**
     * A row of texts, whose line breaks are kept.
     */
    public void buildTrText(String name, String oldValue, String newValue) {
        row(name, text(oldValue), text(newValue));
    }

    /**
     * A row of lists (values separated by "; "), one value a line; with tasks set, the values
     * are task numbers (#123) and link to their tasks.
     */
    public void buildTrList(String name, String oldValue, String newValue, boolean tasks) {
        row(name, list(oldValue, tasks), list(newValue, tasks));
    }

    /**
     * A row of descriptions, which are HTML already.
     */
    public void buildTrDescription(String oldValue, String newValue) {
        // Descriptions are appended unescaped, as they are HTML already; row escapes only the
        // name.
        row(I18n.getString(null, "DESCRIPTION"), oldValue != null ? oldValue : "", newValue != null ? newValue : "");
    }

    /**
     * @return the table of the rows built, or "" if there is none
     */
    public String getTable() {
        return rows.length() > 0 ? "<table class=\"audit\">" + rows + "</table>" : "";
    }

    /**
     * Logs the table as a message of the category's audit message type on the task, from the
     * session's user. Nothing is written for an empty table or a category that logs nothing.
     */
    public void createLogMessage(SessionContext sc, String taskId, String table) throws GranException {
        if (!isCreateMessage() || table == null || table.length() == 0) {
            return;
        }
        Session session = HibernateSession.currentSession();
        Transaction tr = session.getTransaction();
        // Joins the caller's transaction if one is active, and commits or rolls back only one
        // begun here.
        boolean own = !tr.isActive();
        if (own) {
            tr.begin();
        }
        try {
            Message message = new Message();
            message.setTask((Task) session.get(Task.class, taskId));
            message.setMstatus((Mstatus) session.get(Mstatus.class, mstatusId));
            message.setSubmitter((User) session.get(User.class, sc.getUserId()));
            message.setTime(Calendar.getInstance());
            if (table.length() <= PIECE) {
                message.setDescription(table);
            } else {
                Longtext master = null;
                // The pieces cover the table in order: 4500 characters give pieces 0, 1 and 2 of
                // 2000, 2000 and 500.
                for (int i = 0; i * PIECE < table.length(); i++) {
                    Longtext piece = new Longtext();
                    // The first piece is the master and has no reference; each later one refers to
                    // the master's id, read after the master is saved.
                    piece.setReference(master != null ? master.getId() : null);
                    piece.setOrder(i);
                    piece.setValue(table.substring(i * PIECE, Math.min(table.length(), (i + 1) * PIECE)));
                    session.save(piece);
                    if (master == null) {
                        master = piece;
                    }
                }
                message.setLongtext(master.getId());
            }
            session.save(message);
            if (own) {
                tr.commit();
            }
        } catch (RuntimeException e) {
            if (own) {
                tr.rollback();
            }
            throw new GranException(e);
        }
    }

    private void row(String name, String oldValue, String newValue) {
        // The name is escaped here; the values come from the callers already escaped, or already
        // HTML.
        rows.append("<tr><td>").append(safe(name)).append("</td><td>").append(oldValue)
                .append("</td><td>").append(newValue).append("</td></tr>");
    }

    private static String safe(String s) {
        return s != null ? HTMLEncoder.safe(s) : "";
    }

    private static String text(String s) {
        // CRLF becomes LF first, so no carriage return is left before each <br>.
        return safe(s).replace("\r\n", "\n").replace("\n", "<br>");
    }

    private static String list(String s, boolean tasks) {
        StringBuilder b = new StringBuilder();
        if (s != null) {
            // Each item is trimmed and empty ones, from ";;" or a trailing ";", are dropped: "a;
            // ;b;" gives a<br>b.
            for (String item : s.split(";")) {
                item = item.trim();
                if (item.length() == 0) {
                    continue;
                }
                b.append(b.length() > 0 ? "<br>" : "");
                // Only items starting with # become links, to /task/ plus the text after #: #123
                // links to the site URL's /task/123.
                if (tasks && item.startsWith("#")) {
                    b.append("<a href=\"").append(safe(Config.getInstance().getSiteURL())).append("/task/")
                            .append(safe(item.substring(1))).append("\">").append(safe(item)).append("</a>");
                } else {
                    b.append(safe(item));
                }
            }
        }
        return b.toString();
    }
}
