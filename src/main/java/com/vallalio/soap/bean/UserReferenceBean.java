/*
 * Pairs one custom-field value with the users it refers to, in the same layout as
 * TaskReferenceBean. Both fields are plain references set only through the setters.
 */
package com.vallalio.soap.bean;

/**
 * The users that one custom-field value refers to.
 */
public class UserReferenceBean {

    private UdfValueBean udf;
    private UserBean[] users;

    public UdfValueBean getUdf() {
        return udf;
    }

    public void setUdf(UdfValueBean udf) {
        this.udf = udf;
    }

    public UserBean[] getUsers() {
        return users;
    }

    public void setUsers(UserBean[] users) {
        this.users = users;
    }
}
