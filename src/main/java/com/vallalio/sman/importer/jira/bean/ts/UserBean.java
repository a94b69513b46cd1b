/*
 * Carries one user row between the Jira import and VallaLio as a plain bag of strings: callers
 * fill it through the setters and read it back through the getters, with no checks or conversion
 * in between. The only ordering among users comes from the login, so sorted collections of these
 * beans are arranged by login.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * Holds one user record as strings, with both a VallaLio id and a Jira id so imported rows can
 * be linked back to their source user.
 */
public class UserBean implements Comparable<UserBean> {
    
    
    /**
     * Every field, including dates, flags and ids, is held as raw text; nothing here parses or
     * validates values, so a malformed expiry date or active flag passes through unchanged.
     */
    private String user_id    ;
    private String user_id_jira    ;
    private String user_login    ;
    /**
     * The password is kept exactly as set; this bean does no hashing or masking of it.
     */
    private String user_password    ;
    private String user_name    ;
    private String user_tel    ;
    private String user_email    ;
    private String user_active    ;
    private String user_prstatus    ;
    private String user_locale    ;
    private String user_timezone    ;
    private String user_child_allowed    ;
    private String user_manager    ;
    private String user_expiredate    ;
    private String user_lastlogon    ;
    private String user_passchanged    ;
    private String user_company    ;
    private String user_template;
    private String user_default_project;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_login() {
        return user_login;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_active() {
        return user_active;
    }

    public void setUser_active(String user_active) {
        this.user_active = user_active;
    }

    public String getUser_prstatus() {
        return user_prstatus;
    }

    public void setUser_prstatus(String user_prstatus) {
        this.user_prstatus = user_prstatus;
    }

    public String getUser_locale() {
        return user_locale;
    }

    public void setUser_locale(String user_locale) {
        this.user_locale = user_locale;
    }

    public String getUser_timezone() {
        return user_timezone;
    }

    public void setUser_timezone(String user_timezone) {
        this.user_timezone = user_timezone;
    }

    public String getUser_child_allowed() {
        return user_child_allowed;
    }

    public void setUser_child_allowed(String user_child_allowed) {
        this.user_child_allowed = user_child_allowed;
    }

    public String getUser_manager() {
        return user_manager;
    }

    public void setUser_manager(String user_manager) {
        this.user_manager = user_manager;
    }

    public String getUser_expiredate() {
        return user_expiredate;
    }

    public void setUser_expiredate(String user_expiredate) {
        this.user_expiredate = user_expiredate;
    }

    public String getUser_lastlogon() {
        return user_lastlogon;
    }

    public void setUser_lastlogon(String user_lastlogon) {
        this.user_lastlogon = user_lastlogon;
    }

    public String getUser_passchanged() {
        return user_passchanged;
    }

    public void setUser_passchanged(String user_passchanged) {
        this.user_passchanged = user_passchanged;
    }

    public String getUser_company() {
        return user_company;
    }

    public void setUser_company(String user_company) {
        this.user_company = user_company;
    }

    public String getUser_default_project() {
        return user_default_project;
    }

    public void setUser_default_project(String user_default_project) {
        this.user_default_project = user_default_project;
    }

    public String getUser_id_jira() {
        return user_id_jira;
    }

    public void setUser_id_jira(String user_id_jira) {
        this.user_id_jira = user_id_jira;
    }

    public String getUser_template() {
        return user_template;
    }

    public void setUser_template(String user_template) {
        this.user_template = user_template;
    }

    /**
     * Orders by login with String.compareTo, which compares character codes and is case-sensitive:
     * "Bob" sorts before "alice" because 'B' (66) is lower than 'a' (97). A null login on either
     * bean throws NullPointerException. Two beans with equal logins compare as 0 even when other
     * fields differ, so a TreeSet or TreeMap keyed by these beans keeps only one of them.
     */
    public int compareTo(UserBean o) {
        return this.getUser_login().compareTo(o.getUser_login());
    }
}
