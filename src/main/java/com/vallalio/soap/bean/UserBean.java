/*
 * Carries a user's account fields as get/set pairs and defines equality on id alone, so two beans
 * with the same id are equal even if every other field differs. Because hashCode also uses only
 * id, beans work as keys in hash sets and maps. Changing id while a bean is held in one leaves it
 * filed under its old hash.
 */
package com.vallalio.soap.bean;

import java.util.Calendar;
import java.util.Objects;

/**
 * A user as web services send it. Equal by id.
 */
public class UserBean {

    private String id;
    private String login;
    private String name;
    private String phone;
    private String email;
    /**
     * A primitive boolean, so a flag that was never set reads as false.
     */
    private boolean active;
    private String prstatusId;
    private String locale;
    private String timezone;
    private String company;
    private String template;
    /**
     * Calendar is mutable, and the getter and setter pass the same object through, so changing the
     * returned value changes this bean's expiry date.
     */
    private Calendar expireDate;
    /**
     * The parent user is held by id only.
     */
    private String parentUserId;
    private String defaultProjectId;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPrstatusId() {
        return prstatusId;
    }

    public void setPrstatusId(String prstatusId) {
        this.prstatusId = prstatusId;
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

    public Calendar getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Calendar expireDate) {
        this.expireDate = expireDate;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public String getDefaultProjectId() {
        return defaultProjectId;
    }

    public void setDefaultProjectId(String defaultProjectId) {
        this.defaultProjectId = defaultProjectId;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof makes null and other types unequal and lets subclasses compare equal.
        // Objects.equals treats two null ids as equal, so any two beans without an id are equal.
        return o instanceof UserBean && Objects.equals(id, ((UserBean) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which matches equals treating all beans without
        // an id as one.
        return Objects.hashCode(id);
    }
}
