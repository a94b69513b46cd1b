package com.vallalio.sman;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;

/**
 * One SQL statement. Statements built from data carry their values as JDBC parameters ('?' in the
 * SQL); {@link #getQueryString()} writes them in as SQL literals for a printed script.
 */
public class Query {

    private final String sql;
    private final List<Object> parameters;
    private final boolean backslashEscapes;
    /**
     * A one-parameter SELECT: when it finds a row, this statement is skipped (rows already in the
     * database are kept on import and join).
     */
    private Query unlessExists;
    private boolean skipped;

    public Query(String queryString) {
        // With an empty parameter list, getQueryString returns the SQL unchanged.
        this(queryString, Collections.emptyList(), false);
    }

    /**
     * @param sql statement with '?' placeholders
     * @param parameters values in placeholder order: String, Integer, Double, Timestamp or null
     * @param backslashEscapes whether the DBMS reads a backslash in a literal as an escape (MySQL)
     */
    public Query(String sql, List<Object> parameters, boolean backslashEscapes) {
        this.sql = sql;
        this.parameters = parameters;
        this.backslashEscapes = backslashEscapes;
    }

    /**
     * @return the SQL with '?' placeholders, as it goes to a PreparedStatement
     */
    public String getSql() {
        return sql;
    }

    public List<Object> getParameters() {
        return parameters;
    }

    public Query getUnlessExists() {
        return unlessExists;
    }

    public void setUnlessExists(Query unlessExists) {
        this.unlessExists = unlessExists;
    }

    /**
     * @return whether the processor left this statement out because its row was already there
     */
    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    /**
     * @return the statement as script text, with the parameters written in as literals
     */
    public String getQueryString() {
        // Without parameters the SQL is returned as it stands, with any '?' kept.
        if (parameters.isEmpty()) {
            return sql;
        }
        StringBuilder out = new StringBuilder();
        int p = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            // Placeholders are filled in order. A '?' beyond the number of parameters is copied
            // unchanged.
            if (c == '?' && p < parameters.size()) {
                out.append(literal(parameters.get(p++)));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private String literal(Object value) {
        if (value == null) {
            // A null parameter is written as the SQL keyword NULL, not quoted.
            return "NULL";
        } else if (value instanceof Number) {
            return value.toString();
        } else if (value instanceof Timestamp) {
            // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff inside the literal.
            return "TIMESTAMP '" + value + "'";
        }
        // Any other value becomes a quoted string, escaped by SchemaGenerator.replace according to
        // the backslash rule.
        return "'" + SchemaGenerator.replace(value.toString(), backslashEscapes) + "'";
    }
}
