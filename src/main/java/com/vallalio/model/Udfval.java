/*
 * Holds one custom-field value as a plain bean with slots of different Java types: a String str, a
 * Double num, a Calendar dat, a Udflist option and a String longtext key. It also refers to the
 * task, user, field and udfsource involved. Getters and setters store and return each slot
 * unchanged, and nothing here checks that the filled slot matches the field's type.
 */
package com.vallalio.model;

import java.util.Calendar;

/**
 * One value of a custom field, held by the udfsource of a task or a user.
 * Table gr_udfval.
 */
public class Udfval {

    private String id;
    private String str;
    private Double num;
    private Calendar dat;
    private Udflist udflist;
    /**
     * task, user and udfsource are separate references, and the bean does not keep them consistent
     * with one another.
     */
    private Task task;
    private User user;
    private Udf udf;
    private Udfsource udfsource;
    private String longtext;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public Double getNum() {
        return num;
    }

    public void setNum(Double num) {
        this.num = num;
    }

    public Calendar getDat() {
        return dat;
    }

    public void setDat(Calendar dat) {
        this.dat = dat;
    }

    public Udflist getUdflist() {
        return udflist;
    }

    public void setUdflist(Udflist udflist) {
        this.udflist = udflist;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Udf getUdf() {
        return udf;
    }

    public void setUdf(Udf udf) {
        this.udf = udf;
    }

    public Udfsource getUdfsource() {
        return udfsource;
    }

    public void setUdfsource(Udfsource udfsource) {
        this.udfsource = udfsource;
    }

    public String getLongtext() {
        return longtext;
    }

    public void setLongtext(String longtext) {
        this.longtext = longtext;
    }
}
