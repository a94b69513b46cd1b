/*
 * Drives the LDAP tab of the Import card against an in-memory directory and an in-memory HSQLDB
 * database. Class setup starts the directory, adds one more person, opens the window and only then
 * writes the LDAP and database settings, followed by the three tables the import writes into. The
 * window, the directory and the database are static and shared by every test, so rows that one
 * test imports stay in place for the others. Each import builds ImportLDAPListener on the event
 * thread, and the test thread reads and dismisses the message it shows.
 */
package com.vallalio.sman.listener;

import static com.vallalio.sman.SmanWindow.OK;
import static com.vallalio.sman.SmanWindow.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.LdapTest;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.SmanWindow;
import com.vallalio.sman.importer.LDAP.ImportDBinLDAP;
import com.vallalio.sman.importer.LDAP.UtilImportLdap;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.KeyValue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Import card's LDAP tab as the window wires it (needs a display: Xvfb in CI): preview,
 * import, refusals, against UnboundID's directory and an HSQLDB database.
 */
public class LdapImportTest {
    /**
     * One directory for the whole class, shut down in stop.
     */
    private static InMemoryDirectoryServer ds;
    private static ServerManager sman;

    @BeforeClass
    public static void start() throws Exception {
        // With the person added below, the preview test expects four entries in the map.
        ds = LdapTest.directory();
        ds.add("dn: uid=dave,ou=people," + LdapTest.BASE, "objectClass: inetOrgPerson", "uid: dave", "cn: dave Example", "sn: Example");
        // The window shows the settings, so the test's settings come after it.
        sman = SmanWindow.open();
        TSProperties p = TSProperties.getInstance();
        p.setSecurityProperty("ldap.host", "localhost");
        p.setSecurityProperty("ldap.port", String.valueOf(ds.getListenPort()));
        p.setSecurityProperty("ldap.userDN", LdapTest.ADMIN);
        p.setSecurityProperty("ldap.userDNpass", "secret");
        p.setSecurityProperty("ldap.baseDN", LdapTest.BASE);
        p.setSecurityProperty("ldap.useSSL", "no");
        p.setSecurityProperty("ldap.loginAttrLDAP", "uid");
        p.setDatabaseProperty("hibernate.connection.driver_class", "org.hsqldb.jdbc.JDBCDriver");
        // A named in-memory database, so every later getConnection in this class sees the tables
        // made here.
        p.setDatabaseProperty("hibernate.connection.url", "jdbc:hsqldb:mem:ldapimport");
        p.setDatabaseProperty("hibernate.connection.username", "SA");
        p.setDatabaseProperty("hibernate.connection.password", "");
        // The three tables with the columns TSExporter writes (a database made from the blank data
        // would do as well; root "1" is an administrator there too).
        try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
            st.execute("CREATE TABLE gr_prstatus (prstatus_id VARCHAR(32) PRIMARY KEY, prstatus_name VARCHAR(200))");
            st.execute("CREATE TABLE gr_user (user_id VARCHAR(32) PRIMARY KEY, user_login VARCHAR(200) NOT NULL,"
                    + " user_password VARCHAR(200), user_name VARCHAR(200), user_tel VARCHAR(200), user_email VARCHAR(200),"
                    + " user_active INT, user_prstatus VARCHAR(32), user_locale VARCHAR(32), user_timezone VARCHAR(64),"
                    + " user_child_allowed INT, user_manager VARCHAR(32), user_expiredate TIMESTAMP, user_lastlogon TIMESTAMP,"
                    + " user_passchanged TIMESTAMP, user_company VARCHAR(200), user_template VARCHAR(200), user_default_project VARCHAR(32))");
            st.execute("CREATE TABLE gr_usersource (usersource_id VARCHAR(32) PRIMARY KEY, usersource_user VARCHAR(32), usersource_prstatus VARCHAR(32))");
            // Status "1" is the one the imports assign as manager status, and "2" is the status
            // new users get.
            st.execute("INSERT INTO gr_prstatus VALUES ('1', 'Manager'), ('2', 'Developer'), ('5', 'Administrator')");
            st.execute("INSERT INTO gr_user (user_id, user_login, user_name, user_active, user_prstatus) VALUES ('1', 'root', 'root', 1, '5')");
            // This login already has a row, so an import of three ticked logins that include it
            // adds two, and its preview row carries false where the added person's carries true.
            st.execute("INSERT INTO gr_user (user_id, user_login, user_name, user_active, user_prstatus, user_manager) VALUES ('2', 'bob', 'Bob', 1, '1', '1')");
        }
    }

    @AfterClass
    public static void stop() throws Exception {
        // The window is reset before the directory closes; shutDown(true) also closes any open
        // directory connections.
        SmanWindow.reset();
        ds.shutDown(true);
    }

    @Test
    public void preview() throws Exception {
        List<String> managers = new ArrayList<String>();
        // The KeyValue's value holds the login; containsAll allows for further managers.
        for (KeyValue manager : UtilImportLdap.getManagers()) {
            managers.add(manager.getValue());
        }
        assertTrue(managers.containsAll(Arrays.asList("bob", "root")));
        assertEquals(3, UtilImportLdap.getPrstatus("1").size());
        assertEquals(2, UtilImportLdap.getPrstatus("2").size());
        assertTrue(UtilImportLdap.getFieldLdap().containsAll(Arrays.asList("cn", "mail", "uid")));

        // Preview with uid as the login attribute and cn as the name attribute.
        ImportDBinLDAP preview = new ImportDBinLDAP(sman.gui, "uid", "cn");
        assertEquals(4, preview.getMap().size());
        // Each data row is an Object[] of flag, login, name and mail; the added person has no mail
        // attribute, so that cell is null.
        Object[] bob = (Object[]) preview.getData().get(1);
        Object[] dave = (Object[]) preview.getData().get(3);
        assertEquals(Arrays.asList(false, "bob", "bob Example", "bob@example.com"), Arrays.asList(bob));
        assertEquals(Arrays.asList(true, "dave", "dave Example", null), Arrays.asList(dave));
    }

    @Test
    public void importsTheTickedUsers() throws Exception {
        // The combos are set before the import so that the imported rows carry de_DE and
        // Europe/Berlin.
        select(sman.gui.ldapImportUserLocale, "de_DE");
        select(sman.gui.ldapImportTimeZone, "Europe/Berlin");
        List<String> ticked = Arrays.asList("alice", "carol", "bob");
        ImportDBinLDAP preview = new ImportDBinLDAP(sman.gui, "uid", "cn");
        // invokeLater leaves the test thread free for answer(OK), which reads the shown message
        // and presses OK. The arguments "1", "2" and "uid" reappear in the row as manager 1 and
        // status 2.
        SwingUtilities.invokeLater(() -> new ImportLDAPListener(sman, preview.getMap(), ticked, "1", "2", "uid"));
        // Two added: the first two ticked logins, since the third already exists.
        assertEquals(I18n.getString("MSG_LDAP_IMPORT_DONE") + " 2", answer(OK));
        // The join keeps only imported users, because root and the existing manager have no
        // gr_usersource row; ordering by login puts the two imported users in turn.
        try (Connection c = Database.getConnection(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT u.user_login, u.user_name, u.user_email, u.user_manager, u.user_prstatus,"
                     + " u.user_locale, u.user_timezone, u.user_active, LENGTH(u.user_password) FROM gr_user u"
                     + " JOIN gr_usersource s ON s.usersource_user = u.user_id ORDER BY 1")) {
            assertTrue(rs.next());
            // Active 1 and a 32-character password are what the import writes for a new user.
            assertEquals("alice|alice Example|alice@example.com|1|2|de_DE|Europe/Berlin|1|32", row(rs));
            assertTrue(rs.next());
            assertEquals("carol", rs.getString(1));
        }
        // a second run adds nobody
        SwingUtilities.invokeLater(() -> new ImportLDAPListener(sman, preview.getMap(), ticked, "1", "2", "uid"));
        assertEquals(I18n.getString("MSG_LDAP_IMPORT_DONE") + " 0", answer(OK));
    }

    @Test
    public void refusals() throws Exception {
        ImportDBinLDAP preview = new ImportDBinLDAP(sman.gui, "uid", "cn");
        // An empty ticked list is refused before any user is read.
        SwingUtilities.invokeLater(() -> new ImportLDAPListener(sman, preview.getMap(), new ArrayList<String>(), "1", "2", "uid"));
        assertEquals(I18n.getString("MSR_ERROR_IMPORT_LDAP_USER_NOT_SELECTED"), answer(OK));
        // With the server marked as started the import is refused; finally resets the flag for the
        // other tests, which share this window.
        sman.setStarted(true);
        try {
            SwingUtilities.invokeLater(() -> new ImportLDAPListener(sman, preview.getMap(), Arrays.asList("dave"), "1", "2", "uid"));
            assertEquals(I18n.getString("MSR_ERROR_IMPORT_LDAP_START_SERVER"), answer(OK));
        } finally {
            sman.setStarted(false);
        }
    }

    /**
     * Joins columns 1 to 9 with '|'; a null column appears as "null".
     */
    private static String row(ResultSet rs) throws Exception {
        StringBuilder b = new StringBuilder(rs.getString(1));
        for (int i = 2; i <= 9; i++) {
            b.append('|').append(rs.getString(i));
        }
        return b.toString();
    }

    /**
     * Runs on the event thread and selects the item whose locale or time-zone key matches; with no
     * match the selection stays as it was, and an item of any other type throws
     * ClassCastException.
     */
    private static void select(JComboBox box, String key) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int i = 0; i < box.getItemCount(); i++) {
                Object item = box.getItemAt(i);
                String k = item instanceof SGUI.LocaleBean ? ((SGUI.LocaleBean) item).getLocale() : ((SGUI.TimeZoneBean) item).getKey();
                if (key.equals(k)) {
                    box.setSelectedIndex(i);
                }
            }
        });
    }
}
