/*
 * Checks how Database.isDbInitialized classifies an HSQLDB database as tables and a version row
 * are added, how ExportData turns data-XML rows into parameterised INSERT queries, and how
 * SchemaGenerator prints statements and its usage. The four connection settings live in the
 * TSProperties singleton, which outlives each test, so setUp records them and tearDown writes them
 * back and resets the shared DatabaseState to UNKNOWN. The data-XML cases build small documents
 * with the row, task and property helpers, feed them through a SAX parser into ExportData, and
 * then read back the queries it gathered in its values.
 */
package com.vallalio.sman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.sman.properties.TSProperties;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The rules the database jobs rest on: how the state of a database is told, how data-XML rows
 * become INSERTs, and how a join numbers the tasks it loads; and SchemaGenerator's usage.
 */
public class DatabaseRulesTest {

    /**
     * A fresh folder for each test holds the HSQLDB files and the scripts, and JUnit deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * These are the four connection settings that use() overwrites, in the same order as the
     * values array in use().
     */
    private static final String[] KEYS = {"hibernate.connection.driver_class", "hibernate.connection.username",
            "hibernate.connection.password", "hibernate.connection.url"};
    /**
     * There is one shared settings object, so any change made here is seen by every later test in
     * the same JVM; that is why setUp and tearDown save and restore.
     */
    private final TSProperties p = TSProperties.getInstance();
    private final String[] saved = new String[KEYS.length];

    /**
     * Each current value is recorded, possibly null, so that tearDown can put back exactly what
     * was there.
     */
    @Before
    public void setUp() {
        for (int i = 0; i < KEYS.length; i++) {
            saved[i] = p.getDatabaseProperty(KEYS[i]);
        }
    }

    @After
    public void tearDown() {
        for (int i = 0; i < KEYS.length; i++) {
            p.setDatabaseProperty(KEYS[i], saved[i]);
        }
        // isDbInitialized also stores its answer as the current state (checked in the version
        // loop), so the state is reset to keep it from leaking into the next test.
        DatabaseState.setCurrent(DatabaseState.UNKNOWN);
    }

    /** Points the settings at an HSQLDB database of that URL. */
    private void use(String url) {
        // These values pair index by index with KEYS: the driver class, user SA, an empty
        // password, and the URL that was passed in.
        String[] values = {"org.hsqldb.jdbc.JDBCDriver", "SA", "", url};
        for (int i = 0; i < KEYS.length; i++) {
            p.setDatabaseProperty(KEYS[i], values[i]);
        }
    }

    /**
     * Each statement runs in turn on one new connection from Database, which reads the URL that
     * use() last set. Both the connection and the statement are closed even when a statement
     * throws.
     */
    private static void execute(String... sql) throws Exception {
        try (Connection c = Database.getConnection(); Statement st = c.createStatement()) {
            for (String s : sql) {
                st.execute(s);
            }
        }
    }

    @Test
    public void databaseStateDetection() throws Exception {
        Database db = new Database();
        // This is a file database under the temporary folder. shutdown=true makes HSQLDB close the
        // database when its last connection closes, so each check reads what is on disk.
        use("jdbc:hsqldb:file:" + tmp.getRoot() + "/tsdb;shutdown=true");
        // A database with no tables at all counts as EMPTY.
        assertEquals(DatabaseState.EMPTY, db.isDbInitialized());
        assertEquals("HSQL Database Engine", DatabaseState.getDbServerName());
        // A gr_user table without gr_property counts as OLD.
        execute("CREATE TABLE gr_user (user_id VARCHAR(32))");
        assertEquals(DatabaseState.OLD, db.isDbInitialized());
        // A gr_property table that has no DB_VERSION row yet gives PREVIOUS_INVALID.
        execute("CREATE TABLE gr_property (property_id VARCHAR(32), property_name VARCHAR(255), property_value VARCHAR(2000))");
        assertEquals(DatabaseState.PREVIOUS_INVALID, db.isDbInitialized());
        execute("INSERT INTO gr_property VALUES ('2', 'DB_VERSION', '4.0')");
        // Each pair is a stored version and the state it should give. 4.0 is CURRENT, 3.5 can be
        // updated, 3.2 is too old, and a newer or unreadable value is invalid.
        Object[][] versions = {{"4.0", DatabaseState.CURRENT}, {"3.5", DatabaseState.READY_TO_UPDATE},
                {"3.2", DatabaseState.OLD}, {"4.1", DatabaseState.PREVIOUS_INVALID}, {"x", DatabaseState.PREVIOUS_INVALID}};
        for (Object[] v : versions) {
            // The single property row is rewritten in place, so each check sees only that one
            // version.
            execute("UPDATE gr_property SET property_value = '" + v[0] + "'");
            // The version string is used as the failure message, so a failure names the case that
            // broke.
            assertEquals(v[0].toString(), v[1], db.isDbInitialized());
            assertEquals(v[1], DatabaseState.getCurrent());
        }
        // version 3.5 that already has the column the upgrade adds: an upgrade broke off
        execute("UPDATE gr_property SET property_value = '3.5'", "ALTER TABLE gr_user ADD user_default_project VARCHAR(32)");
        assertEquals(DatabaseState.PREVIOUS_INVALID, db.isDbInitialized());
        // The test expects nothing to answer on port 1 of the loopback address. A failed
        // connection must give BROKEN rather than an exception.
        use("jdbc:hsqldb:hsql://127.0.0.1:1/none");
        assertEquals(DatabaseState.BROKEN, db.isDbInitialized());
    }

    /**
     * The tables are wrapped in a tsExportData root and parsed with a new ExportData as the SAX
     * handler. Its map starts empty, definitions is passed through, number is the task number to
     * continue from (null for none), and join selects join mode.
     */
    private static ExportData parse(String tables, ArrayList<String> definitions, Integer number, boolean join) throws Exception {
        ExportData ed = new ExportData(new HashMap<String, String>(), definitions, null, number, join);
        SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader("<tsExportData>" + tables + "</tsExportData>")), ed);
        return ed;
    }

    /**
     * data comes in triples of name, type and text, and a null type leaves out the type attribute.
     * For example, row("t", "a", null, "1") gives <table name="t"><row><data
     * name="a">1</data></row></table>. Text is inserted without escaping, so callers pass text
     * that is already valid XML.
     */
    private static String row(String table, String... data) {
        StringBuilder b = new StringBuilder("<table name=\"" + table + "\"><row>");
        // The loop steps by three, so an argument count that is not a multiple of three runs past
        // the end of the array.
        for (int i = 0; i < data.length; i += 3) {
            b.append("<data name=\"").append(data[i]).append('"').append(data[i + 1] != null ? " type=\"" + data[i + 1] + "\"" : "")
                    .append('>').append(data[i + 2]).append("</data>");
        }
        return b.append("</row></table>").toString();
    }

    /**
     * Builds a gr_task row with task id, parent id and task number, all untyped, so task_number is
     * the third parameter of its INSERT.
     */
    private static String task(String id, String parent, String number) {
        return row("gr_task", "task_id", null, id, "task_parent", null, parent, "task_number", null, number);
    }

    /**
     * Builds a gr_property row whose id and name are both the given name.
     */
    private static String property(String name, String value) {
        return row("gr_property", "property_id", null, name, "property_name", null, name, "property_value", null, value);
    }

    @Test
    public void exportDataNullsTypesAndSkippedRows() throws Exception {
        // The single entry is passed on as the definitions list that ExportData receives.
        ArrayList<String> mysql = new ArrayList<String>(Arrays.asList("%MYSQL%"));
        // The column cases are: a padded " NULL " still reads as null; int " 5 " is trimmed to 5;
        // an empty int becomes null; a double; a date-only timestamp; a NULL timestamp; an untyped
        // empty text that stays an empty string; and a quote and a backslash kept as they are.
        ExportData ed = parse(row("gr_x", "a", null, " NULL ", "b", "int", " 5 ", "c", "int", "", "d", "double", "1.5",
                "e", "timestamp", "2020-01-02", "f", "timestamp", "NULL", "g", null, "", "h", null, "it's a\\b")
                + property("DB_VERSION", "4.0") + property("TASK_NUMBER", "7"), mysql, null, false);
        // values is copied into a list so that queries can be picked out by position.
        List<?> queries = new ArrayList<Object>(ed.values);
        // Only two queries come out, one for the gr_x row and one for TASK_NUMBER; the DB_VERSION
        // row produces none.
        assertEquals(2, queries.size()); // the version marker belongs to the script
        Query q = (Query) queries.get(0);
        assertEquals("INSERT INTO gr_x (a, b, c, d, e, f, g, h) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", q.getSql());
        assertEquals(Arrays.asList(null, 5, null, 1.5, Timestamp.valueOf("2020-01-02 00:00:00"), null, "", "it's a\\b"), q.getParameters());
        // An ordinary table row carries no existence check.
        assertNull(q.getUnlessExists());
        // The printable form inlines the parameters: the quote and the backslash are each doubled,
        // and the date becomes a TIMESTAMP literal at midnight with a .0 fraction.
        assertTrue(q.getQueryString(), q.getQueryString().endsWith("VALUES (NULL, 5, NULL, 1.5, TIMESTAMP '2020-01-02 00:00:00.0', NULL, '', 'it''s a\\\\b')"));
        // The parameters of the property query are id, name and value. With no number given,
        // TASK_NUMBER keeps its own value of 7.
        assertEquals(Arrays.asList("TASK_NUMBER", "TASK_NUMBER", "7"), ((Query) queries.get(1)).getParameters());
        // Each of these documents must make parsing throw a SAXException: a non-numeric int, a
        // timestamp with month 13, a table name with a statement appended, and a column name
        // containing a space.
        for (String bad : new String[]{row("gr_x", "b", "int", "five"), row("gr_x", "e", "timestamp", "2020-13"),
                row("gr_x; DROP TABLE gr_task", "a", null, "1"), row("gr_x", "a b", null, "1")}) {
            try {
                parse(bad, mysql, null, false);
                fail(bad);
            } catch (SAXException e) {
                // A value error names the column as table.column, so "gr_x." appears in it; a name
                // error starts with the fixed text.
                assertTrue(e.getMessage(), e.getMessage().contains("gr_x.") || e.getMessage().startsWith("Invalid table or column name"));
            }
        }
    }

    @Test
    public void joinRenumbersTasksAfterTheGivenNumber() throws Exception {
        // The root task is numbered 1 and a chain of two tasks below it is numbered 2 and 3. The
        // TASK_NUMBER row says 3 is the highest number in use.
        String data = task("1", "NULL", "1") + task("a1", "1", "2") + task("a2", "a1", "3") + property("TASK_NUMBER", "3");
        // Both modes parse the same data with 10 as the number to continue from.
        for (boolean join : new boolean[]{false, true}) {
            ExportData ed = parse(data, new ArrayList<String>(), 10, join);
            List<String> numbers = new ArrayList<String>();
            for (Object o : ed.values) {
                Query q = (Query) o;
                // Parameter 2 is task_number, the third column that task() writes.
                numbers.add((String) q.getParameters().get(2));
                // rows already in the database are kept as they are
                assertEquals("SELECT 1 FROM gr_task WHERE task_id = ?", q.getUnlessExists().getSql());
                // The existence check takes a single parameter, the row's task_id, which is also
                // the first parameter of the insert.
                assertEquals(q.getParameters().subList(0, 1), q.getUnlessExists().getParameters());
            }
            // the TASK_NUMBER row is not loaded; the root project keeps its number
            assertEquals(join ? Arrays.asList("1", "11", "12") : Arrays.asList("1", "2", "3"), numbers);
            // With join, the two non-root tasks get 11 and 12 after the given 10, and the reported
            // task number is the last one handed out, 12. Without join the numbers stay 1, 2 and 3
            // and the reported number is the given 10.
            assertEquals(Integer.valueOf(join ? 12 : 10), ed.getTaskNumber());
        }
    }

    @Test
    public void schemaGeneratorKeepsTheWordsOfAStatementOverSeveralLinesApart() throws Exception {
        // The .gsql file holds one statement split over two lines.
        File script = tmp.newFile("two-lines.gsql");
        Files.write(script.toPath(), "SELECT a\nFROM t;\n".getBytes("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        SchemaGenerator sg = new SchemaGenerator();
        // The processor prints each statement it receives to out, and it shares the generator's
        // own definitions.
        sg.parseFile(script.getPath(), new PrintStreamQueryProcessor(new PrintStream(out, true, "UTF-8"), sg.definitions), null);
        // The words from both lines are joined with one space; they are not run together as
        // "aFROM".
        assertEquals("SELECT a FROM t;", out.toString("UTF-8").trim());
    }

    @Test
    public void schemaGeneratorWithoutOutPrintsUsage() throws Exception {
        // DatabaseJobsTest.schemaGenerator runs the generator with these arguments and returns
        // what it printed. There is no output argument here, so usage is expected.
        String out = DatabaseJobsTest.schemaGenerator("-db", "HSQLDB");
        assertTrue(out, out.startsWith(I18n.getString("LINUX_SCHEMA_GENERATOR_USAGE")));
        // The usage text also carries the prompt to press Enter.
        assertTrue(out, out.contains(I18n.getString("PRESS_ENTER_TO_CONTINUE")));
    }
}
