package com.vallalio.startup;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.sman.Database;

import org.hibernate.HibernateException;
import org.hibernate.exception.SQLGrammarException;

/**
 * Checks that the database holds the schema of this version before the kernel starts: the
 * DB_VERSION row of gr_property is the version that the Server Manager's Create and Upgrade write
 * ({@link Database#VERSION}).
 */
public class DatabaseValidator {

    private static final DatabaseValidator instance = new DatabaseValidator();

    private DatabaseValidator() {
    }

    public static DatabaseValidator getInstance() {
        return instance;
    }

    /**
     * @throws UserException when the database cannot be reached, or has no schema or one of
     * another version
     */
    public void validate() throws GranException {
        Object version;
        try {
            // SQLGrammarException is caught before HibernateException, its superclass. In the
            // other order, a missing gr_property table would be reported as an unreachable
            // database.
            version = HibernateSession.currentSession()
                    .createSQLQuery("SELECT property_value FROM gr_property WHERE property_name = ?")
                    .setString(0, "DB_VERSION").uniqueResult();
        } catch (SQLGrammarException e) {
            throw new UserException("The database has no schema of version " + Database.VERSION
                    + ": create it with the Server Manager");
        } catch (HibernateException e) {
            // Reports the cause's message when there is one, else the exception's own.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            throw new UserException("The database cannot be reached: " + cause.getMessage());
        }
        // With no DB_VERSION row the result is null, which is reported as unknown.
        if (!Database.VERSION.equals(version)) {
            throw new UserException("The database is of version " + (version != null ? version : "unknown")
                    + ", not " + Database.VERSION + ": upgrade or create it with the Server Manager");
        }
    }
}
