/*
 * Mutable holder for one commit with a getter and setter per field and no checks; all fields start
 * null.
 */
package com.vallalio.soap.bean;

import java.util.Date;

/**
 * One SCM commit; changedPathTypes[i] is the change type of changedPath[i], where known.
 */
public class CommitBean {

    private String author;
    /**
     * A java.util.Date, unlike the Calendar fields of other beans here; may be null.
     */
    private Date date;
    private String message;
    private String revision;
    /**
     * Setter and getter pass the array reference itself, so later changes to the array show
     * through the bean.
     */
    private String[] changedPath;
    /**
     * Nothing ties its length to changedPath; readers should bounds-check before pairing entries
     * by index.
     */
    private String[] changedPathTypes;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String[] getChangedPath() {
        return changedPath;
    }

    public void setChangedPath(String[] changedPath) {
        this.changedPath = changedPath;
    }

    public String[] getChangedPathTypes() {
        return changedPathTypes;
    }

    public void setChangedPathTypes(String[] changedPathTypes) {
        this.changedPathTypes = changedPathTypes;
    }
}
