/*
 * Reads a Subversion connection's log through svnkit into Commit objects, whose changed paths are
 * Pairs of path and one-letter change type. The singleton's constructor registers the DAV (http,
 * https) and svn protocol factories, so that this is done before any repository is created. Each
 * readCommits call opens its own session, authenticates with the connection's login and password,
 * and closes the session in finally.
 */
package com.vallalio.app.scm;

import com.vallalio.exception.GranException;
import com.vallalio.tools.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.tmatesoft.svn.core.SVNException;
import org.tmatesoft.svn.core.SVNLogEntry;
import org.tmatesoft.svn.core.SVNLogEntryPath;
import org.tmatesoft.svn.core.SVNURL;
import org.tmatesoft.svn.core.internal.io.dav.DAVRepositoryFactory;
import org.tmatesoft.svn.core.internal.io.svn.SVNRepositoryFactoryImpl;
import org.tmatesoft.svn.core.io.SVNRepository;
import org.tmatesoft.svn.core.io.SVNRepositoryFactory;
import org.tmatesoft.svn.core.wc.SVNWCUtil;

/**
 * Subversion connections (http, https and svn URLs), read through svnkit.
 */
public class SVNManager extends SCMManager {

    private static SVNManager instance;

    private SVNManager() {
        DAVRepositoryFactory.setup();
        SVNRepositoryFactoryImpl.setup();
    }

    /**
     * Synchronized lazy creation, so the factory setup runs once even with concurrent first calls.
     */
    public static synchronized SVNManager getInstance() {
        if (instance == null) {
            instance = new SVNManager();
        }
        return instance;
    }

    /**
     * The log of the module (a path under the root, or the whole repository) from the initial
     * revision (0 when unset) to the last, with each commit's changed paths and their change
     * types (A, D, M or R).
     */
    protected List<Commit> readCommits(String connection) throws GranException {
        SVNRepository repository = null;
        try {
            repository = SVNRepositoryFactory.create(SVNURL.parseURIEncoded(setting(connection, "root")));
            repository.setAuthenticationManager(SVNWCUtil.createDefaultAuthenticationManager(
                    setting(connection, "login"), setting(connection, "password")));
            String initial = setting(connection, "initialRevision");
            // An unset initial revision starts the log at 0. A non-numeric one is wrapped by the
            // NumberFormatException catch.
            long start = initial.length() != 0 ? Long.parseLong(initial) : 0;
            List<Commit> commits = new ArrayList<Commit>();
            // An end revision of -1 asks svnkit for the latest revision. The true flag requests
            // changed paths, which the loop below reads.
            Collection<?> entries = repository.log(new String[]{setting(connection, "module")}, null, start, -1, true, false);
            for (Object o : entries) {
                SVNLogEntry entry = (SVNLogEntry) o;
                List<Pair> paths = new ArrayList<Pair>();
                for (Map.Entry<String, SVNLogEntryPath> path : entry.getChangedPaths().entrySet()) {
                    // The change type is a char, so String.valueOf gives "A", "D", "M" or "R".
                    paths.add(new Pair(path.getKey(), String.valueOf(path.getValue().getType())));
                }
                commits.add(new Commit(String.valueOf(entry.getRevision()), entry.getAuthor(), entry.getDate(),
                        entry.getMessage(), paths));
            }
            return commits;
        } catch (SVNException e) {
            throw new GranException(e);
        } catch (NumberFormatException e) {
            throw new GranException(e);
        } finally {
            // The repository is still null if parsing the URL or creating the repository failed,
            // so there is no session to close.
            if (repository != null) {
                repository.closeSession();
            }
        }
    }
}
