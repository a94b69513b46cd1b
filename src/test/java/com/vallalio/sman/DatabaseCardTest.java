/*
 * Drives the Server Manager window through SmanWindow's helpers. Each test opens the window,
 * points it at an HSQLDB database in a fresh folder and works its buttons and dialogs on the Swing
 * thread. It then checks which buttons are enabled, which messages are shown and which rows are in
 * the database. buttons() encodes the six database buttons as a string of x and -, which states
 * how each DatabaseState is shown. refresh() recomputes that state, and current() waits for a
 * background job to leave the database CURRENT.
 */
package com.vallalio.sman;

import static com.vallalio.sman.SmanWindow.OK;
import static com.vallalio.sman.SmanWindow.all;
import static com.vallalio.sman.SmanWindow.answer;
import static com.vallalio.sman.SmanWindow.choose;
import static com.vallalio.sman.SmanWindow.click;
import static com.vallalio.sman.SmanWindow.dialog;
import static com.vallalio.sman.SmanWindow.press;
import static com.vallalio.sman.SmanWindow.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUIProgressBar;
import com.vallalio.tools.MD5;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Database card's buttons on HSQLDB (a file database in a temporary folder), each through the
 * listener the window wires to it, and the Security card's Reset root password.
 */
public class DatabaseCardTest {

    /**
     * Data files of the current schema version: a blank database and the default one, whose tasks
     * include Sample project; the relative paths resolve against the working folder.
     */
    private static final File BLANK = new File("etc/resources/sql/LAST/en_blank.xml");
    private static final File DEF = new File("etc/resources/sql/LAST/en_def.xml");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ServerManager sman;
    private SGUI gui;

    @Before
    public void setUp() throws Exception {
        // The window is opened anew for each test and pointed at an empty folder of its own, so no
        // test sees another test's database.
        sman = SmanWindow.open();
        gui = sman.gui;
        SmanWindow.useDatabase(gui, tmp.newFolder());
    }

    @After
    public void tearDown() throws Exception {
        SmanWindow.reset();
    }

    /** Refreshes the buttons as Test connection does before it tests; returns the state found. */
    private DatabaseState refresh() throws Exception {
        // The true call puts the buttons in their busy state, all off as the last step of
        // buttonsFollowTheDatabaseState shows, and the false call sets them for the state found;
        // invokeAndWait returns only after both have run on the Swing thread.
        SwingUtilities.invokeAndWait(() -> {
            gui.refreshDatabaseButtons(true);
            gui.refreshDatabaseButtons(false);
        });
        return DatabaseState.getCurrent();
    }

    /** Create, upgrade, export data, export and import configuration, join: x enabled, - not. */
    private String buttons() {
        StringBuilder b = new StringBuilder();
        // The array order fixes the order of the characters: x-xxxx means create, export data,
        // both configuration buttons and join are on, and upgrade is off.
        for (JButton x : new JButton[]{gui.createDatabase, gui.upgradeDatabase, gui.exportDataButton,
                gui.exportConfiguration, gui.importConfiguration, gui.joinDatabase}) {
            b.append(x.isEnabled() ? 'x' : '-');
        }
        return b.toString();
    }

    /** Waits until the job's worker has refreshed the buttons for a current database. */
    private void current() throws Exception {
        // A condition is waited for rather than a fixed delay, because the job's worker refreshes
        // the buttons on its own thread after the job ends.
        SmanWindow.waitFor(() -> buttons().equals("x-xxxx"));
    }

    private void createFrom(File data) throws Exception {
        // Calls createDatabase directly rather than through the button; 0 is the success code, and
        // refresh then brings the buttons to the new state.
        assertEquals(0, sman.getDatabase().createDatabase("HSQLDB", data, new GUIProgressBar(), "UTF-8"));
        refresh();
    }

    private static List<String> select(String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        // Each call opens its own connection and returns only the first column of each row, in the
        // order the query gives.
        try (Connection c = Database.getConnection(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }

    private static void execute(String... sql) throws Exception {
        try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    /** Makes the current database one of the previous version, as update-35-40 finds it. */
    private static void makePreviousVersion() throws Exception {
        // The foreign key must be dropped before its column. With the DB_VERSION marker at 3.5,
        // the state becomes READY_TO_UPDATE, as buttonsFollowTheDatabaseState checks.
        execute("ALTER TABLE gr_user DROP CONSTRAINT fk_user_default_project",
                "ALTER TABLE gr_user DROP COLUMN user_default_project",
                "UPDATE gr_property SET property_value = '3.5' WHERE property_name = 'DB_VERSION'");
    }

    @Test
    public void buttonsFollowTheDatabaseState() throws Exception {
        // An empty folder is EMPTY: only Create is on, the toolbar's create is on, and Start is
        // off.
        assertEquals(DatabaseState.EMPTY, refresh());
        assertEquals("x-----", buttons());
        assertTrue(gui.createDatabaseToolBar.isEnabled() && !gui.startButton.isEnabled());
        createFrom(BLANK);
        assertEquals(DatabaseState.CURRENT, DatabaseState.getCurrent());
        assertEquals("x-xxxx", buttons());
        assertTrue(!gui.createDatabaseToolBar.isEnabled() && gui.startButton.isEnabled());
        // The schema is changed behind the window's back, so a refresh is needed to see
        // READY_TO_UPDATE, where only Upgrade is on.
        makePreviousVersion();
        assertEquals(DatabaseState.READY_TO_UPDATE, refresh());
        assertEquals("-x----", buttons());
        // A wrong password makes the database BROKEN, and only export configuration, import
        // configuration and join stay on.
        type(gui.databasePassword, "wrong");
        assertEquals(DatabaseState.BROKEN, refresh());
        assertEquals("---xxx", buttons());
        // while a job or the server runs, nothing may start
        SwingUtilities.invokeAndWait(() -> gui.refreshDatabaseButtons(true));
        assertEquals("------", buttons());
    }

    @Test
    public void choosingADbmsFillsItsDriverUrlAndLogin() throws Exception {
        // Index 1 is the MariaDB preset and index 2 PostgreSQL; choosing one fills the driver, URL
        // and login fields and writes the matching hibernate settings.
        SwingUtilities.invokeAndWait(() -> gui.selectDBMSCombobox.setSelectedIndex(1));
        assertEquals("org.mariadb.jdbc.Driver", gui.jdbcDriver.getSelectedItem());
        SwingUtilities.invokeAndWait(() -> gui.selectDBMSCombobox.setSelectedIndex(2));
        assertEquals("PostgreSQL", gui.selectDBMSCombobox.getSelectedItem().toString());
        TSProperties ts = TSProperties.getInstance();
        assertEquals("org.postgresql.Driver", gui.jdbcDriver.getSelectedItem());
        assertEquals("jdbc:postgresql://localhost:5432/vallalio", gui.databaseUrl.getText());
        assertEquals("postgres", gui.databaseLogin.getText());
        assertEquals("org.hibernate.dialect.PostgreSQLDialect", ts.getDatabaseProperty("hibernate.dialect"));
        assertEquals("org.postgresql.Driver", ts.getDatabaseProperty("hibernate.connection.driver_class"));
        assertEquals("jdbc:postgresql://localhost:5432/vallalio", ts.getDatabaseProperty("hibernate.connection.url"));
        // The changed settings are marked dirty, and while unsaved they leave every database
        // button off.
        assertTrue(ts.isDatabaseDirty());
        assertEquals("------", buttons());
    }

    /** Presses Test connection and returns the result it shows, closing it. */
    private String testConnection() throws Exception {
        click(gui.testConnection);
        // The result dialog is recognised by its Close button, and its first label carries the
        // result text.
        JDialog d = dialog(x -> all(x, JButton.class).stream().anyMatch(b -> "Close".equals(b.getText())));
        String text = all(d, JLabel.class).get(0).getText();
        boolean copy = all(d, JButton.class).stream().anyMatch(b -> "Copy".equals(b.getText()) && b.isVisible());
        press(d, "Close");
        // The Copy button must be visible exactly when the result is not the OK message; the text
        // serves as the assertion message.
        assertEquals(text, !text.contains(I18n.getString("MSG_DB_CONN_OK_RESULT")), copy);
        return text;
    }

    @Test
    public void testConnectionShowsOkOrTheError() throws Exception {
        // The label wraps the OK text in html tags; the first connection to an empty folder
        // succeeds and leaves it EMPTY, so only Create is on.
        assertEquals("<html>" + I18n.getString("MSG_DB_CONN_OK_RESULT") + "</html>", testConnection());
        assertEquals("x-----", buttons());
        type(gui.databasePassword, "wrong");
        String error = testConnection();
        // HSQLDB's error for a wrong password contains invalid authorization, and the failed test
        // marks the state BROKEN.
        assertTrue(error, error.contains("invalid authorization"));
        assertEquals(DatabaseState.BROKEN, DatabaseState.getCurrent());
    }

    /** Create through CreateDBDialog with this choice; file: for a data file, null: test data. */
    private void create(int choice, File file) throws Exception {
        // Each create uses a new folder, since Create refuses a database that is already current.
        SmanWindow.useDatabase(gui, tmp.newFolder());
        assertEquals(DatabaseState.EMPTY, refresh());
        click(gui.createDatabase);
        JDialog d = dialog(x -> x instanceof CreateDBDialog);
        // Radio buttons in dialog order: 0 blank, 1 default, 2 from a data file, 3 test data.
        JRadioButton radio = all(d, JRadioButton.class).get(choice);
        SwingUtilities.invokeAndWait(() -> radio.setSelected(true));
        press(d, I18n.getString("TERM_OK"));
        if (choice == 2) {
            choose(file);
        } else if (choice == 3) {
            // Test data opens a parameters dialog, found by its slider. Its first three text
            // fields are set to 20, 40 and 5, which createBlankDefaultFromAFileAndTestData expects
            // to give 20 tasks.
            JDialog params = dialog(x -> !all(x, JSlider.class).isEmpty());
            List<JTextField> f = all(params, JTextField.class);
            SwingUtilities.invokeAndWait(() -> {
                f.get(0).setText("20");
                f.get(1).setText("40");
                f.get(2).setText("5");
            });
            press(params, I18n.getString("TERM_OK"));
        }
        // Every choice ends in the same success message, after which the worker must bring the
        // buttons to CURRENT.
        assertEquals(I18n.getString("MSG_CREATEDB_OK"), answer(OK));
        current();
    }

    @Test
    public void createBlankDefaultFromAFileAndTestData() throws Exception {
        // Task names ordered by number; the blank database holds exactly one task.
        String tasks = "SELECT task_name FROM gr_task ORDER BY task_number";
        create(0, null);
        assertEquals(1, select(tasks).size());
        // a second create on a current database is refused
        click(gui.createDatabase);
        assertEquals(I18n.getString("MSG_DATABASE_ALREADY_EXISTS"), answer(OK));

        create(1, null);
        List<String> def = select(tasks);
        assertTrue(def.contains("Sample project"));
        // A database created from en_def.xml holds the same tasks, in the same order, as the
        // Default choice.
        create(2, DEF.getAbsoluteFile());
        assertEquals(def, select(tasks));
        create(3, null);
        assertEquals(20, select(tasks).size());
    }

    @Test
    public void upgradeMakesAPreviousVersionCurrent() throws Exception {
        createFrom(BLANK);
        makePreviousVersion();
        refresh();
        click(gui.upgradeDatabase);
        // Upgrade first asks the user to confirm a backup; answering yes lets it go on.
        assertEquals(I18n.getString("MSG_BACKUP_YOUR_DATA"), answer(UIManager.getString("OptionPane.yesButtonText")));
        assertEquals(I18n.getString("MSG_UPGRADEDB_OK"), answer(OK));
        current();
        // The column that makePreviousVersion dropped is back and can be read for root.
        assertEquals(1, select("SELECT user_default_project FROM gr_user WHERE user_id = '1'").size());
    }

    /**
     * Presses the button, chooses the file, waits for the export's Close and for its thread to end
     * (it writes the result and refreshes the buttons after the Close), then closes.
     */
    private String export(AbstractButton button, String anonymize, File file) throws Exception {
        click(button);
        // anonymize is the key of the answer to the anonymize question, MSG_YES or MSG_NO; a
        // configuration export asks no question and passes null.
        if (anonymize != null) {
            answer(I18n.getString(anonymize));
        }
        choose(file);
        JDialog d = dialog(x -> all(x, JButton.class).stream().anyMatch(b -> I18n.getString("TERM_CLOSE").equals(b.getText())));
        // The label is read only after the buttons show CURRENT again, since the job's thread
        // fills in the result after the Close button appears.
        current();
        String result = all(d, JLabel.class).get(0).getText();
        assertTrue(result, result.startsWith(I18n.getString("MSG_EXPORT_DONE")));
        press(d, I18n.getString("TERM_CLOSE"));
        current();
        // The exported file is read back as UTF-8 for the caller to search.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exportAsIsAndAnonymized() throws Exception {
        createFrom(DEF);
        String asIs = export(gui.exportDataButton, "MSG_NO", tmp.newFile("as-is.xml"));
        assertTrue(asIs.contains("Sample project") && asIs.contains(">developer<"));
        String anonymized = export(gui.exportDataButton, "MSG_YES", tmp.newFile("anonymized.xml"));
        // Anonymizing removes the project and user names checked here and puts generic ones such
        // as Task 1 and user1 in their place.
        assertFalse(anonymized.contains("Sample project") || anonymized.contains(">developer<"));
        assertTrue(anonymized.contains(">Task 1<") && anonymized.contains(">user1<"));
    }

    /** Presses Import configuration or Join, agrees, chooses the file; returns the message. */
    private Object load(AbstractButton button, File file) throws Exception {
        click(button);
        // Both buttons first warn the user to back up, and the test answers yes.
        assertEquals(I18n.getString("MSG_BACKUP_BEFORE_IMPORT"), answer(UIManager.getString("OptionPane.yesButtonText")));
        choose(file);
        Object message = answer(OK);
        // The buttons must be back at CURRENT before the message is returned.
        current();
        return message;
    }

    @Test
    public void exportAndImportConfiguration() throws Exception {
        createFrom(DEF);
        File conf = tmp.newFile("configuration.xml");
        String xml = export(gui.exportConfiguration, null, conf);
        // A configuration export holds the gr_status table but not gr_task.
        assertTrue(xml.contains("<table name=\"gr_status\">") && !xml.contains("<table name=\"gr_task\">"));
        // one status more, loaded into a blank database
        Files.write(conf.toPath(), xml.replace("<table name=\"gr_status\">", "<table name=\"gr_status\">\n<row>"
                + "<data name=\"status_id\">5a17ed0000000000000000000000abcd</data><data name=\"status_name\">Waiting</data>"
                + "<data name=\"status_workflow\">1</data></row>").getBytes(StandardCharsets.UTF_8));
        // A fresh blank database is the target, so the Waiting status can only come from the
        // edited file.
        SmanWindow.useDatabase(gui, tmp.newFolder());
        createFrom(BLANK);
        Object message = load(gui.importConfiguration, conf);
        assertTrue(message.toString(), message.toString().startsWith(I18n.getString("MSG_DATABASE_IMPORT_OK")));
        // The added status arrives exactly once.
        assertEquals(1, select("SELECT status_id FROM gr_status WHERE status_name = 'Waiting'").size());
    }

    @Test
    public void joinAddsTheTasksOfAnotherDatabase() throws Exception {
        createFrom(BLANK);
        // Join reads the full default data file, not an export, and adds its tasks to those of the
        // blank database.
        Object message = load(gui.joinDatabase, DEF.getAbsoluteFile());
        assertTrue(message.toString(), message.toString().startsWith(I18n.getString("MSG_DATABASE_IMPORT_OK")));
        assertTrue(select("SELECT task_name FROM gr_task").contains("Sample project"));
    }

    @Test
    public void resetRootPasswordStoresItsMd5() throws Exception {
        createFrom(BLANK);
        // An empty password is refused with MSG_EMPTY_PASSWORD; the second round sets s3cret.
        for (String password : new String[]{"", "s3cret"}) {
            click(gui.resetRootPassword);
            JDialog ask = dialog(x -> !all(x, JPasswordField.class).isEmpty());
            SwingUtilities.invokeAndWait(() -> all(ask, JPasswordField.class).get(0).setText(password));
            press(ask, OK);
            assertEquals(I18n.getString(password.isEmpty() ? "MSG_EMPTY_PASSWORD" : "MSG_ROOT_PASSWORD_CHANGED"), answer(OK));
        }
        // The root row stores MD5.encode of the password, not the password text.
        assertEquals(MD5.encode("s3cret"), select("SELECT user_password FROM gr_user WHERE user_login = 'root'").get(0));
    }
}
