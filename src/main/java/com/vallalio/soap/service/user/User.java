package com.vallalio.soap.service.user;

import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.UserRelatedInfo;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.startup.HibernateSession;
import com.vallalio.tools.MD5;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The login of the web services: the session id that every other operation takes.
 */
@WebService(name = "User")
public class User {

    /**
     * Opens a session for an active user whose password matches, once the licence checks pass
     * (the licence is in force, and a new session keeps within the users it admits).
     *
     * @return the new session's id
     * @throws UserException if there is no such active user or the password is wrong
     * @throws com.vallalio.exception.LicenseException if the licence refuses the session
     */
    @WebMethod(action = "authenticate")
    public String authenticate(@WebParam(name = "login") String login, @WebParam(name = "password") String password) throws Exception {
        // Only active users are looked up. A null login is bound as an empty string rather than as
        // null.
        List users = HibernateSession.currentSession().createQuery("from User u where u.login = :login and u.active = 1")
                .setString("login", login != null ? login : "").list();
        // If several active users share the login, the first row returned is used.
        com.vallalio.model.User user = users.isEmpty() ? null : (com.vallalio.model.User) users.get(0);
        // An unknown user and a wrong password raise the same message, so the reply does not tell
        // them apart. The password is compared by its MD5 hash.
        if (user == null || password == null || !MD5.encode(password).equals(user.getPassword())) {
            throw new UserException("Wrong login or password");
        }
        UserRelatedInfo info = new UserRelatedInfo(user);
        // The licence checks run only after the password matches: expiry first, then the user
        // count with this user's session.
        KernelManager.getLicense().expireTest();
        KernelManager.getLicense().testCountOfUsers(info);
        return SessionManager.getInstance().create(info).getSessionId();
    }
}
