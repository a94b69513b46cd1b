/*
 * Executes each Query handed to process on one JDBC connection. The SQL loses its trailing
 * semicolons and is skipped when its unless-exists SELECT finds a row. Otherwise it runs as a
 * plain Statement, rewritten by forMySQL when the definitions hold %MYSQL%, or as a
 * PreparedStatement with the query's parameters. An SQLException is counted in failed and logged,
 * and the run goes on. Another thread stops the run with interruptQueriesExecution, which makes
 * the next process call throw.
 */
package com.vallalio.sman;

import com.vallalio.sman.tools.ViewProgress;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs each query over JDBC, one statement at a time with auto-commit on. A failed statement is
 * logged and counted, and the run goes on. Can be stopped from another thread between queries.
 */
public class DBQueryProcessor extends QueryProcessor {

    /**
     * Both patterns match the whole statement and are case-sensitive: "ALTER TABLE gr_task DROP
     * CONSTRAINT fk_1" gives gr_task in group 1 and fk_1 in group 2, while lower-case keywords
     * pass through unchanged.
     */
    private static final Pattern DROP_CONSTRAINT = Pattern.compile("\\s*ALTER TABLE\\s+(\\w+)\\s+DROP CONSTRAINT\\s+(\\w+)[\\s;]*");
    private static final Pattern DROP_INDEX = Pattern.compile("\\s*DROP INDEX\\s+(\\w+)[\\s;]*");

    private final Connection con;
    private final ViewProgress bar;
    private final boolean mysql;
    /**
     * Written from another thread and read at the start of process; volatile so that write is seen
     * there.
     */
    private volatile boolean stopped;
    private int failed;
    /**
     * Counts statements that reached execution, failed ones included; feeds both the progress
     * value and the number in the failure message.
     */
    private int done;
    /**
     * Last value sent to the bar, so setValue is called only when the integer percentage changes.
     */
    private int shown;
    private Locale locale = Locale.getDefault();

    public DBQueryProcessor(Connection con, ViewProgress bar, Collection definitions) {
        this.con = con;
        this.bar = bar;
        this.mysql = definitions.contains("%MYSQL%");
    }

    public void setLocale(Locale locale) {
        if (locale != null) {
            this.locale = locale;
        }
    }

    /**
     * @return the number of statements that failed so far
     */
    public int getFailed() {
        return failed;
    }

    Connection getConnection() {
        return con;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void interruptQueriesExecution() {
        stopped = true;
    }

    public void process(Query query) throws QueryInterruptedException {
        // A stop takes effect here, before the next statement; a statement already running when
        // the flag is set still completes.
        if (stopped) {
            throw new QueryInterruptedException();
        }
        String sql = query.getSql().trim();
        // A loop, because a line can end in several terminators with spaces between them: "DROP
        // TABLE x ; ;" becomes "DROP TABLE x".
        while (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1).trim();
        }
        if (sql.length() == 0) {
            return;
        }
        try {
            // A row from the guard SELECT marks the query skipped and returns before progress, so
            // a skipped query neither counts as done nor moves the bar. An SQLException from the
            // guard itself is counted as a failure below.
            if (query.getUnlessExists() != null && exists(query.getUnlessExists())) {
                query.setSkipped(true);
                return;
            }
            if (query.getParameters().isEmpty()) {
                Statement st = con.createStatement();
                try {
                    // forMySQL may itself query the database; its SQLException counts as this
                    // statement's failure.
                    st.execute(mysql ? forMySQL(sql) : sql);
                } finally {
                    st.close();
                }
            } else {
                PreparedStatement ps = prepare(sql, query.getParameters());
                try {
                    ps.executeUpdate();
                } finally {
                    ps.close();
                }
            }
        } catch (SQLException e) {
            failed++;
            // done is incremented only afterwards in progress, so done + 1 is the one-based number
            // of this statement.
            log(String.format(locale, "Query %d failed: %s%n  %s", done + 1, query.getQueryString(), e.getMessage()));
        }
        progress();
    }

    private boolean exists(Query select) throws SQLException {
        PreparedStatement ps = prepare(select.getSql(), select.getParameters());
        try {
            ResultSet rs = ps.executeQuery();
            return rs.next();
        } finally {
            ps.close();
        }
    }

    private PreparedStatement prepare(String sql, List<Object> parameters) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < parameters.size(); i++) {
            Object v = parameters.get(i);
            if (v == null) {
                // JDBC parameter indexes are one-based. Values of other types, such as Long or
                // Boolean, are bound as their toString text.
                ps.setNull(i + 1, Types.NULL);
            } else if (v instanceof Integer) {
                ps.setInt(i + 1, (Integer) v);
            } else if (v instanceof Double) {
                ps.setDouble(i + 1, (Double) v);
            } else if (v instanceof Timestamp) {
                ps.setTimestamp(i + 1, (Timestamp) v);
            } else {
                ps.setString(i + 1, v.toString());
            }
        }
        return ps;
    }

    /**
     * MySQL names a foreign key to drop with DROP FOREIGN KEY and an index with its table.
     */
    private String forMySQL(String sql) throws SQLException {
        Matcher m = DROP_CONSTRAINT.matcher(sql);
        if (m.matches()) {
            return "ALTER TABLE " + m.group(1) + " DROP FOREIGN KEY " + m.group(2);
        }
        m = DROP_INDEX.matcher(sql);
        if (m.matches()) {
            // Looks up the index's table in the current schema; when no row matches, the statement
            // goes out unchanged.
            PreparedStatement ps = con.prepareStatement("SELECT table_name FROM information_schema.statistics WHERE table_schema = DATABASE() AND index_name = ?");
            try {
                ps.setString(1, m.group(1));
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    return "DROP INDEX " + m.group(1) + " ON " + rs.getString(1);
                }
            } finally {
                ps.close();
            }
        }
        return sql;
    }

    /**
     * The number of statements is not known beforehand: the bar creeps towards 99 %, and the
     * caller sets 100 at the end.
     */
    private void progress() {
        done++;
        if (bar == null) {
            return;
        }
        // Approaches 99 without reaching it: done = 1 gives 0, 1000 gives 49, 9000 gives 89. Long
        // arithmetic keeps 99 * done from overflowing.
        int value = (int) (99L * done / (done + 1000L));
        if (value != shown) {
            shown = value;
            bar.setValue(value);
        }
    }

    private void log(String s) {
        if (ServerManager.log != null) {
            ServerManager.log.println(s);
        } else {
            System.out.println(s);
        }
    }
}
