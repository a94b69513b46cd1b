package com.vallalio.kernel.cache;

import com.vallalio.model.User;

/**
 * What the kernel keeps of a user between requests. Two infos are equal when their ids are.
 */
public class UserRelatedInfo {

    private final String id;
    private final String login;
    private final String name;
    private final String prstatusId;
    private final String locale;
    private final String timezone;

    /**
     * The values are copied when the info is built. Later changes to the User are not seen until a
     * new info is made.
     */
    public UserRelatedInfo(User user) {
        this.id = user.getId();
        this.login = user.getLogin();
        this.name = user.getName();
        // A user without a role gets a null role id.
        this.prstatusId = user.getPrstatus() != null ? user.getPrstatus().getId() : null;
        this.locale = user.getLocale();
        this.timezone = user.getTimezone();
    }

    public String getId() {
        return id;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the id of the user's role
     */
    public String getPrstatusId() {
        return prstatusId;
    }

    /**
     * @return the locale, such as en_US
     */
    public String getLocale() {
        return locale;
    }

    /**
     * @return the time zone id, such as America/New_York
     */
    public String getTimezone() {
        return timezone;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by id only, so an outdated info and a fresh one for the same user are equal.
        return o instanceof UserRelatedInfo && id.equals(((UserRelatedInfo) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals. A null id would make both methods throw.
        return id.hashCode();
    }
}
