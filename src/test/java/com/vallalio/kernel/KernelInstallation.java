package com.vallalio.kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallalio.app.session.SessionManager;
import com.vallalio.kernel.cache.TaskRelatedManager;
import com.vallalio.kernel.cache.UserRelatedManager;
import com.vallalio.kernel.manager.LicenseManager;
import com.vallalio.sman.Database;
import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.ViewProgress;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Properties;

/**
 * An installation folder for the kernel over a new HSQLDB file database, created from en_def.xml
 * through Database.createDatabase as the Server Manager's Create does.
 */
public class KernelInstallation {

    private final File home;
    private final String url;

    public KernelInstallation(File home) throws Exception {
        this.home = home;
        // shutdown=true closes the HSQLDB file database when its last connection closes, so reset
        // can leave it closed.
        this.url = "jdbc:hsqldb:file:" + new File(home, "tsdb/en/tsdb").getAbsolutePath() + ";shutdown=true";
        Properties database = new Properties();
        database.setProperty("hibernate.dialect", "org.hibernate.dialect.HSQLDialect");
        database.setProperty("hibernate.connection.driver_class", "org.hsqldb.jdbc.JDBCDriver");
        database.setProperty("hibernate.connection.url", url);
        database.setProperty("hibernate.connection.username", "SA");
        database.setProperty("hibernate.connection.password", "");
        // The settings the Create button reads, pointed at this database for the call only
        TSProperties.getInstance();
        Properties settings = PropertiesSets.getInstance().getDatabaseProperties();
        // The shared settings are restored from this clone in finally, so later code never sees
        // this database in them, even when creation fails.
        Properties saved = (Properties) settings.clone();
        settings.putAll(database);
        try {
            // Any result other than 0 fails the constructor; the progress view ignores every
            // update.
            assertEquals(0, new Database().createDatabase("HSQLDB", new File("etc/resources/sql/LAST/en_def.xml"), new ViewProgress() {
                public void setValue(int count) {
                }
                public void setString(String value) {
                }
                public void setStringPainted(boolean painted) {
                }
                public void setMaximum(int max) {
                }
            }, "UTF-8"));
        } finally {
            settings.clear();
            settings.putAll(saved);
        }
        new File(home, "etc").mkdirs();
        try (OutputStream out = new FileOutputStream(new File(home, "etc/hibernate_user.properties"))) {
            database.store(out, null);
        }
    }

    /**
     * @return a connection to the database, for the rows a test adds
     */
    public Connection connect() throws Exception {
        // Each call opens a new connection, which the caller must close.
        return DriverManager.getConnection(url, "SA", "");
    }

    /**
     * Runs one statement with its parameters on the database.
     */
    public void sql(String statement, Object... parameters) throws Exception {
        try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(statement)) {
            for (int i = 0; i < parameters.length; i++) {
                // setObject lets JDBC choose each column's type from the Java value.
                ps.setObject(i + 1, parameters[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Writes etc/license.properties (none when licence is null) and loads the kernel's settings
     * from this folder, with no kernel state left from before.
     */
    public void load(String licence) throws Exception {
        File file = new File(home, "etc/license.properties");
        if (licence != null) {
            Files.write(file.toPath(), licence.getBytes("UTF-8"));
        } else {
            // The result of delete is ignored: an absent file is fine.
            file.delete();
        }
        // The reset comes after the licence file is written, so nothing cached from before
        // survives into the new load.
        reset();
        assertTrue(Config.loadConfig(home));
    }

    /**
     * Forgets the kernel's state (sessions, caches, licence) and takes the settings back to the
     * working folder's, which closes this database.
     */
    public static void reset() throws Exception {
        // The thread's Hibernate session is closed first, so the next one opens against the
        // reloaded settings.
        HibernateSession.closeSession();
        for (Class<?> c : new Class<?>[]{LicenseManager.class, SessionManager.class, UserRelatedManager.class, TaskRelatedManager.class}) {
            // Each class must declare a static field named instance; it is set to null by
            // reflection, dropping that class's state.
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        // Unlike in load, the result of loading the working folder's settings is not checked.
        Config.loadConfig(new File(System.getProperty("user.dir")));
    }
}
