package com.vallalio.sman;

import static com.vallalio.sman.SmanWindow.all;
import static com.vallalio.sman.SmanWindow.answer;
import static com.vallalio.sman.SmanWindow.click;
import static com.vallalio.sman.SmanWindow.type;
import static com.vallalio.sman.SmanWindow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.sun.net.httpserver.HttpServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Server Manager's window, started as its main method starts it: the cards, the settings
 * through their files, the File and About menus.
 */
public class ServerManagerWindowTest {

    /**
     * A per-test folder holds the database, the upload path and the saved log.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, whether it passed or failed.
        SmanWindow.reset();
    }

    /** Opens the window; nothing may reach the error stream meanwhile. */
    private static SGUI open() throws Exception {
        // The real error stream is kept so that the finally block can put it back even if opening
        // throws.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush makes sure anything printed has reached out before the check.
        System.setErr(new PrintStream(out, true));
        try {
            return SmanWindow.open().gui;
        } finally {
            System.setErr(err);
            // The check runs after the real stream is back in place. Any output at all during
            // opening fails the test.
            assertEquals("", out.toString());
        }
    }

    @Test
    public void opensOnAFirstRunWithSevenCardsLabelledFromTheLanguageFile() throws Exception {
        SGUI gui = open();
        // These are the label keys of the seven cards, in the order their toggles appear.
        String[] cards = {"MSG_TAB_STARTUP_NAME", "MSG_TAB_GENERAL_NAME", "MSG_TAB_DATABASE", "MSG_TAB_EMAIL",
                "MSG_TAB_SECURITY", "MSG_SCM", "MSG_TAB_IMPORT"};
        List<JToggleButton> toggles = new ArrayList<JToggleButton>();
        for (JToggleButton b : all(gui.getContentPane(), JToggleButton.class)) {
            // The exact-class match leaves out subclasses of JToggleButton such as JCheckBox, so
            // only the card toggles are counted.
            if (b.getClass() == JToggleButton.class) {
                toggles.add(b);
            }
        }
        assertEquals(cards.length, toggles.size());
        assertEquals(cards.length, gui.tabPane.getComponentCount());
        for (int i = 0; i < cards.length; i++) {
            assertEquals(I18n.getString(cards[i]), toggles.get(i).getText());
            // This copy is effectively final and can be used in the lambda, which i cannot be.
            int card = i;
            click(toggles.get(i));
            // The click is queued, so the test polls until the clicked card is visible.
            waitFor(() -> gui.tabPane.getComponent(card).isVisible());
        }
        // a key without text in the language file would show as the key itself
        List<String> texts = new ArrayList<String>();
        // Components without text add null, and the check below skips it.
        for (JComponent c : all(gui.getRootPane(), JComponent.class)) {
            texts.add(c instanceof JLabel ? ((JLabel) c).getText()
                    : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null);
        }
        for (int i = 0; i < gui.importPane.getTabCount(); i++) {
            texts.add(gui.importPane.getTitleAt(i));
        }
        for (int i = 0; i < gui.getJMenuBar().getMenuCount(); i++) {
            for (Component item : gui.getJMenuBar().getMenu(i).getMenuComponents()) {
                texts.add(item instanceof JMenuItem ? ((JMenuItem) item).getText() : null);
            }
        }
        for (String text : texts) {
            // This pattern matches text that looks like a key, such as MSG_TAB_EMAIL: an
            // upper-case start and at least one underscore group. A single word like OK does not
            // match.
            assertFalse(text, text != null && text.matches("[A-Z][A-Z0-9]*(_[A-Z0-9]+)+"));
        }
        // The console must not show an exception from startup or from switching cards.
        assertFalse(gui.console.getText(), gui.console.getText().contains("Exception"));
    }

    @Test
    public void settingsOfEachCardAreSavedToTheirFilesAndComeBackOnTheNextRun() throws Exception {
        SGUI gui = open();
        TSProperties ts = TSProperties.getInstance();
        // The paths point into the temporary folder, so the saved settings refer only to it.
        String upload = new File(tmp.getRoot(), "upload").getPath();
        String url = "jdbc:hsqldb:file:" + new File(tmp.getRoot(), "tsdb") + ";shutdown=true";
        // each card's edit marks its own section only, and Save follows
        assertFalse(gui.saveButton.isEnabled());
        type(gui.serverPort, "8890");
        type(gui.uploadDirectory, upload);
        // Each edit checks that its own section is dirty and that the next one is still clean, so
        // a flag set by the wrong card shows up here.
        assertTrue(ts.isVallaLioDirty() && !ts.isDatabaseDirty() && gui.saveButton.isEnabled());
        type(gui.databaseUrl, url);
        assertTrue(ts.isDatabaseDirty() && !ts.isMailDirty());
        type(gui.smtpHost, "mail.example.org");
        assertTrue(ts.isMailDirty() && !ts.isSecurityDirty());
        type(gui.minimumPasswordLength, "6");
        assertTrue(ts.isSecurityDirty() && !ts.isSCMDirty());
        type(gui.SCMupdateInterval, "15");
        assertTrue(ts.isSCMDirty() && !ts.isImportDirty());
        type(gui.DEFAULT_USER_PRSTATUS_NAME_VALUE, "Developer");
        assertTrue(ts.isImportDirty());

        click(gui.saveButton);
        // Saving completes off the test thread, so the test waits until every flag has cleared and
        // Save is disabled again.
        waitFor(() -> !ts.isDirty() && !gui.saveButton.isEnabled());
        // The files are read relative to the working directory.
        assertEquals(upload, load("etc/vallalio_user.properties").getProperty("vallalio.uploadDir"));
        // The port is written as jetty.xml's default for jetty.port, not to a properties file.
        assertTrue(new String(Files.readAllBytes(new File("jetty/etc/jetty.xml").toPath()), StandardCharsets.UTF_8)
                .contains("<SystemProperty name=\"jetty.port\" default=\"8890\"/>"));
        assertEquals(url, load("etc/hibernate_user.properties").getProperty("hibernate.connection.url"));
        assertEquals("mail.example.org", load("etc/mail_user.properties").getProperty("mail.smtp.host"));
        assertEquals("6", load("etc/security_user.properties").getProperty("vallalio.security.password.min"));
        assertEquals("15", load("etc/scm_user.properties").getProperty("vallalio.scm.updateInterval"));
        assertEquals("Developer", load("etc/sman_user.properties").getProperty("vallalio.import.jira.DEFAULT_USER_PRSTATUS_NAME"));

        // an unsaved edit is not what the next run reads
        type(gui.uploadDirectory, "unsaved");
        // The window is disposed on the event thread, and open() then builds a new window from the
        // files.
        SwingUtilities.invokeAndWait(gui::dispose);
        SGUI next = open();
        // The unsaved upload edit is gone: nothing is dirty and the field shows the saved path.
        assertFalse(ts.isDirty());
        assertEquals("8890", next.serverPort.getText());
        assertEquals(upload, next.uploadDirectory.getText());
        assertEquals(url, next.databaseUrl.getText());
        assertEquals("mail.example.org", next.smtpHost.getText());
        assertEquals("6", next.minimumPasswordLength.getText());
        assertEquals("15", next.SCMupdateInterval.getText());
        assertEquals("Developer", next.DEFAULT_USER_PRSTATUS_NAME_VALUE.getText());
    }

    /**
     * Reads a properties file relative to the working directory and closes the stream afterwards.
     */
    private static Properties load(String file) throws Exception {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    /** Opens the SCM card's Add or Edit dialog. */
    private static JDialog scmDialog(AbstractButton button, String title) throws Exception {
        click(button);
        // Waits for the dialog whose title is the translated text of the given key.
        return SmanWindow.dialog(d -> I18n.getString(title).equals(d.getTitle()));
    }

    /** The SCM table's rows, in name order. */
    private static Set<String> scmRows(SGUI gui) {
        // A TreeSet sorts the rows by their string form, so the comparison ignores the order of
        // the table.
        Set<String> rows = new TreeSet<String>();
        for (Object row : gui.SCMdataModel.getDataVector()) {
            // Each row is a Vector, and its toString lists the cells.
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void scmConnectionsAreSavedAndComeBackAfterARestart() throws Exception {
        SGUI gui = open();
        // The Add button stays disabled until the SCM checkbox is ticked.
        click(gui.useSCMcheckbox);
        waitFor(gui.addNewSCM::isEnabled);
        String[] types = {"Subversion", "CVS", "Perforce", "Bazaar"};
        for (String type : types) {
            JDialog add = scmDialog(gui.addNewSCM, "MSG_ADD");
            // The type is chosen on the event thread before the fields are filled in.
            SwingUtilities.invokeAndWait(() -> gui.SCMTypeCombo.setSelectedItem(type));
            type(gui.SCMconnectionName, type.toLowerCase());
            type(gui.SCMtaskNumber, "1");
            // OK on a valid entry closes the dialog and adds a row, which gives four rows in the
            // order of types.
            SmanWindow.press(add, I18n.getString("TERM_OK"));
        }
        // a duplicate name, a name with a dot, a task number that is no positive number: refused
        JDialog add = scmDialog(gui.addNewSCM, "MSG_ADD");
        // Each refusal lists a name, a task number and the key of the message to expect, or null
        // where no message is checked.
        String[][] refused = {{"cvs", "1", "MSG_CONNECTION_NAME_EXIST"}, {"my.cvs", "1", "MSG_ILLEGAL_CHAR"},
                {"new", "one", null}, {"new", "0", null}};
        for (String[] r : refused) {
            type(gui.SCMconnectionName, r[0]);
            type(gui.SCMtaskNumber, r[1]);
            click(SmanWindow.button(add, I18n.getString("TERM_OK")));
            // An empty task on the event thread runs only after the queued click has been handled.
            SwingUtilities.invokeAndWait(() -> { });
            if (r[2] != null) {
                assertEquals(I18n.getString(r[2]), answer(SmanWindow.OK));
            }
            // A refused entry keeps the dialog open and adds no row.
            assertTrue(add.isShowing());
            assertEquals(types.length, gui.SCMdataModel.getRowCount());
        }
        SmanWindow.press(add, I18n.getString("TERM_CANCEL"));
        // edit CVS's task number, delete Bazaar
        SwingUtilities.invokeAndWait(() -> gui.SCMtable.setRowSelectionInterval(1, 1));
        JDialog edit = scmDialog(gui.editSCM, "MSG_EDIT");
        assertTrue(gui.SCMmodule.isEnabled());
        type(gui.SCMtaskNumber, "7");
        SmanWindow.press(edit, I18n.getString("TERM_OK"));
        // Row 3 is Bazaar and is deleted. Delete and Edit are then clicked with no row selected,
        // all in one event-thread task, and the count of three shows that the second delete
        // removed nothing.
        SwingUtilities.invokeAndWait(() -> {
            gui.SCMtable.setRowSelectionInterval(3, 3);
            gui.delSCM.doClick();
            gui.SCMtable.clearSelection();
            gui.delSCM.doClick();
            gui.editSCM.doClick();
        });
        Set<String> rows = scmRows(gui);
        assertEquals(3, rows.size());

        click(gui.saveButton);
        waitFor(() -> !TSProperties.getInstance().isDirty());
        Properties file = load("etc/scm_user.properties");
        assertEquals("7", file.getProperty("vallalio.scm.cvs.tasknum"));
        // A Subversion root that was never typed is still written to the file.
        assertEquals("svn://localhost/repos", file.getProperty("vallalio.scm.subversion.root"));
        // The deleted Bazaar connection leaves no keys behind.
        assertEquals(null, file.getProperty("vallalio.scm.bazaar.type"));
        // a restart: the settings come from the files only
        SwingUtilities.invokeAndWait(gui::dispose);
        // Clearing the in-memory SCM set and reloading the config means the reopened window can
        // show only what was saved.
        PropertiesSets.getInstance().getSCMProperties().clear();
        TSProperties.getInstance().loadParametersFromConfig();
        // The reopened table must match the rows that were there before saving.
        assertEquals(rows, scmRows(open()));
    }

    /** Runs the start's checks as Start does, on the event thread; returns the error shown, or null. */
    private static Object validate(ServerManager sman) throws Exception {
        // A one-element array lets the event-thread lambda hand back its result.
        Boolean[] passed = new Boolean[1];
        // invokeLater is used because validateParameters may show a modal dialog, and this thread
        // has to stay free to answer it.
        SwingUtilities.invokeLater(() -> passed[0] = sman.validateParameters(false));
        // Waiting stops when the checks finish or when an option pane appears.
        waitFor(() -> passed[0] != null || SmanWindow.showing(SmanWindow.OPTION_PANE) != null);
        // If a pane appeared, it is answered with OK and its message is kept.
        Object message = passed[0] != null ? null : answer(SmanWindow.OK);
        waitFor(() -> passed[0] != null);
        // The checks pass exactly when no message was shown.
        assertEquals(message == null, passed[0]);
        return message;
    }

    @Test
    public void startChecksTheMailLdapAndSignOnServersInUse() throws Exception {
        GreenMail mail = MailManagerTest.greenMail();
        InMemoryDirectoryServer ldap = LdapTest.directory();
        HttpServer sso = SsoConnectionTest.server(true);
        try {
            SGUI gui = open();
            // The start checks get a database in a new temporary folder.
            SmanWindow.useDatabase(gui, tmp.newFolder());
            TSProperties ts = TSProperties.getInstance();
            // Mail is switched on, pointing at GreenMail's SMTP and POP3 ports with bob's login.
            String[][] settings = {{"vallalio.emailNotification", "yes"}, {"vallalio.emailSubmission", "yes"},
                    {"mail.smtp.port", String.valueOf(mail.getSmtp().getPort())}, {"mail.smtp.user", "bob"},
                    {"mail.smtp.password", "secret"}, {"mail.store.port", String.valueOf(mail.getPop3().getPort())},
                    {"mail.store.user", "bob"}, {"mail.store.password", "secret"}};
            for (String[] setting : settings) {
                ts.setMailProperty(setting[0], setting[1]);
            }
            String url = "http://localhost:" + sso.getAddress().getPort();
            // LDAP, JOSSO and Crowd are switched on, pointing at the in-memory directory and the
            // local sign-on server.
            settings = new String[][]{{"vallalio.useLDAP", "yes"}, {"ldap.port", String.valueOf(ldap.getListenPort())},
                    {"ldap.userDN", LdapTest.ADMIN}, {"ldap.userDNpass", "secret"}, {"ldap.baseDN", LdapTest.BASE},
                    {"vallalio.useJOSSO", "yes"}, {"vallalio.josso.login.url", url + "/josso/signon/login.do"},
                    {"vallalio.josso.logout.url", url + "/josso/signon/logout.do"},
                    {"vallalio.useCROWD", "yes"}, {"vallalio.crowd.openid.url", url + "/openidserver"}};
            for (String[] setting : settings) {
                ts.setSecurityProperty(setting[0], setting[1]);
            }
            // null means every check passed and no message appeared.
            assertEquals(null, validate(gui.sman));

            // one server refuses at a time
            ts.setMailProperty("mail.store.password", "wrong");
            // Each broken setting is restored before the next one is broken, so only one server
            // refuses at a time and its own message is the one shown.
            assertEquals(I18n.getString("MSG_CANT_GET_STORE_CONN"), validate(gui.sman));
            ts.setMailProperty("mail.store.password", "secret");
            ts.setMailProperty("mail.smtp.password", "wrong");
            assertEquals(I18n.getString("MSG_CANT_GET_SMTP_CONN"), validate(gui.sman));
            ts.setMailProperty("mail.smtp.password", "secret");
            ts.setSecurityProperty("ldap.userDNpass", "wrong");
            assertTrue(validate(gui.sman).toString().startsWith(I18n.getString("MSG_LDAP_AUTH_FAILED")));
            ts.setSecurityProperty("ldap.userDNpass", "secret");
            // The test expects nothing to answer on port 1, so the JOSSO check fails.
            ts.setSecurityProperty("vallalio.josso.login.url", "http://localhost:1/login");
            assertTrue(validate(gui.sman).toString().startsWith(I18n.getString("MSG_JOSSO_CONN_FAILED")));
            // JOSSO is switched off so that the Crowd failure is the one reported.
            ts.setSecurityProperty("vallalio.useJOSSO", "no");
            ts.setSecurityProperty("vallalio.crowd.openid.url", "http://localhost:1/openidserver");
            assertTrue(validate(gui.sman).toString().startsWith(I18n.getString("MSG_CROWD_CONN_FAILED")));
        } finally {
            // The servers are stopped even if an assertion failed.
            mail.stop();
            ldap.shutDown(true);
            sso.stop(0);
        }
    }

    @Test
    public void reloadDropsUnsavedEdits() throws Exception {
        SGUI gui = open();
        String port = gui.serverPort.getText();
        Object dbms = gui.selectDBMSCombobox.getSelectedItem();
        type(gui.serverPort, "9999");
        type(gui.smtpHost, "unsaved.example.org");
        // This moves to the next of the three DBMS choices, wrapping from the last back to the
        // first.
        SwingUtilities.invokeAndWait(() -> gui.selectDBMSCombobox.setSelectedIndex((gui.selectDBMSCombobox.getSelectedIndex() + 1) % 3));
        // Reload reads the settings back from the files and drops the edits.
        click(gui.reloadButton);
        waitFor(() -> !TSProperties.getInstance().isDirty());
        assertEquals(port, gui.serverPort.getText());
        assertEquals(port, TSProperties.getInstance().getServerPort());
        // localhost is the SMTP host read back after reload, since no mail file was saved on this
        // run.
        assertEquals("localhost", gui.smtpHost.getText());
        assertEquals("localhost", TSProperties.getInstance().getMailProperty("mail.smtp.host"));
        assertEquals(dbms, gui.selectDBMSCombobox.getSelectedItem());
    }

    @Test
    public void closingWithUnsavedEditsAsksFirst() throws Exception {
        SGUI gui = open();
        type(gui.serverPort, "9999");
        // Exit with unsaved edits asks before leaving.
        click(gui.exitMenuItem);
        // Cancel keeps the window and the edit (Yes and No would end with System.exit)
        assertEquals(I18n.getString("MSG_CONF_NOT_SAVED_EXIT"), answer(UIManager.getString("OptionPane.cancelButtonText")));
        assertTrue(gui.isShowing());
        assertTrue(TSProperties.getInstance().isVallaLioDirty());
        // The edit is still in the settings after Cancel.
        assertEquals("9999", TSProperties.getInstance().getServerPort());
    }

    @Test
    public void aBadPortIsRefusedOnSave() throws Exception {
        SGUI gui = open();
        // The jetty.xml bytes are kept to show later that a refused save left them unchanged.
        byte[] jetty = Files.readAllBytes(new File("jetty/etc/jetty.xml").toPath());
        // The port contains a letter, so it is not a number.
        type(gui.serverPort, "88a8");
        click(gui.saveButton);
        assertEquals(I18n.getString("MSG_INCORRECT_SERVER_PORT"), answer(SmanWindow.OK));
        assertTrue(TSProperties.getInstance().isVallaLioDirty());
        assertEquals(new String(jetty, StandardCharsets.UTF_8),
                new String(Files.readAllBytes(new File("jetty/etc/jetty.xml").toPath()), StandardCharsets.UTF_8));
        // No vallalio_user.properties file is written either.
        assertFalse(new File("etc/vallalio_user.properties").exists());
    }

    @Test
    public void theLanguageMenuSwitchesTheTextsAndKeepsTheChoice() throws Exception {
        // This language file has only two keys, and the menu lists it next to the default
        // language, which makes two items.
        File german = new File("etc/resources/lang/language_de.properties");
        // The file is deleted in finally so that later tests see a single language.
        Files.write(german.toPath(), "MSG_SAVE=Speichern\nMSG_TAB_GENERAL_NAME=Allgemein\n".getBytes(StandardCharsets.UTF_8));
        try {
            SGUI gui = open();
            assertEquals(2, gui.languageMenu.getItemCount());
            JMenuItem item = null;
            for (Component c : gui.languageMenu.getMenuComponents()) {
                // The loop keeps the last item whose text contains German.
                item = ((JMenuItem) c).getText().contains("German") ? (JMenuItem) c : item;
            }
            // the time zone list is filled anew in the new language and keeps the stored zone
            SwingUtilities.invokeAndWait(() -> gui.ldapImportTimeZone.setSelectedIndex(5));
            Object zone = gui.ldapImportTimeZone.getSelectedItem();
            int zones = gui.ldapImportTimeZone.getItemCount();
            click(item);
            // The Save text changes once the switch has been applied.
            waitFor(() -> "Speichern".equals(gui.saveButton.getText()));
            assertEquals(zones, gui.ldapImportTimeZone.getItemCount());
            assertEquals(zone, gui.ldapImportTimeZone.getSelectedItem());
            assertTrue(all(gui.getContentPane(), JToggleButton.class).stream().anyMatch(b -> "Allgemein".equals(b.getText())));
            // The German file lacks MSG_RELOAD, and the reload button shows whatever I18n returns
            // for that key.
            assertEquals(I18n.getString("MSG_RELOAD"), gui.reloadButton.getText());
            // The chosen language is stored as the import property sman.defaultLocale.
            assertEquals("de", TSProperties.getInstance().getImportProperty("sman.defaultLocale"));

            click(gui.saveButton);
            waitFor(() -> !TSProperties.getInstance().isDirty());
            SwingUtilities.invokeAndWait(gui::dispose);
            // The locale is reset before reopening, so the German label can only come from the
            // saved choice.
            I18n.setLocale(I18n.DEFAULT);
            assertEquals("Speichern", open().saveButton.getText());
        } finally {
            // The file is removed even if the test failed.
            german.delete();
        }
    }

    @Test
    public void saveLogCleanLogAndAbout() throws Exception {
        SGUI gui = open();
        // The line goes to the log that the console shows.
        ServerManager.log.println("a line for the log");
        File log = new File(tmp.getRoot(), "sman.log");
        click(gui.saveLogButton);
        // The target file is picked in the save dialog.
        SmanWindow.choose(log);
        // The write is not immediate, so the test waits until the file has content.
        waitFor(() -> log.length() > 0);
        // The file holds exactly the console text.
        assertEquals(gui.console.getText(), new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        assertTrue(gui.console.getText().contains("a line for the log"));

        click(gui.cleanLogButton);
        waitFor(() -> gui.console.getText().isEmpty());

        click(gui.aboutMenuItem);
        // About opens as an option-pane dialog.
        JDialog about = SmanWindow.optionPane();
        assertEquals(I18n.getString("MSG_ABOUT"), about.getTitle());
        assertTrue(all(about, JLabel.class).stream().anyMatch(l -> I18n.getString("MSG_ABOUT_MESS").equals(l.getText())));
        // The dialog is closed with OK so it does not stay open after the test.
        SmanWindow.press(about, SmanWindow.OK);
    }
}
