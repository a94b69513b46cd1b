package com.vallalio.app.scm;

import com.vallalio.exception.GranException;
import com.vallalio.startup.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Base of the managers that read the SCM connections of the settings (vallalio.scm.*), one
 * subclass per SCM type. The commits read are kept by connection name.
 */
public abstract class SCMManager {
    private static Log log = LogFactory.getLog(SCMManager.class);

    /**
     * Shared by every subclass and keyed by connection name. It is a concurrent map, so getCommits
     * can run while initCache replaces a connection's list.
     */
    private static final Map<String, List<Commit>> commits = new ConcurrentHashMap<String, List<Commit>>();

    /**
     * Reads every connection of the settings, at start-up. A connection that cannot be read, or
     * is of no known type, is logged and left out.
     */
    public static void firstSCMindex() {
        // Connections are read one after another. A failure in one does not stop the others.
        for (String connection : Config.getInstance().getSCMconnectionNames()) {
            String type = Config.getInstance().getSCMType(connection);
            try {
                SCMManager manager;
                if ("CVS".equals(type))
                    manager = CVSManager.getInstance();
                else if ("Subversion".equals(type))
                    manager = SVNManager.getInstance();
                else if ("Perforce".equals(type))
                    manager = PerforceManager.getInstance();
                else if ("Bazaar".equals(type))
                    manager = BazaarManager.getInstance(connection);
                else
                    throw new GranException("Unknown SCM type " + type);
                manager.initCache(connection);
            } catch (GranException e) {
                log.error("Can't read the SCM connection " + connection + ": " + e.getMessage());
            }
        }
    }

    /**
     * Reads the commits of the connection anew, from its initial revision on.
     */
    public void initCache(String connection) throws GranException {
        // If the read throws, the put is never reached and the connection keeps its previous list.
        List<Commit> read = readCommits(connection);
        // The list is wrapped, not copied, so callers of getCommits cannot change it.
        commits.put(connection, Collections.unmodifiableList(read));
        log.debug("SCM connection " + connection + ": " + read.size() + " commits");
    }

    /**
     * @return the commits of the connection as last read, none if it was not read
     */
    public static List<Commit> getCommits(String connection) {
        List<Commit> list = commits.get(connection);
        // Never null: a connection that was never read, or whose read failed, gives an empty list.
        return list != null ? list : Collections.<Commit>emptyList();
    }

    /**
     * @return the commits of the connection, from its initial revision on
     */
    protected abstract List<Commit> readCommits(String connection) throws GranException;

    /**
     * @return the connection's setting (vallalio.scm.&lt;connection&gt;.&lt;name&gt;), "" if unset
     */
    protected static String setting(String connection, String name) {
        // Example: connection "main" with name "root" reads vallalio.scm.main.root.
        String value = Config.getProperty("vallalio.scm." + connection + "." + name);
        return value != null ? value : "";
    }
}
