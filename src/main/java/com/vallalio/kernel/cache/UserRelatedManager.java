package com.vallalio.kernel.cache;

import com.vallalio.exception.GranException;
import com.vallalio.model.User;
import com.vallalio.startup.HibernateSession;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of the users' infos, filled with every user when it is first reached.
 */
public class UserRelatedManager {

    private static UserRelatedManager instance;

    private final Map<String, UserRelatedInfo> users = new ConcurrentHashMap<String, UserRelatedInfo>();

    private UserRelatedManager() throws GranException {
        // Loads every user on first use. It runs inside getInstance's lock.
        for (Object user : HibernateSession.currentSession().createQuery("from User").list()) {
            UserRelatedInfo info = new UserRelatedInfo((User) user);
            users.put(info.getId(), info);
        }
    }

    public static synchronized UserRelatedManager getInstance() throws GranException {
        if (instance == null) {
            instance = new UserRelatedManager();
        }
        return instance;
    }

    /**
     * @return the user's info, or null if there is no such user
     */
    public UserRelatedInfo find(String userId) throws GranException {
        // A miss goes to the database. An unknown id is not cached, so it is looked up again on
        // every call.
        UserRelatedInfo info = users.get(userId);
        if (info == null) {
            User user = (User) HibernateSession.currentSession().get(User.class, userId);
            if (user != null) {
                info = new UserRelatedInfo(user);
                users.put(userId, info);
            }
        }
        return info;
    }

    /**
     * Forgets the user, so the next find reads him again; to be called when he changes.
     */
    public void invalidate(String userId) {
        // Only the cache entry is dropped. Sessions already holding the old info keep it.
        users.remove(userId);
    }
}
