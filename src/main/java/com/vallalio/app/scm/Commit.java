package com.vallalio.app.scm;

import java.util.Date;
import java.util.List;

/**
 * A commit read from an SCM connection.
 */
public class Commit {

    private final String revision;
    private final String author;
    private final Date date;
    private final String message;
    /**
     * The element type depends on the SCM type, hence the wildcard. Readers must check each
     * element's class before casting it.
     */
    private final List<?> changedPath;

    /**
     * @param changedPath the changed paths: a tools.Pair of path and change type for Subversion,
     *                    the path alone for the other types
     */
    public Commit(String revision, String author, Date date, String message, List<?> changedPath) {
        this.revision = revision;
        this.author = author;
        this.date = date;
        this.message = message;
        // Stored as given. A caller that later changes the list also changes this commit's paths.
        this.changedPath = changedPath;
    }

    public String getRevision() {
        return revision;
    }

    public String getAuthor() {
        return author;
    }

    public Date getDate() {
        return date;
    }

    public String getMessage() {
        return message;
    }

    public List<?> getChangedPath() {
        return changedPath;
    }
}
