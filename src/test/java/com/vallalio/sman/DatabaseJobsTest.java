/*
 * Runs the Server Manager's database jobs without the window, calling Database and SchemaGenerator
 * as their listeners do, once per DBMS preset through JUnit's Parameterized runner. setUp saves
 * the old settings, then writes the preset's dialect, driver and login into the shared
 * TSProperties settings. useNewDatabase points the URL at a new, empty database. tearDown restores
 * the settings, resets the database state and drops every server database the test made. Results
 * are compared as sorted row lists or as row counts per table, so the order in which a job writes
 * rows does not matter.
 */
package com.vallalio.sman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUIProgressBar;
import com.vallalio.tools.MD5;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * The database jobs of the Server Manager, each run end to end the way its listener runs it, on
 * each DBMS preset: HSQLDB in a temporary folder, MariaDB and PostgreSQL on the servers named by
 * the VALLALIO_TEST_* variables (a new database per create).
 */
@RunWith(Parameterized.class)
public class DatabaseJobsTest {

    /**
     * The settings a test changes; they are saved in setUp and written back in tearDown.
     */
    private static final String[] KEYS = {"hibernate.dialect", "hibernate.connection.driver_class",
            "hibernate.connection.url", "hibernate.connection.username", "hibernate.connection.password"};
    private static final File BLANK = new File("etc/resources/sql/LAST/en_blank.xml");
    private static final File DEF = new File("etc/resources/sql/LAST/en_def.xml");

    @Parameters(name = "{0}")
    public static Object[] presets() {
        // Names as ServerManager.DBMS gives them; setUp looks each one up there.
        return new Object[]{"HSQLDB", "MySQL/MariaDB", "PostgreSQL"};
    }

    @Parameter
    public String preset;
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A new ServerManager for each test instance; its Database runs against whatever the shared
     * settings point at.
     */
    private final Database db = new ServerManager().getDatabase();
    private final TSProperties p = TSProperties.getInstance();
    /**
     * Old values of KEYS, keyed by setting name.
     */
    private final Map<String, String> saved = new TreeMap<String, String>();
    /**
     * Names of the databases created on a server, dropped in tearDown.
     */
    private final List<String> made = new ArrayList<String>();
    /** Server URL of MariaDB or PostgreSQL, null for HSQLDB. */
    private String server;
    private String user;
    private String password;

    @Before
    public void setUp() {
        // The loop keeps the last item whose name equals the preset.
        DBMSItem item = null;
        for (DBMSItem it : ServerManager.DBMS) {
            item = it.getName().equals(preset) ? it : item;
        }
        // HSQLDB uses the preset's own login and password; MariaDB uses the vallalio user for
        // both, and PostgreSQL takes its password from the environment.
        user = item.getLogin();
        password = item.getPassword();
        if (preset.equals("MySQL/MariaDB")) {
            server = env("VALLALIO_TEST_MARIADB_URL");
            user = password = "vallalio";
        } else if (preset.equals("PostgreSQL")) {
            server = env("VALLALIO_TEST_POSTGRESQL_URL");
            password = env("VALLALIO_TEST_POSTGRESQL_PASSWORD");
        }
        for (String key : KEYS) {
            saved.put(key, p.getDatabaseProperty(key));
        }
        p.setDatabaseProperty("hibernate.dialect", item.getDialect());
        // Only the first driver in the item's map is used.
        p.setDatabaseProperty("hibernate.connection.driver_class", item.getDrivers().keySet().iterator().next());
        p.setDatabaseProperty("hibernate.connection.username", user);
        p.setDatabaseProperty("hibernate.connection.password", password);
    }

    @After
    public void tearDown() throws SQLException {
        for (String key : KEYS) {
            p.setDatabaseProperty(key, saved.get(key));
        }
        // Resets the shared state, so the next test does not start from this test's result.
        DatabaseState.setCurrent(DatabaseState.UNKNOWN);
        if (server != null) {
            // Each drop uses a fresh server connection with the same login; on PostgreSQL, WITH
            // (FORCE) ends other sessions on the database so the drop is not refused.
            try (Connection c = DriverManager.getConnection(server, user, password); Statement st = c.createStatement()) {
                for (String name : made) {
                    st.execute("DROP DATABASE " + name + (server.contains("postgresql") ? " WITH (FORCE)" : ""));
                }
            }
        }
    }

    private static String env(String name) {
        // A missing variable fails the test, naming the variable, rather than letting null reach a
        // URL.
        String value = System.getenv(name);
        assertNotNull(name + " is not set", value);
        return value;
    }

    /** The definition the scripts test, picked from the dialect as CreateDBListener picks it. */
    private String sgen() {
        // The dialect gives the DBMS name, and the matching item's definition name is what the
        // jobs and SchemaGenerator receive; the result is null if no item matches.
        String name = Database.getDBMSName(p.getDatabaseProperty("hibernate.dialect"));
        for (DBMSItem it : ServerManager.DBMS) {
            if (it.getName().equals(name)) {
                return it.getSgenName();
            }
        }
        return null;
    }

    private static String encoding() {
        // The encoding the product is set to, passed to every job.
        return TSProperties.getInstance().getVallaLioProperty("vallalio.encoding");
    }

    /** Points the settings at a new, empty database and returns its URL. */
    private String useNewDatabase() throws Exception {
        String url;
        if (server == null) {
            // shutdown=true makes HSQLDB close the file database when its last connection closes;
            // every call uses a new folder.
            url = "jdbc:hsqldb:file:" + new File(tmp.newFolder(), "tsdb") + ";shutdown=true";
        } else {
            // The name is vt plus 16 hex characters of a UUID; the server URL must end where a
            // database name can be appended.
            String name = "vt" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            try (Connection c = DriverManager.getConnection(server, user, password); Statement st = c.createStatement()) {
                st.execute("CREATE DATABASE " + name);
            }
            made.add(name);
            url = server + name;
        }
        // Only the URL changes here; the login set in setUp stays.
        p.setDatabaseProperty("hibernate.connection.url", url);
        return url;
    }

    /** Creates a new database from the data file as the Create button does; it must become CURRENT. */
    private String create(File data) throws Exception {
        String url = useNewDatabase();
        // The new database must read as EMPTY before the job and CURRENT after it, and
        // createDatabase must return 0.
        assertEquals(DatabaseState.EMPTY, db.isDbInitialized());
        assertEquals(0, db.createDatabase(sgen(), data, new GUIProgressBar(), encoding()));
        assertEquals(DatabaseState.CURRENT, db.isDbInitialized());
        return url;
    }

    private void export(File file, boolean anonymize, boolean configuration) {
        // Passes null for the four arguments this test does not set; the two flags choose the kind
        // of export, and the result text must start with the done message.
        String result = db.export(null, null, null, file, encoding(), anonymize, configuration, null);
        assertTrue(result, result.startsWith(I18n.getString("MSG_EXPORT_DONE")));
    }

    /** The rows the queries give, each as "value|value|...", sorted. */
    private static List<String> select(String... queries) throws SQLException {
        List<String> rows = new ArrayList<String>();
        try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
            for (String sql : queries) {
                try (ResultSet rs = st.executeQuery(sql)) {
                    while (rs.next()) {
                        // String.valueOf and StringBuilder.append both write a SQL NULL as the
                        // text null, so null columns still compare.
                        StringBuilder b = new StringBuilder(String.valueOf(rs.getString(1)));
                        for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                            b.append('|').append(rs.getString(i));
                        }
                        rows.add(b.toString());
                    }
                }
            }
        }
        // Sorting makes the list independent of row order and query order.
        Collections.sort(rows);
        return rows;
    }

    /** Every row of the product's tables as "table|value|...", sorted. */
    private static List<String> rows() throws SQLException {
        List<String> queries = new ArrayList<String>();
        // Tables are listed for the connection's own catalog only.
        try (Connection c = Database.getConnection(); ResultSet rs = c.getMetaData().getTables(c.getCatalog(), null, "%", new String[]{"TABLE"})) {
            while (rs.next()) {
                // Names are lowercased because HSQLDB reports them in upper case, and only tables
                // starting with gr_ are read.
                String table = rs.getString("TABLE_NAME").toLowerCase();
                if (table.startsWith("gr_")) {
                    // The table name comes first as a string literal, so each row reads
                    // table|value|..., and counts can split it at the first bar.
                    queries.add("SELECT '" + table + "', " + table + ".* FROM " + table);
                }
            }
        }
        return select(queries.toArray(new String[0]));
    }

    /** The number of rows per table of a {@link #rows()} list. */
    private static Map<String, Integer> counts(List<String> rows) {
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (String row : rows) {
            // For example, a row gr_task|... adds one to gr_task.
            counts.merge(row.substring(0, row.indexOf('|')), 1, Integer::sum);
        }
        return counts;
    }

    /** The number of rows per table that a database created from this data file holds. */
    private static Map<String, Integer> counts(File data) throws Exception {
        Map<String, Integer> counts = new TreeMap<String, Integer>();
        String table = null;
        // A table tag sets the current table, and each line containing <row> adds one to it; the
        // count matches the file only with at most one row tag per line.
        for (String line : Files.readAllLines(data.toPath())) {
            if (line.contains("<table name=\"")) {
                table = line.replaceAll(".*<table name=\"([^\"]+)\".*", "$1");
            } else if (line.contains("<row>")) {
                counts.merge(table, 1, Integer::sum);
            }
        }
        counts.merge("gr_property", 1, Integer::sum); // the version marker the script adds
        return counts;
    }

    private static void execute(String... sql) throws SQLException {
        try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    /** Runs SchemaGenerator's command line as a child process in the installation folder, stdin closed. */
    static String schemaGenerator(String... args) throws Exception {
        // Starts the same java that runs the tests, with etc ahead of the test class path, so the
        // child process sees the same classes and resources.
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
                "etc" + File.pathSeparator + System.getProperty("java.class.path"), SchemaGenerator.class.getName()));
        command.addAll(Arrays.asList(args));
        // stderr is merged into stdout, so a single read gets all output.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing stdin gives the child end of input at once, so a prompt cannot wait forever.
        process.getOutputStream().close();
        // Reading to the end of the output before waitFor keeps the child from blocking on a full
        // pipe; the read returns when the child closes its output.
        String out = new String(process.getInputStream().readAllBytes(), Charset.defaultCharset());
        // The output is the message of both assertions: the child must end within 60 seconds and
        // exit with 0.
        assertTrue(out, process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(out, 0, process.exitValue());
        return out;
    }

    @Test
    public void schemaGeneratorWritesScriptThatRuns() throws Exception {
        // null runs without -data, and the test expects that to yield the blank database's rows.
        for (File data : new File[]{null, DEF}) {
            File script = new File(tmp.getRoot(), "create.sql");
            String out = data == null
                    ? schemaGenerator("-db", sgen(), "-out", script.getPath())
                    : schemaGenerator("-db", sgen(), "-data", data.getPath(), "-out", script.getPath());
            assertTrue(out, out.contains(I18n.getString("SCRIPT_SUCCESSFULLY_GENERATED") + " : " + sgen()));
            useNewDatabase();
            List<String> failed = new ArrayList<String>();
            try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
                // The script is read as windows-1251 and split at a semicolon followed by a blank
                // line; failing statements are collected so that the assertion reports every one.
                for (String sql : new String(Files.readAllBytes(script.toPath()), "windows-1251").split(";\n\n")) {
                    try {
                        if (sql.trim().length() > 0) {
                            st.execute(sql);
                        }
                    } catch (SQLException e) {
                        failed.add(sql + ": " + e.getMessage());
                    }
                }
            }
            assertEquals(Collections.emptyList(), failed);
            assertEquals(DatabaseState.CURRENT, db.isDbInitialized());
            // Row counts per table must equal the data file's counts, including the version marker
            // that counts adds.
            assertEquals(counts(data == null ? BLANK : DEF), counts(rows()));
        }
    }

    @Test
    public void testConnection() throws Exception {
        useNewDatabase();
        // An empty HSQLDB folder connects fine on the first try.
        assertEquals(I18n.getString("MSG_DB_CONN_OK_RESULT"), Database.testConnection());
        // HSQLDB has made the database on that first connection: now it checks the password
        p.setDatabaseProperty("hibernate.connection.password", "wrong" + password);
        String error = Database.testConnection();
        assertNotEquals(I18n.getString("MSG_DB_CONN_OK_RESULT"), error);
        // Accepts the wrong-password text of HSQLDB, MariaDB and PostgreSQL, in that order.
        assertTrue(error, error.matches("(?s).*(invalid authorization|Access denied|password authentication failed).*"));
    }

    @Test
    public void createBlankDefaultAndGenerated() throws Exception {
        for (File data : new File[]{BLANK, DEF}) {
            // Each create gets a new database, so the counts come from one file only.
            create(data);
            assertEquals(data.getName(), counts(data), counts(rows()));
        }
        // Create's fourth choice: test data from the Massive template, in a temporary file
        File massive = File.createTempFile("tsmassive", "xml", tmp.getRoot());
        // Massive writes test data from the template into the file; with these arguments the file
        // holds 100 tasks and 200 messages, which the selects check.
        new Massive(20, 100, 10, 10, 200, 10, 10, "./etc/resources/massive/database.ftl", massive).generate(new GUIProgressBar());
        create(massive);
        assertEquals(counts(massive), counts(rows()));
        assertEquals(Collections.singletonList("100"), select("SELECT COUNT(*) FROM gr_task"));
        assertEquals(Collections.singletonList("200"), select("SELECT COUNT(*) FROM gr_message"));
        // fewer tasks than the task factor: every user is written all the same
        new Massive(3, 5, 10, 10, 5, 10, 10, "./etc/resources/massive/database.ftl", massive).generate(null);
        // generate with null runs without a progress bar, and the user count comes from the file
        // alone, without creating a database.
        assertEquals(Integer.valueOf(3), counts(massive).get("gr_user"));
    }

    @Test
    public void upgradePreviousVersion() throws Exception {
        create(DEF);
        // back to version 3.5: no default project of a user, and its marker
        execute("ALTER TABLE gr_user DROP " + (sgen().equals("MYSQL") ? "FOREIGN KEY" : "CONSTRAINT") + " fk_user_default_project",
                "ALTER TABLE gr_user DROP COLUMN user_default_project",
                "UPDATE gr_property SET property_value = '3.5' WHERE property_name = 'DB_VERSION'");
        // Row counts taken before the upgrade must be the same after it.
        Map<String, Integer> counts = counts(rows());
        assertEquals(DatabaseState.READY_TO_UPDATE, db.isDbInitialized());
        assertEquals(0, db.upgradeDatabase(sgen(), null, new GUIProgressBar(), encoding()));
        assertEquals(DatabaseState.CURRENT, db.isDbInitialized());
        assertEquals(counts, counts(rows()));
        execute("UPDATE gr_user SET user_default_project = '1'"); // the column is back
    }

    @Test
    public void exportAndCreateFromExport() throws Exception {
        String source = create(DEF);
        List<String> rows = rows();
        // Each format makes a round trip: export from the source, create a new database from the
        // file, and compare every row.
        for (String extension : new String[]{"xml", "zip", "bz2"}) {
            File file = new File(tmp.getRoot(), "export." + extension);
            // create switched the URL to the new database, so each export first points back at the
            // source.
            p.setDatabaseProperty("hibernate.connection.url", source);
            export(file, false, false);
            create(file);
            assertEquals(extension, rows, rows());
        }
        p.setDatabaseProperty("hibernate.connection.url", source);
        // The logins of every user except root (id 1), to check that none survives anonymizing.
        List<String> logins = select("SELECT user_login FROM gr_user WHERE user_id <> '1'");
        File anonymized = new File(tmp.getRoot(), "anonymized.bz2");
        export(anonymized, true, false);
        create(anonymized);
        // Anonymizing keeps the number of rows per table but not their content.
        assertEquals(counts(rows), counts(rows()));
        for (String user : select("SELECT user_login, user_password, user_name, user_email FROM gr_user")) {
            String login = user.substring(0, user.indexOf('|'));
            assertTrue(user, !logins.contains(login) && login.matches("root|user\\d+"));
            // Each anonymized user has the MD5 of the login as password, the login as name and
            // login@localhost as mail, for example user3|MD5 of user3|user3|user3@localhost.
            assertEquals(login + "|" + MD5.encode(login) + "|" + login + "|" + login + "@localhost", user);
        }
        for (String task : select("SELECT task_name, task_number FROM gr_task")) {
            // Each task is renamed Task N, where N is its own number, for example Task 12|12.
            assertTrue(task, task.matches("Task (\\d+)\\|\\1"));
        }
    }

    @Test
    public void importConfigurationAndJoin() throws Exception {
        // the source: the default data with a category of its own
        create(DEF);
        // A category only the source has, so the import can be seen in the target.
        execute("INSERT INTO gr_category (category_id, category_name, category_workflow) VALUES ('c0ffee00c0ffee00c0ffee00c0ffee00', 'Feature', '1')");
        File configuration = new File(tmp.getRoot(), "configuration.xml");
        File all = new File(tmp.getRoot(), "all.xml");
        export(configuration, false, true);
        export(all, false, false);
        List<String> sourceConfiguration = new ArrayList<String>();
        // Tasks that have a parent, leaving out the root task whose parent is null; these are the
        // tasks join renumbers.
        List<String> sourceTasks = select("SELECT task_id FROM gr_task WHERE task_parent IS NOT NULL");
        for (String row : rows()) {
            // A row is kept when its table is listed in Database.CONFIGURATION_TABLES.
            if (Database.CONFIGURATION_TABLES.contains(row.substring(0, row.indexOf('|')))) {
                sourceConfiguration.add(row);
            }
        }
        // the target: generated test data, numbered up to 30
        File massive = new File(tmp.getRoot(), "massive.xml");
        // With these arguments the target holds 30 tasks, and its TASK_NUMBER counter is 30.
        new Massive(10, 30, 10, 10, 30, 10, 10, "./etc/resources/massive/database.ftl", massive).generate(null);
        create(massive);
        List<String> tasks = select("SELECT task_id, task_number FROM gr_task");
        String number = "SELECT property_value FROM gr_property WHERE property_name = 'TASK_NUMBER'";
        assertEquals(Collections.singletonList("30"), select(number));

        // The configuration import must return 0 and bring in the source's configuration rows
        // while leaving the tasks and their counter alone.
        assertEquals(0, load(false, configuration));
        assertTrue(rows().containsAll(sourceConfiguration));
        assertEquals(tasks, select("SELECT task_id, task_number FROM gr_task"));
        assertEquals(Collections.singletonList("30"), select(number));

        // join: the source's tasks come under new numbers after the target's; the shared root stays
        assertEquals(0, load(true, all));
        List<String> joined = new ArrayList<String>();
        // With n source tasks the expected numbers are 31 to 30 + n, sorted as strings the way
        // select sorts them.
        for (int i = 1; i <= sourceTasks.size(); i++) {
            joined.add(String.valueOf(30 + i));
        }
        Collections.sort(joined);
        assertEquals(joined, select("SELECT task_number FROM gr_task WHERE task_id IN ('" + String.join("','", sourceTasks) + "')"));
        // The counter ends at the last number given, 30 + n.
        assertEquals(Collections.singletonList(String.valueOf(30 + sourceTasks.size())), select(number));
        assertEquals(DatabaseState.CURRENT, db.isDbInitialized());
        // joining the same file again finds every row there: nothing changes
        List<String> rows = rows();
        assertEquals(0, load(true, all));
        assertEquals(rows, rows());
    }

    /** Import configuration or join databases as ImportConfigurationListener runs them. */
    private int load(boolean join, File file) throws Exception {
        // A fresh SchemaGenerator with the definition pattern made from the current DBMS name that
        // sgen returns, wrapped in percent signs.
        SchemaGenerator sg = new SchemaGenerator();
        sg.definitions.add("%" + sgen() + "%");
        JProgressBar bar = new JProgressBar(0, 100);
        // Both jobs take the LAST constraint and index scripts, the file and a 0 to 100 progress
        // bar; join selects getJoinDatabase, and otherwise getImportConfiguration runs.
        return join ? sg.getJoinDatabase("LAST/constraints.gsql", "LAST/indices.gsql", file, bar, encoding())
                : sg.getImportConfiguration("LAST/constraints.gsql", "LAST/indices.gsql", file, bar, encoding());
    }
}
