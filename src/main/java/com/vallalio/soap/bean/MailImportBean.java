/*
 * Mutable holder for one mail-import rule: a getter and setter per field, no validation, Strings
 * starting null, ints at 0 and booleans at false.
 */
package com.vallalio.soap.bean;

/**
 * A mail-import rule as web services send it.
 */
public class MailImportBean {

    private String id;
    private String name;
    private String taskId;
    /**
     * Keywords are held as one string; the bean does not split or trim them.
     */
    private String keywords;
    /**
     * Plain int with no range check; an unset rule reads 0, which callers cannot tell apart from
     * an explicit 0.
     */
    private int searchIn;
    /**
     * Also an int defaulting to 0, so several rules built without it share the same order.
     */
    private int order;
    private String categoryId;
    private String mstatusId;
    private String domain;
    /**
     * Primitive boolean: a new bean is inactive until setActive(true) is called.
     */
    private boolean active;
    /**
     * Likewise false unless set.
     */
    private boolean importUnknown;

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

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getSearchIn() {
        return searchIn;
    }

    public void setSearchIn(int searchIn) {
        this.searchIn = searchIn;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isImportUnknown() {
        return importUnknown;
    }

    public void setImportUnknown(boolean importUnknown) {
        this.importUnknown = importUnknown;
    }
}
