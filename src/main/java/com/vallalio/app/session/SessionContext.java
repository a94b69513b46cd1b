package com.vallalio.app.session;

import com.vallalio.exception.GranException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.cache.UserRelatedInfo;
import com.vallalio.startup.HibernateSession;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A user's session: who he is and what the access control list lets him reach.
 */
public class SessionContext {

    private final String sessionId;
    private final UserRelatedInfo user;

    SessionContext(String sessionId, UserRelatedInfo user) {
        this.sessionId = sessionId;
        this.user = user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public UserRelatedInfo getUser() {
        return user;
    }

    public String getUserId() {
        return user.getId();
    }

    /**
     * A task is allowed when an ACL row on it or on one of its ancestors grants it to the user
     * or to his role.
     */
    public boolean allowedByACL(String taskId) throws GranException {
        // The chain runs from the task up to the root, so a grant on an ancestor also covers its
        // subtasks.
        List<String> chain = TaskRelatedManager.getInstance().getTaskChain(taskId);
        // An unknown task is refused without running the query.
        if (chain.isEmpty()) {
            return false;
        }
        // One row anywhere in the chain, for the user or for his role, is enough. A user without a
        // role passes a null role id, which compares as no match in SQL, so only his own rows
        // count.
        Number count = (Number) HibernateSession.currentSession().createQuery(
                "select count(*) from Acl a where a.task.id in (:chain)"
                + " and (a.usersource.user.id = :user or a.usersource.prstatus.id = :prstatus)")
                .setParameterList("chain", chain)
                .setString("user", user.getId())
                .setString("prstatus", user.getPrstatusId())
                .uniqueResult();
        // Read as a Number because the count's Java type depends on the Hibernate version.
        return count.intValue() > 0;
    }

    /**
     * @return the date and time in the user's locale and time zone, or null
     */
    public String formatDate(Calendar date) {
        return date != null ? getDateFormat().format(date.getTime()) : null;
    }

    /**
     * @return the short date and time format of the user's locale, in his time zone
     */
    public DateFormat getDateFormat() {
        // "en_US" splits into language and country, and a value without "_" gives the language
        // alone. An unset locale falls back to "en".
        String[] locale = (user.getLocale() != null ? user.getLocale() : "en").split("_");
        // A new format is built on each call, because DateFormat is not thread-safe.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT,
                locale.length > 1 ? new Locale(locale[0], locale[1]) : new Locale(locale[0]));
        // Without a time zone the format keeps the JVM's default one.
        if (user.getTimezone() != null) {
            df.setTimeZone(TimeZone.getTimeZone(user.getTimezone()));
        }
        return df;
    }
}
