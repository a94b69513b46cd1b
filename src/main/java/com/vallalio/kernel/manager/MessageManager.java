package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;
import com.vallalio.model.Message;
import com.vallalio.model.Mstatus;
import com.vallalio.model.Priority;
import com.vallalio.model.Resolution;
import com.vallalio.model.Status;
import com.vallalio.model.Task;
import com.vallalio.model.User;

import java.util.Calendar;
import java.util.List;

import org.hibernate.Session;

/**
 * The message kernel: a message moves its task as its type's transition says, with no regard to
 * who asks (the secured managers check the ACL first).
 */
public class MessageManager extends KernelManager {

    private static final MessageManager instance = new MessageManager();

    private MessageManager() {
    }

    static MessageManager getInstance() {
        return instance;
    }

    /**
     * Adds a message to the task and applies it: the task takes the state of the type's
     * transition from its state (keeps it when there is none), and the handler, resolution,
     * priority, deadline and budget given (null keeps the task's); the hours are added to the
     * task's actual time. A finishing state closes the task, another opens it.
     *
     * @param hrs        hours spent; null or negative for none
     * @param budget     hours; null or negative keeps the task's
     * @param submitDate null for now
     * @return the new message's id
     */
    public String createMessage(final String submitterId, final String taskId, final String mstatusId, final SafeString text,
                                final Long hrs, final String handlerUserId, final String handlerGroupId, final String resolutionId,
                                final String priorityId, final Calendar deadline, final Long budget, final Calendar submitDate) throws GranException {
        String id = inTransaction(new Work<String>() {
            public String run(Session session) throws GranException {
                Task task = TaskManager.get(session, Task.class, taskId);
                Mstatus mstatus = TaskManager.get(session, Mstatus.class, mstatusId);
                Calendar now = Calendar.getInstance();
                Message m = new Message();
                m.setTask(task);
                m.setMstatus(mstatus);
                m.setSubmitter(TaskManager.get(session, User.class, submitterId));
                m.setTime(submitDate != null ? submitDate : now);
                String s = text != null ? text.toString() : null;
                // A text over 2000 characters goes to longtext pieces and the description stays
                // null, so only one of the two is set. For example, 4500 characters give pieces of
                // 2000, 2000 and 500.
                boolean longText = s != null && s.length() > 2000;
                m.setLongtext(longText ? TaskManager.saveLongtext(session, s) : null);
                m.setDescription(longText ? null : s);
                // Negative hours count as none: -1 stores null and adds nothing to the task's
                // actual time.
                Double hours = hrs != null && hrs >= 0 ? Double.valueOf(hrs) : null;
                m.setHrs(hours);
                m.setDeadline(deadline);
                m.setBudget(budget != null && budget >= 0 ? Double.valueOf(budget) : null);
                m.setHandler(TaskManager.usersource(session, handlerUserId, handlerGroupId));
                m.setResolution(resolutionId != null ? TaskManager.get(session, Resolution.class, resolutionId) : null);
                m.setPriority(priorityId != null ? TaskManager.get(session, Priority.class, priorityId) : null);
                session.save(m);

                // The transition is looked up from the task's state before this message applies.
                // When several rows match, the first one returned is taken.
                List next = session.createQuery("select r.finish from Transition r where r.mstatus.id = :mstatus and r.start.id = :status")
                        .setString("mstatus", mstatusId).setString("status", task.getStatus().getId()).list();
                if (!next.isEmpty()) {
                    Status status = (Status) next.get(0);
                    task.setStatus(status);
                    // A finishing state stamps the close date with now; any other state clears it,
                    // which reopens the task.
                    task.setClosedate(status.getIsfinish() != null && status.getIsfinish() != 0 ? now : null);
                }
                if (m.getHandler() != null) {
                    task.setHandler(m.getHandler());
                }
                if (m.getResolution() != null) {
                    task.setResolution(m.getResolution());
                }
                if (m.getPriority() != null) {
                    task.setPriority(m.getPriority());
                }
                if (deadline != null) {
                    task.setDeadline(deadline);
                }
                if (m.getBudget() != null) {
                    task.setBudget(m.getBudget());
                }
                if (hours != null) {
                    // Actual time accumulates: 3.0 hours already spent plus hrs 2 gives 5.0.
                    task.setAbudget(task.getAbudget() != null ? task.getAbudget() + hours : hours);
                }
                task.setUpdatedate(now);
                return m.getId();
            }
        });
        // Indexing runs only after the work returned, so a failed change is never indexed.
        getIndex().indexTask(taskId);
        return id;
    }

    /**
     * Deletes the message with its attachment rows and long text.
     */
    public void deleteMessage(final String messageId) throws GranException {
        String taskId = inTransaction(new Work<String>() {
            public String run(Session session) throws GranException {
                Message m = TaskManager.get(session, Message.class, messageId);
                // Attachment rows refer to the message and are removed first. This SQL runs at
                // once, while the delete of m waits for a flush.
                session.createSQLQuery("DELETE FROM gr_attachment WHERE attachment_message = ?").setString(0, messageId).executeUpdate();
                session.delete(m);
                // deleteLongtext flushes first, so the message row is gone before the pieces it
                // refers to.
                if (m.getLongtext() != null) {
                    TaskManager.deleteLongtext(session, m.getLongtext());
                }
                // The deleted message is still in memory, so its task id can be read for
                // reindexing.
                return m.getTask().getId();
            }
        });
        getIndex().indexTask(taskId);
    }
}
