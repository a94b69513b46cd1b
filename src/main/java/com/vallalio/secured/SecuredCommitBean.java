package com.vallalio.secured;

import com.vallalio.app.scm.Commit;
import com.vallalio.tools.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A commit of a repository the session's user may see.
 */
public class SecuredCommitBean {

    private final Commit commit;
    private final List<Object> changedPath = new ArrayList<Object>();

    /**
     * @param diff whether the changed paths are given as tools.Pair of path and change type (as
     *             Subversion reads them), else as the paths alone
     */
    public SecuredCommitBean(Commit commit, boolean diff) {
        this.commit = commit;
        // Each path is brought to one shape. With diff it becomes a Pair of path and change type,
        // with an empty type where the commit gave only a path. Without diff it becomes the bare
        // path.
        for (Object path : commit.getChangedPath()) {
            if (path instanceof Pair) {
                changedPath.add(diff ? path : ((Pair) path).getKey());
            } else {
                // A path that is not a Pair must be a String, or this cast throws.
                changedPath.add(diff ? new Pair((String) path, "") : path);
            }
        }
    }

    public String getAuthorLogin() {
        return commit.getAuthor();
    }

    public Date getDate() {
        return commit.getDate();
    }

    public String getMessage() {
        return commit.getMessage();
    }

    public String getRevision() {
        return commit.getRevision();
    }

    public List<Object> getChangedPath() {
        return changedPath;
    }
}
