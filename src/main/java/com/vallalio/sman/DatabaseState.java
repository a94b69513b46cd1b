package com.vallalio.sman;

/**
 * State of the configured database, as {@link Database#isDbInitialized()} last found it, with the
 * name and version of the database server it answered with.
 * <ul>
 * <li>CURRENT: the schema of this version (version marker {@link Database#VERSION});</li>
 * <li>EMPTY: no tables of the product yet;</li>
 * <li>READY_TO_UPDATE: the previous version ({@link Database#PREVIOUS_VERSION}), which Upgrade turns into the current one;</li>
 * <li>OLD: an earlier version, or tables of the product from before the version marker;</li>
 * <li>PREVIOUS_INVALID: a create or an upgrade that broke off (no version marker yet, or the previous
 * version with part of the upgrade done), or a version marker this manager does not know;</li>
 * <li>BROKEN: no connection;</li>
 * <li>UNKNOWN: not checked since the last change.</li>
 * </ul>
 */
public enum DatabaseState {
    CURRENT, EMPTY, READY_TO_UPDATE, OLD, PREVIOUS_INVALID, BROKEN, UNKNOWN;

    /**
     * UNKNOWN until the first check.
     */
    private static DatabaseState current = UNKNOWN;
    private static String dbServerName = "";
    private static String dbServerVer = "";

    /**
     * Synchronized because the window and the jobs' threads read and set the state at once.
     */
    public static synchronized DatabaseState getCurrent() {
        return current;
    }

    public static synchronized void setCurrent(DatabaseState state) {
        current = state;
    }

    /**
     * @return the product name the database server gave on the last check ("" if none)
     */
    public static synchronized String getDbServerName() {
        return dbServerName;
    }

    /**
     * @return the product version the database server gave on the last check ("" if none)
     */
    public static synchronized String getDbServerVer() {
        return dbServerVer;
    }

    static synchronized void setDbServer(String name, String version) {
        // Null becomes "" so callers can show the values without a check.
        dbServerName = name != null ? name : "";
        dbServerVer = version != null ? version : "";
    }
}
