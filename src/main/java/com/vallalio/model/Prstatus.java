package com.vallalio.model;

/**
 * A role (project status) that users hold and ACL rows grant.
 * Table gr_prstatus.
 */
public class Prstatus {

    private String id;
    /**
     * Users hold a role through User.prstatus, and a usersource naming it means all of them.
     */
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
