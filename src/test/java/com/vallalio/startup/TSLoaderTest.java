/*
 * Starts the kernel's Struts plug-in in a Jetty servlet context whose home parameter points at a
 * temporary installation. It checks that a good start indexes every task and message and that the
 * web application's end stops the mail daemon. It also checks the exact reason start-up stops for
 * a missing upload folder, an older database version, a missing schema and an unreachable
 * database. The database is created once for the class. After each test, KernelInstallation.reset
 * and the cleared static initException make sure one start leaves nothing for the next.
 */
package com.vallalio.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallalio.exception.UserException;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.kernel.manager.IndexManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.servlet.ServletContext;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.struts.action.ActionServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Struts plug-in that starts the kernel, in a servlet context whose vallalio.home is an
 * installation over a database created as the Server Manager's Create does.
 */
public class TSLoaderTest {

    /**
     * The folder lives for the whole class because the database in it is created only once.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static KernelInstallation installation;

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new KernelInstallation(FOLDER.getRoot());
    }

    @After
    public void reset() throws Exception {
        // Clearing initException is needed as well, because it is static and would otherwise
        // report the last test's failure.
        KernelInstallation.reset();
        forgetFailure();
    }

    /** TSLoader keeps the reason start-up stopped for the JVM: a later start must not find it. */
    private static void forgetFailure() throws Exception {
        // The field is private and static, so it is reached by reflection and set with a null
        // target.
        Field failure = TSLoader.class.getDeclaredField("initException");
        failure.setAccessible(true);
        failure.set(null, null);
    }

    @Test
    public void startsOnACreatedDatabaseAndIndexesItsTasksAndMessages() throws Exception {
        // The upload folder must exist; the next test shows start-up stopping without it.
        new File(FOLDER.getRoot(), "upload").mkdir();
        assertNull(init(FOLDER.getRoot()));
        IndexReader index = IndexReader.open(new File(FOLDER.getRoot(), "index"));
        try {
            // The count of each TYPE term equals the row count of its table, so each task and each
            // message is indexed once.
            assertEquals(count("gr_task"), index.docFreq(new Term(IndexManager.TYPE, "task")));
            assertEquals(count("gr_message"), index.docFreq(new Term(IndexManager.TYPE, "message")));
        } finally {
            index.close();
        }
        // the web application's end stops the mail daemon that its start began
        new TSLoader().destroy();
        assertFalse(Daemon.getInstance().isWorking());
    }

    @Test
    public void aMissingUploadFolderOrADatabaseThatIsNotCurrentStopsStartUp() throws Exception {
        File upload = new File(FOLDER.getRoot(), "upload");
        upload.delete();
        assertRefused("The upload folder " + upload.getAbsolutePath() + " does not exist");
        upload.mkdir();
        // The version is restored in finally, so that the schema check below and later tests see
        // 4.0 again.
        installation.sql("UPDATE gr_property SET property_value = ? WHERE property_name = ?", "3.5", "DB_VERSION");
        try {
            assertRefused("The database is of version 3.5, not 4.0: upgrade or create it with the Server Manager");
        } finally {
            installation.sql("UPDATE gr_property SET property_value = ? WHERE property_name = ?", "4.0", "DB_VERSION");
        }
        // Renaming the table away makes the schema look absent; it is renamed back even if the
        // assertion fails.
        installation.sql("ALTER TABLE gr_property RENAME TO gr_property_gone");
        try {
            assertRefused("The database has no schema of version 4.0: create it with the Server Manager");
        } finally {
            installation.sql("ALTER TABLE gr_property_gone RENAME TO gr_property");
        }
        // A separate home holds its own upload folder and Hibernate properties. The URL in them
        // gives a connection that fails, so only the start of the message is compared.
        File unreachable = FOLDER.newFolder();
        new File(unreachable, "upload").mkdir();
        new File(unreachable, "etc").mkdir();
        Files.write(new File(unreachable, "etc/hibernate_user.properties").toPath(),
                ("hibernate.dialect=org.hibernate.dialect.HSQLDialect\nhibernate.connection.driver_class=org.hsqldb.jdbc.JDBCDriver\n"
                + "hibernate.connection.url=jdbc:hsqldb:hsql://127.0.0.1:9/none\nhibernate.connection.username=SA\n").getBytes("UTF-8"));
        // This start bypasses assertRefused, so it clears the kernel itself.
        KernelInstallation.reset();
        Exception e = init(unreachable);
        assertTrue(String.valueOf(e), e instanceof UserException && e.getMessage().startsWith("The database cannot be reached: "));
    }

    /**
     * Resets first, so each refusal comes from a fresh start, and then compares the whole message.
     */
    private static void assertRefused(String reason) throws Exception {
        KernelInstallation.reset();
        Exception e = init(FOLDER.getRoot());
        assertTrue(String.valueOf(e), e instanceof UserException);
        assertEquals(reason, e.getMessage());
    }

    /**
     * Runs the plug-in as the Struts servlet does when the web application starts, on the
     * installation in the folder.
     *
     * @return the reason start-up stopped, null if it did not
     */
    public static Exception init(File home) throws Exception {
        // Clearing the failure first makes the returned exception belong to this start.
        forgetFailure();
        ServletContextHandler handler = new ServletContextHandler();
        handler.setInitParameter(Config.HOME_PARAMETER, home.getPath());
        final ServletContext context = handler.getServletContext();
        // The anonymous servlet only supplies the context that carries the home parameter; the
        // module config is null.
        new TSLoader().init(new ActionServlet() {
            public ServletContext getServletContext() {
                return context;
            }
        }, null);
        return TSLoader.getInitException();
    }

    private static int count(String table) throws Exception {
        try (Connection c = installation.connect(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM " + table)) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
