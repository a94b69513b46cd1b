package com.vallalio.app.session;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.UserRelatedInfo;
import com.vallalio.model.IdGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The users' sessions, by session id.
 */
public class SessionManager {

    private static SessionManager instance;

    /**
     * A concurrent map, so existUserSession and getSessions can iterate while other sessions are
     * added.
     */
    private final Map<String, SessionContext> sessions = new ConcurrentHashMap<String, SessionContext>();

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Opens a session for the user. The licence checks are the caller's (the login's).
     *
     * @return the new session
     */
    public SessionContext create(UserRelatedInfo user) {
        // Every call opens a new session, so one user can hold several. Use existUserSession to
        // check first.
        SessionContext sc = new SessionContext(IdGenerator.newId(), user);
        sessions.put(sc.getSessionId(), sc);
        return sc;
    }

    /**
     * @throws UserException if there is no such session
     */
    public SessionContext getSessionContext(String sessionId) throws GranException {
        // The null check is needed because ConcurrentHashMap.get throws on null. A null id then
        // fails like an unknown one.
        SessionContext sc = sessionId != null ? sessions.get(sessionId) : null;
        if (sc == null) {
            throw new UserException("No session " + sessionId);
        }
        return sc;
    }

    public int getSessionsSize() {
        return sessions.size();
    }

    public List<SessionContext> getSessions() {
        // Returns a copy, so the caller can iterate it while sessions come and go.
        return new ArrayList<SessionContext>(sessions.values());
    }

    /**
     * @return true if the user has a session already
     */
    public boolean existUserSession(UserRelatedInfo user) {
        for (SessionContext sc : sessions.values()) {
            // Matches by user id, because UserRelatedInfo compares ids. The search is linear in
            // the number of sessions.
            if (sc.getUser().equals(user)) {
                return true;
            }
        }
        return false;
    }
}
