/*
 * Holds one user as a plain bean: every private field has a getter and a setter that store and
 * return the value as given, with no hashing, trimming or checks. The user refers by object to a
 * role, to a manager who is another User, and to a default project task. Its dates are mutable
 * Calendar objects, and active and childAllowed are boxed Integers.
 */
package com.vallalio.model;

import java.util.Calendar;

/**
 * A user. The password is the lower-case hex MD5 of the UTF-8 password.
 * Table gr_user.
 */
public class User {

    private String id;
    private String login;
    /**
     * setPassword stores its argument as is, so the caller must hash the password first; an
     * upper-case digest would not equal the lower-case form in a plain String comparison.
     */
    private String password;
    private String name;
    private String tel;
    private String email;
    /**
     * Boxed flag: unboxing it while it is null throws NullPointerException.
     */
    private Integer active;
    private Prstatus prstatus;
    /**
     * locale and timezone are kept as plain Strings that the bean neither parses nor checks.
     */
    private String locale;
    private String timezone;
    private Integer childAllowed;
    /**
     * This points at another User, so following manager repeatedly walks up a chain of users.
     */
    private User manager;
    /**
     * The getters return the stored Calendar itself, so changing a returned date changes the user;
     * copy it before editing. The same holds for lastlogon and passchanged.
     */
    private Calendar expiredate;
    private Calendar lastlogon;
    private Calendar passchanged;
    private String company;
    /**
     * A String, not a Template object, and the bean does not tie it to any Template row.
     */
    private String template;
    private Task defaultProject;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    public Prstatus getPrstatus() {
        return prstatus;
    }

    public void setPrstatus(Prstatus prstatus) {
        this.prstatus = prstatus;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getChildAllowed() {
        return childAllowed;
    }

    public void setChildAllowed(Integer childAllowed) {
        this.childAllowed = childAllowed;
    }

    public User getManager() {
        return manager;
    }

    public void setManager(User manager) {
        this.manager = manager;
    }

    public Calendar getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(Calendar expiredate) {
        this.expiredate = expiredate;
    }

    public Calendar getLastlogon() {
        return lastlogon;
    }

    public void setLastlogon(Calendar lastlogon) {
        this.lastlogon = lastlogon;
    }

    public Calendar getPasschanged() {
        return passchanged;
    }

    public void setPasschanged(Calendar passchanged) {
        this.passchanged = passchanged;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public Task getDefaultProject() {
        return defaultProject;
    }

    public void setDefaultProject(Task defaultProject) {
        this.defaultProject = defaultProject;
    }
}
