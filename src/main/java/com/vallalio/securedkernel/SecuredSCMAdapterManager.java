package com.vallalio.securedkernel;

import com.vallalio.app.scm.Commit;
import com.vallalio.app.scm.SCMManager;
import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.secured.SecuredCommitBean;
import com.vallalio.secured.SecuredTaskBean;
import com.vallalio.startup.Config;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.tmatesoft.svn.core.SVNDepth;
import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.auth.ISVNAuthenticationManager;
import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNDiffClient;
import org.tmatesoft.svn.core.wc.SVNRevision;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

/**
 * The commits of the SCM connections (vallalio.scm.*) as the commit caches of app.scm hold them.
 * A connection belongs to the task its tasknum setting names, and serves that task's subtree;
 * a task's repository is the connection of the task or of its nearest ancestor that has one.
 * A commit names a task by its number after '#' (#12).
 */
public class SecuredSCMAdapterManager {

    /**
     * Compared with Config.getSCMType to tell Subversion connections from the others.
     */
    private static final String SUBVERSION = "Subversion";

    static {
        DAVRepositoryFactory.setup();
        SVNRepositoryFactoryImpl.setup();
    }

    /**
     * @return whether SCM is on and the task has a repository
     */
    public boolean isTaskWithSCM(SessionContext sc, String taskId) throws GranException {
        // When SCM is off, this returns false before connection runs, so the task is not looked up
        // or checked.
        return Config.getInstance().isUseSCM() && connection(sc, taskId) != null;
    }

    /**
     * @return whether the task's repository is a Subversion one, whose revisions have diffs and
     * whose changed paths have change types
     */
    public boolean isDiff(SessionContext sc, String taskId) throws GranException {
        String connection = connection(sc, taskId);
        return connection != null && SUBVERSION.equals(Config.getInstance().getSCMType(connection));
    }

    /**
     * @return the commits of the task's repository whose messages name the task
     */
    public List<SecuredCommitBean> getCommitsForTask(SessionContext sc, String taskId) throws GranException {
        // The lookahead stops a prefix match. For task 12, "fixes #12." and "#12" match, but
        // "#123" does not.
        Pattern number = Pattern.compile("#" + new SecuredTaskBean(taskId, sc).getNumber() + "(?![0-9])");
        List<SecuredCommitBean> list = new ArrayList<SecuredCommitBean>();
        for (SecuredCommitBean commit : getCommitsForRepository(sc, taskId)) {
            // Commits without a message are skipped.
            if (commit.getMessage() != null && number.matcher(commit.getMessage()).find()) {
                list.add(commit);
            }
        }
        return list;
    }

    /**
     * @return the commits of the task's repository, none when it has none
     */
    public List<SecuredCommitBean> getCommitsForRepository(SessionContext sc, String taskId) throws GranException {
        String connection = connection(sc, taskId);
        List<SecuredCommitBean> list = new ArrayList<SecuredCommitBean>();
        if (connection != null) {
            // The type is looked up once per connection and given to every commit bean.
            boolean diff = SUBVERSION.equals(Config.getInstance().getSCMType(connection));
            for (Commit commit : SCMManager.getCommits(connection)) {
                list.add(new SecuredCommitBean(commit, diff));
            }
        }
        return list;
    }

    /**
     * @param diffURI  a path under the repository's root, the connection's root when empty
     * @param revision a revision of the connection
     * @return the unified diff of the revision against the one before it, in the connection's
     * encoding (UTF-8 when unset)
     * @throws UserException if the connection is no Subversion one or its task is not granted
     */
    public String getDiff(SessionContext sc, String diffURI, String revision, String connectionName) throws GranException {
        // A null name is refused before the config lookup.
        if (connectionName == null || !SUBVERSION.equals(Config.getInstance().getSCMType(connectionName))) {
            throw new UserException("No Subversion connection " + connectionName);
        }
        // The ACL is checked on the task the connection belongs to.
        new SecuredTaskBean(task(connectionName), sc);
        SVNRepository repository = null;
        try {
            ISVNAuthenticationManager auth = SVNWCUtil.createDefaultAuthenticationManager(
                    setting(connectionName, "login"), setting(connectionName, "password"));
            SVNURL url = SVNURL.parseURIEncoded(setting(connectionName, "root"));
            // With a path, a session is opened only to learn the repository root. The path is
            // appended to that root, not to the connection's root, and false means it is not
            // URI-encoded yet.
            if (diffURI != null && diffURI.length() > 0) {
                repository = SVNRepositoryFactory.create(url);
                repository.setAuthenticationManager(auth);
                url = repository.getRepositoryRoot(true).appendPath(diffURI, false);
            }
            // Revision "42" gives the diff from 41 to 42, with 42 as the peg revision. Text that
            // is not a number is answered as a user error.
            long rev = Long.parseLong(revision);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new SVNDiffClient(auth, null).doDiff(url, SVNRevision.create(rev), SVNRevision.create(rev - 1), SVNRevision.create(rev),
                    SVNDepth.INFINITY, false, out);
            String encoding = setting(connectionName, "encoding");
            // An unset encoding setting is an empty string, so emptiness is what is tested.
            return out.toString(encoding.length() > 0 ? encoding : "UTF-8");
        } catch (SVNException e) {
            throw new GranException(e);
        } catch (NumberFormatException e) {
            throw new UserException("Not a revision: " + revision);
        } catch (UnsupportedEncodingException e) {
            throw new GranException(e);
        } finally {
            // A session exists only when a path was given.
            if (repository != null) {
                repository.closeSession();
            }
        }
    }

    /**
     * @return the connection of the task or of its nearest ancestor, null if none has one
     * @throws UserException if the ACL does not grant the task
     */
    private static String connection(SessionContext sc, String taskId) throws GranException {
        new SecuredTaskBean(taskId, sc);
        // The chain runs from the task up to the root, so the nearest task with a connection wins.
        // Among connections on the same task, the first name in the config wins.
        for (String id : TaskRelatedManager.getInstance().getTaskChain(taskId)) {
            for (String connection : Config.getInstance().getSCMconnectionNames()) {
                if (id.equals(task(connection))) {
                    return connection;
                }
            }
        }
        return null;
    }

    /**
     * @return the id of the task the connection belongs to, null if none
     */
    private static String task(String connection) throws GranException {
        String number = setting(connection, "tasknum");
        // An empty tasknum gives null, so that connection matches no task.
        return number.length() > 0 ? KernelManager.getTask().findByNumber(number) : null;
    }

    private static String setting(String connection, String name) {
        String value = Config.getProperty("vallalio.scm." + connection + "." + name);
        // A missing setting becomes "", so callers never get null.
        return value != null ? value : "";
    }
}
