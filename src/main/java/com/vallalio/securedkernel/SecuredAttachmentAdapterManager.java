package com.vallalio.securedkernel;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.AttachmentCacheItem;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.TaskManager;
import com.vallalio.model.IdGenerator;
import com.vallalio.model.Message;
import com.vallalio.model.User;
import com.vallalio.secured.SecuredMessageAttachmentBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.VersionedAttachment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

/**
 * The files attached to tasks, messages and users. A file is kept under vallalio.uploadDir, in
 * the folder of its owner (task/ID, message/ID or user/ID) under its name; one stored again
 * under the same name keeps the earlier file beside it, renamed with its time (VersionedAttachment).
 * The ACL of the task (a message's task) rules a task's and a message's files; a user's are
 * anybody's, as users are.
 */
public class SecuredAttachmentAdapterManager {

    /**
     * The column order fixes the row indexes used below: 0 id, 1 task, 2 message, 3 user, 4 name,
     * 5 description.
     */
    private static final String COLUMNS = "SELECT attachment_id, attachment_task, attachment_message, attachment_user,"
            + " attachment_name, attachment_description FROM gr_attachment WHERE ";

    /**
     * Attaches the file to the task, else the message, else the user; an attachment of the same
     * name there takes the new description and file.
     *
     * @throws UserException if none of them is given, or the ACL does not grant the task
     */
    public void createAttachment(SessionContext sc, String taskId, String messageId, String userId, final String name,
                                 final String description, byte[] data) throws GranException {
        // The ACL is checked first, so a refused user changes neither the table nor the files.
        check(sc, taskId, messageId);
        // The task wins over the message, and the message over the user; the column also names the
        // owner's folder (task, message or user).
        final String column = taskId != null ? "attachment_task" : messageId != null ? "attachment_message" : "attachment_user";
        final String owner = taskId != null ? taskId : messageId != null ? messageId : userId;
        if (owner == null || name == null || name.trim().isEmpty()) {
            throw new UserException("An attachment needs a name and a task, message or user");
        }
        // Only a user owner is looked up here, and before any row is written.
        if (userId != null && taskId == null && messageId == null) {
            TaskManager.get(HibernateSession.currentSession(), User.class, userId);
        }
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) throws GranException {
                // Matching by name and owner keeps one row per name in a folder, as there is one
                // file per name on disk.
                List same = session.createSQLQuery("SELECT attachment_id FROM gr_attachment WHERE attachment_name = ? AND " + column + " = ?")
                        .setString(0, name).setString(1, owner).list();
                if (same.isEmpty()) {
                    session.createSQLQuery("INSERT INTO gr_attachment (attachment_id, " + column + ", attachment_name, attachment_description)"
                            + " VALUES (?, ?, ?, ?)").setString(0, IdGenerator.newId()).setString(1, owner).setString(2, name)
                            .setString(3, description).executeUpdate();
                } else {
                    session.createSQLQuery("UPDATE gr_attachment SET attachment_description = ? WHERE attachment_id = ?")
                            .setString(0, description).setString(1, (String) same.get(0)).executeUpdate();
                }
                return null;
            }
        });
        // The row is committed in its own transaction before the file is written, so an
        // IOException here leaves the row in place.
        File file = file(column, owner, name);
        VersionedAttachment versions = new VersionedAttachment();
        // Only when a file of that name exists is it handed over first, to be kept as an earlier
        // version.
        if (file.exists()) {
            versions.put(new AttachmentCacheItem(file));
        }
        versions.put(new AttachmentCacheItem(file));
        try {
            // The owner's folder is made on its first attachment; an existing one is left as it
            // is.
            file.getParentFile().mkdirs();
            // Null data stores an empty file, so the row always has a file to read.
            Files.write(file.toPath(), data != null ? data : new byte[0]);
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    /**
     * Renames the attachment (its file with it; a null or empty name keeps it) and sets its
     * description.
     */
    public void updateAttachment(SessionContext sc, String attachmentId, String name, String description) throws GranException {
        Object[] row = checked(sc, attachmentId);
        // A null or blank name keeps the stored one (row[4]).
        String newName = name != null && !name.trim().isEmpty() ? name : (String) row[4];
        File file = file(row);
        // The file is renamed before the row: a failed rename throws and leaves the row under its
        // old name. A missing file does not stop the row from being renamed.
        if (!newName.equals(row[4]) && file.exists() && !file.renameTo(new File(file.getParentFile(), newName))) {
            throw new GranException("Can't rename " + file);
        }
        sql("UPDATE gr_attachment SET attachment_name = ?, attachment_description = ? WHERE attachment_id = ?",
                newName, description, attachmentId);
    }

    /**
     * @return the attachment's file, as it is now
     */
    public byte[] getAttachment(SessionContext sc, String attachmentId) throws GranException {
        try {
            // The whole file is read into memory; a file gone from disk gives a GranException.
            return Files.readAllBytes(file(checked(sc, attachmentId)).toPath());
        } catch (IOException e) {
            throw new GranException(e);
        }
    }

    /**
     * Deletes the attachment and its file; its earlier versions stay.
     */
    public void deleteAttachment(SessionContext sc, String attachmentId) throws GranException {
        // The path comes from the row, so it is taken before the row is deleted; the result of the
        // file's delete is not looked at.
        File file = file(checked(sc, attachmentId));
        sql("DELETE FROM gr_attachment WHERE attachment_id = ?", attachmentId);
        file.delete();
    }

    /**
     * @return whether there is no attachment of that id (any more)
     */
    public boolean getAttachmentIsDeleted(SessionContext sc, String attachmentId) throws GranException {
        return rows("attachment_id", attachmentId).isEmpty();
    }

    public List<SecuredMessageAttachmentBean> getMessageAttachments(SessionContext sc, String messageId) throws GranException {
        // The message's task is checked before listing; row[0], row[4] and row[5] are id, name and
        // description.
        check(sc, null, messageId);
        List<SecuredMessageAttachmentBean> list = new ArrayList<SecuredMessageAttachmentBean>();
        for (Object[] row : rows("attachment_message", messageId)) {
            list.add(new SecuredMessageAttachmentBean((String) row[0], (String) row[4], (String) row[5], messageId));
        }
        return list;
    }

    /**
     * @param column attachment_task, attachment_message, attachment_user or attachment_id
     * @return the rows (id, task, message, user, name, description) whose column has the value,
     * by name
     */
    public static List<Object[]> rows(String column, String value) throws GranException {
        List<Object[]> rows = new ArrayList<Object[]>();
        // The column name is joined into the SQL, so it must be one of the four listed; only the
        // value is bound.
        for (Object row : HibernateSession.currentSession().createSQLQuery(COLUMNS + column + " = ? ORDER BY attachment_name")
                .setString(0, value).list()) {
            rows.add((Object[]) row);
        }
        return rows;
    }

    /**
     * @throws UserException if the ACL does not grant the task, or the message's task
     */
    private static void check(SessionContext sc, String taskId, String messageId) throws GranException {
        // The message's own task replaces any task given, so the ACL of the task that holds the
        // message decides.
        if (messageId != null) {
            taskId = TaskManager.get(HibernateSession.currentSession(), Message.class, messageId).getTask().getId();
        }
        // With neither a task nor a message, as for a user's files, nothing is checked.
        if (taskId != null) {
            // Built only for its check: the constructor throws when the ACL refuses the task.
            new SecuredTaskBean(taskId, sc);
        }
    }

    private static Object[] checked(SessionContext sc, String attachmentId) throws GranException {
        List<Object[]> rows = rows("attachment_id", attachmentId);
        if (rows.isEmpty()) {
            throw new GranException("No attachment " + attachmentId);
        }
        // row[1] and row[2] are the owning task and message; both are null for a user's file.
        check(sc, (String) rows.get(0)[1], (String) rows.get(0)[2]);
        return rows.get(0);
    }

    private static File file(Object[] row) {
        // Same precedence as createAttachment: task, then message, then user.
        return row[1] != null ? file("attachment_task", (String) row[1], (String) row[4])
                : row[2] != null ? file("attachment_message", (String) row[2], (String) row[4])
                : file("attachment_user", (String) row[3], (String) row[4]);
    }

    private static File file(String column, String owner, String name) {
        // Example: attachment_message, owner M1 and name a.txt give uploadDir/message/M1/a.txt.
        File folder = new File(new File(Config.getProperty("vallalio.uploadDir"), column.substring("attachment_".length())), owner);
        // getName keeps only the last part of the name, so a name like ../x.txt stays inside the
        // folder as x.txt.
        return new File(folder, new File(name).getName());
    }

    /**
     * Binds the values in order to the statement's ? marks and runs it in its own transaction.
     */
    private static void sql(final String statement, final String... values) throws GranException {
        KernelManager.inTransaction(new KernelManager.Work<Object>() {
            public Object run(Session session) {
                SQLQuery query = session.createSQLQuery(statement);
                for (int i = 0; i < values.length; i++) {
                    query.setString(i, values[i]);
                }
                query.executeUpdate();
                return null;
            }
        });
    }
}
