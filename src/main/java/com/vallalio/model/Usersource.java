package com.vallalio.model;

/**
 * Whom a grant or a handler slot refers to: a user, or every user of a role.
 * Table gr_usersource.
 */
public class Usersource {

    private String id;
    /**
     * A user, or every user of a role.
     */
    private User user;
    /**
     * With a role, this means every user whose User.prstatus is that role.
     */
    private Prstatus prstatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Prstatus getPrstatus() {
        return prstatus;
    }

    public void setPrstatus(Prstatus prstatus) {
        this.prstatus = prstatus;
    }
}
