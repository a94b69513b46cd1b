/*
 * Holds one user-source row as three strings with plain getters and setters and no validation.
 */
package com.vallalio.sman.importer.jira.bean.ts;

public class UsersourceBean {
    private String usersource_id;
    


    private String usersource_user;
    private String usersource_prstatus;

    public UsersourceBean() {
    }

    /**
     * Sets only the user value; id and prstatus stay null until their setters are called, just as
     * with the no-argument constructor.
     */
    public UsersourceBean(String usersource_user) {
        this.usersource_user = usersource_user;
    }

    public String getUsersource_id() {
        return usersource_id;
    }

    public void setUsersource_id(String usersource_id) {
        this.usersource_id = usersource_id;
    }

    public String getUsersource_user() {
        return usersource_user;
    }

    public void setUsersource_user(String usersource_user) {
        this.usersource_user = usersource_user;
    }

    public String getUsersource_prstatus() {
        return usersource_prstatus;
    }

    public void setUsersource_prstatus(String usersource_prstatus) {
        this.usersource_prstatus = usersource_prstatus;
    }
}
