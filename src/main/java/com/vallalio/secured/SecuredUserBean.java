/*
 * Wraps a user for a session, either loading him by id or taking him already loaded. It gives his
 * name, his attached files and a UserBean for web services. Unlike SecuredTaskBean's constructor
 * by id, this one makes no ACL check.
 */
package com.vallalio.secured;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.User;
import com.vallalio.securedkernel.SecuredAttachmentAdapterManager;
import com.vallalio.soap.bean.UserBean;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.List;

/**
 * A user as the session's user sees him.
 */
public class SecuredUserBean {

    private final User user;
    private final SessionContext sc;

    /**
     * Every user of a session may see every user (the schema grants no rights on users).
     *
     * @throws GranException if there is no such user
     */
    public SecuredUserBean(String userId, SessionContext sc) throws GranException {
        this.sc = sc;
        // A null id skips the lookup, so a null id and an id with no row both end in the
        // GranException below.
        this.user = userId != null ? (User) HibernateSession.currentSession().get(User.class, userId) : null;
        if (user == null) {
            throw new GranException("No user " + userId);
        }
    }

    /**
     * Takes the user as the caller loaded him and checks nothing, so a null user fails only when a
     * getter reads it.
     */
    public SecuredUserBean(User user, SessionContext sc) {
        this.user = user;
        this.sc = sc;
    }

    public SessionContext getSecure() {
        return sc;
    }

    public String getId() {
        return user.getId();
    }

    public String getName() {
        return user.getName();
    }

    /**
     * @return the files attached to the user, by name
     */
    public List<SecuredUserAttachmentBean> getAttachments() throws GranException {
        List<SecuredUserAttachmentBean> list = new ArrayList<SecuredUserAttachmentBean>();
        for (Object[] row : SecuredAttachmentAdapterManager.rows("attachment_user", getId())) {
            // Columns 0, 4 and 5 of each row are taken as id, name and description.
            list.add(new SecuredUserAttachmentBean((String) row[0], (String) row[4], (String) row[5], getId()));
        }
        return list;
    }

    /**
     * @return the user as web services send him
     */
    public UserBean getSOAP() {
        UserBean bean = new UserBean();
        bean.setId(user.getId());
        bean.setLogin(user.getLogin());
        bean.setName(user.getName());
        bean.setPhone(user.getTel());
        bean.setEmail(user.getEmail());
        // Active is true only for a stored value of 1; null or any other number gives false.
        bean.setActive(user.getActive() != null && user.getActive() == 1);
        bean.setPrstatusId(user.getPrstatus() != null ? user.getPrstatus().getId() : null);
        bean.setLocale(user.getLocale());
        bean.setTimezone(user.getTimezone());
        bean.setCompany(user.getCompany());
        bean.setTemplate(user.getTemplate());
        bean.setExpireDate(user.getExpiredate());
        // Role, manager and default project are optional and map to null ids; the manager is sent
        // as the parent user.
        bean.setParentUserId(user.getManager() != null ? user.getManager().getId() : null);
        bean.setDefaultProjectId(user.getDefaultProject() != null ? user.getDefaultProject().getId() : null);
        return bean;
    }
}
