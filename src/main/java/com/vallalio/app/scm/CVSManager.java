/*
 * Reads a CVS repository's history and turns its per-file revisions into commits. readCommits
 * parses the connection's root, opens a pserver or SSH connection as its method says, runs rlog on
 * the configured module and gathers each reported file revision through an event listener, closing
 * the connection whatever happens. group then sorts the dated revisions and merges consecutive
 * ones into commits, with path reducing each file to its place under the repository.
 */
package com.vallalio.app.scm;

import com.vallalio.exception.GranException;
import com.vallalio.scm.SSHConnection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.SocketFactory;

import org.netbeans.lib.cvsclient.CVSRoot;
import org.netbeans.lib.cvsclient.Client;
import org.netbeans.lib.cvsclient.admin.StandardAdminHandler;
import org.netbeans.lib.cvsclient.command.GlobalOptions;
import org.netbeans.lib.cvsclient.command.log.LogInformation;
import org.netbeans.lib.cvsclient.command.log.RlogCommand;
import org.netbeans.lib.cvsclient.connection.AbstractConnection;
import org.netbeans.lib.cvsclient.connection.PServerConnection;
import org.netbeans.lib.cvsclient.connection.StandardScrambler;
import org.netbeans.lib.cvsclient.event.CVSAdapter;
import org.netbeans.lib.cvsclient.event.FileInfoEvent;

/**
 * CVS connections (:pserver: and :ext:, the latter over SSH on port 22), read through cvsclient's
 * rlog. CVS keeps revisions per file: the file revisions of one author with the same message,
 * each within {@link #WINDOW} of the one before, make one commit.
 */
public class CVSManager extends SCMManager {

    /**
     * Five minutes in milliseconds (300000). The gap is measured from the previous revision of the
     * group, not its first, so revisions 4 minutes apart keep one commit going for any length of
     * time.
     */
    private static final long WINDOW = 5L * 60L * 1000L;

    private static final CVSManager instance = new CVSManager();

    private CVSManager() {
    }

    public static CVSManager getInstance() {
        return instance;
    }

    /**
     * The rlog of the module (the whole repository when unset), grouped into commits, oldest
     * first. A commit's revision is its CVS commit id, or the first file's revision number where
     * the server gives none; its paths are those of the files under the repository root.
     */
    protected List<Commit> readCommits(String connection) throws GranException {
        String rootSetting = setting(connection, "root");
        final CVSRoot root;
        try {
            root = CVSRoot.parse(rootSetting);
        } catch (IllegalArgumentException e) {
            throw new GranException(e);
        }
        String method = root.getMethod() == null ? "" : root.getMethod().toLowerCase(Locale.ENGLISH);
        String login = setting(connection, "login");
        String password = setting(connection, "password");
        AbstractConnection c;
        if (method.equals("pserver")) {
            PServerConnection pc = new PServerConnection(root, SocketFactory.getDefault());
            // Login and password settings are applied only when set; the password is scrambled the
            // pserver way before it is stored.
            if (login.length() != 0) {
                pc.setUserName(login);
            }
            if (password.length() != 0) {
                pc.setEncodedPassword(StandardScrambler.getInstance().scramble(password));
            }
            c = pc;
        } else if (method.equals("ext")) {
            // The login setting overrides the root's user name; the SSH port is fixed at 22.
            c = new SSHConnection(SocketFactory.getDefault(), root.getHostName(), 22,
                    login.length() != 0 ? login : root.getUserName(), password);
            c.setRepository(root.getRepository());
        } else {
            throw new GranException("Unknown CVS protocol: " + method);
        }
        final List<LogInformation.Revision> revisions = new ArrayList<LogInformation.Revision>();
        try {
            c.open();
            Client client = new Client(c, new StandardAdminHandler());
            client.setLocalPath(System.getProperty("java.io.tmpdir"));
            // rlog reports each file as a FileInfoEvent; only LogInformation results add their
            // revisions to the final list the anonymous class writes to.
            client.getEventManager().addCVSListener(new CVSAdapter() {
                public void fileInfoGenerated(FileInfoEvent e) {
                    if (e.getInfoContainer() instanceof LogInformation) {
                        revisions.addAll(((LogInformation) e.getInfoContainer()).getRevisionList());
                    }
                }
            });
            RlogCommand rlog = new RlogCommand();
            String module = setting(connection, "module");
            rlog.setModule(module.length() != 0 ? module : ".");
            // Hands rlog a builder tied to the client's event manager, so the parsed log reaches
            // the listener above.
            rlog.setBuilder(rlog.createBuilder(client.getEventManager()));
            GlobalOptions options = new GlobalOptions();
            options.setCVSRoot(rootSetting);
            // A false result from executeCommand means rlog failed, and the error names the root.
            if (!client.executeCommand(rlog, options)) {
                throw new GranException("CVS rlog failed for " + rootSetting);
            }
        } catch (GranException e) {
            throw e;
        } catch (Exception e) {
            throw new GranException(e);
        } finally {
            // Closing is always attempted and its failure ignored, so it can mask neither the read
            // log nor an earlier exception.
            try {
                c.close();
            } catch (Exception e) {
                // already closed
            }
        }
        return group(revisions, root.getRepository());
    }

    private static List<Commit> group(List<LogInformation.Revision> revisions, String repository) {
        // Each revision's date is read once and kept by object identity; revisions without a
        // readable date are left out of both the map and the sort.
        final Map<LogInformation.Revision, Date> dates = new IdentityHashMap<LogInformation.Revision, Date>();
        List<LogInformation.Revision> sorted = new ArrayList<LogInformation.Revision>();
        for (LogInformation.Revision r : revisions) {
            Date date = date(r);
            if (date != null) {
                dates.put(r, date);
                sorted.add(r);
            }
        }
        // Oldest first; Collections.sort is stable, so revisions with equal dates keep rlog's
        // order.
        Collections.sort(sorted, new Comparator<LogInformation.Revision>() {
            public int compare(LogInformation.Revision a, LogInformation.Revision b) {
                return dates.get(a).compareTo(dates.get(b));
            }
        });
        List<Commit> commits = new ArrayList<Commit>();
        String author = null, message = null, revision = null;
        Date first = null, last = null;
        List<String> paths = null;
        for (LogInformation.Revision r : sorted) {
            Date date = dates.get(r);
            String m = r.getMessage() != null ? r.getMessage().trim() : "";
            // A revision starts a new commit when none is open or when its author, its trimmed
            // message or a gap over WINDOW sets it apart. Example: one author and message at
            // 10:00, 10:04 and 10:08 make one commit dated 10:00; the same at 10:14, 6 minutes
            // after 10:08, closes it and opens another.
            if (paths == null || !r.getAuthor().equals(author) || !m.equals(message)
                    || date.getTime() - last.getTime() > WINDOW) {
                if (paths != null) {
                    commits.add(new Commit(revision, author, first, message, paths));
                }
                author = r.getAuthor();
                message = m;
                first = date;
                // The commit takes the CVS commit id of its first revision, or that file's
                // revision number, such as 1.4, when the server sent no id.
                revision = r.getCommitID() != null && r.getCommitID().length() != 0 ? r.getCommitID() : r.getNumber();
                paths = new ArrayList<String>();
            }
            // Updated for every revision, so the window runs from the latest file added.
            last = date;
            paths.add(path(r.getLogInfoHeader().getRepositoryFilename(), repository));
        }
        // Closes the last open commit; with no dated revisions the list stays empty.
        if (paths != null) {
            commits.add(new Commit(revision, author, first, message, paths));
        }
        return commits;
    }

    /**
     * @return the revision's date; cvsclient reads only the old "yyyy/MM/dd" form, newer
     *         servers write "yyyy-MM-dd HH:mm:ss Z"
     */
    private static Date date(LogInformation.Revision r) {
        // The date cvsclient parsed wins; otherwise the raw text is parsed, and text that still
        // fails gives null, which drops the revision.
        Date date = r.getDate();
        if (date == null && r.getDateString() != null) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.ENGLISH).parse(r.getDateString().trim());
            } catch (ParseException e) {
                return null;
            }
        }
        return date;
    }

    /**
     * @return the file's path under the repository: without the repository, ",v" and "Attic/"
     */
    private static String path(String file, String repository) {
        String path = file;
        // Example: with the repository /cvsroot, /cvsroot/proj/src/Attic/Old.java,v becomes
        // proj/src/Old.java; Attic holds files removed from the main line, and the path puts them
        // back at their working place.
        if (path.startsWith(repository + "/")) {
            path = path.substring(repository.length() + 1);
        }
        if (path.endsWith(",v")) {
            path = path.substring(0, path.length() - 2);
        }
        return path.replace("/Attic/", "/");
    }
}
