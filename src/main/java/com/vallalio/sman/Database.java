/*
 * Works on the database given by the hibernate.connection.* properties: it opens connections,
 * classifies the schema into a DatabaseState from the gr_* tables and the DB_VERSION property, and
 * exports tables to XML. Create and upgrade run a script through a fresh SchemaGenerator kept in
 * sg. Its query processor qp is reached for interruption and, after an error, for the failure
 * count. isDbInitialized publishes the state it finds, and each create or upgrade resets it to
 * UNKNOWN so the next check reads it again. Export polls stopExportExecuting per row and deletes
 * its file when stopped or failing.
 */
package com.vallalio.sman;

import com.vallalio.sman.listener.ExtentionFileFilter;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.ViewLabel;
import com.vallalio.sman.tools.ViewProgress;
import com.vallalio.tools.MD5;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.apache.tools.bzip2.CBZip2OutputStream;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The database of the hibernate.connection.* settings: connection, state, create, upgrade and
 * export to the data XML that {@link ExportData} reads back.
 */
public class Database {

    /**
     * Version marker of the current schema, the value of the DB_VERSION row of gr_property.
     */
    public static final String VERSION = "4.0";
    /**
     * The version that update-35-40/script.gsql upgrades.
     */
    public static final String PREVIOUS_VERSION = "3.5";

    /**
     * The configuration tables: what Export configuration writes and Import configuration reads.
     */
    public static final List<String> CONFIGURATION_TABLES = Arrays.asList("gr_prstatus", "gr_workflow",
            "gr_status", "gr_mstatus", "gr_transition", "gr_resolution", "gr_priority", "gr_category", "gr_catrelation");

    /**
     * Passed to each new SchemaGenerator; null unless setLocale was called.
     */
    private Locale locale;
    /**
     * Generator of the latest create or upgrade; interruptQueriesExecution does nothing before the
     * first run.
     */
    private SchemaGenerator sg;
    /**
     * Set from another thread and polled once per row by writeTable; volatile so the running
     * export sees the change.
     */
    private volatile boolean stopExportExecuting;

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Opens a connection with the hibernate.connection.* settings.
     */
    public static Connection getConnection() throws SQLException {
        TSProperties p = TSProperties.getInstance();
        String driver = trim(p.getDatabaseProperty("hibernate.connection.driver_class"));
        // With no driver class set, the explicit load is skipped and DriverManager has to find a
        // driver for the URL itself.
        if (driver.length() > 0) {
            try {
                Class.forName(driver);
            } catch (ClassNotFoundException e) {
                throw new SQLException("JDBC driver not found: " + driver, e);
            }
        }
        // The password is passed untrimmed, as spaces may belong to it; a missing one becomes an
        // empty string, as a missing URL or user name does through trim.
        String password = p.getDatabaseProperty("hibernate.connection.password");
        return DriverManager.getConnection(trim(p.getDatabaseProperty("hibernate.connection.url")),
                trim(p.getDatabaseProperty("hibernate.connection.username")), password != null ? password : "");
    }

    /**
     * @return the MSG_DB_CONN_OK_RESULT text when a connection opens, else the error
     */
    public static String testConnection() {
        try {
            Connection con = getConnection();
            con.close();
            return I18n.getString("MSG_DB_CONN_OK_RESULT");
        } catch (Exception e) {
            // Some exceptions carry no message, so toString gives at least the exception class.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    /**
     * Checks the database and remembers the state found ({@link DatabaseState#getCurrent()}).
     * One check at a time: the window and the jobs' threads check at once, and an HSQLDB database
     * with shutdown=true refuses a connection while another check's close shuts it down.
     */
    public static synchronized DatabaseState isDbInitialized() {
        DatabaseState state;
        try {
            Connection con = getConnection();
            try {
                DatabaseMetaData md = con.getMetaData();
                // Recorded before the schema is read, so the server name and version stay set even
                // when readState then fails and the state becomes BROKEN.
                DatabaseState.setDbServer(md.getDatabaseProductName(), md.getDatabaseProductVersion());
                state = readState(con);
            } finally {
                con.close();
            }
        } catch (Exception e) {
            // Any failure, whether a missing driver, a refused connection or a query error while
            // reading the state, counts as no usable connection.
            state = DatabaseState.BROKEN;
        }
        DatabaseState.setCurrent(state);
        return state;
    }

    private static DatabaseState readState(Connection con) throws SQLException {
        List<String> tables = getTables(con);
        // Worked cases: no gr_ tables gives EMPTY; gr_ tables without gr_property give OLD;
        // DB_VERSION 4.0 gives CURRENT; 3.5 gives READY_TO_UPDATE, or PREVIOUS_INVALID when
        // gr_user.user_default_project already exists.
        if (tables.isEmpty()) {
            return DatabaseState.EMPTY;
        }
        if (!tables.contains("gr_property")) {
            return DatabaseState.OLD;
        }
        String version = getProperty(con, "DB_VERSION");
        if (version == null) {
            // the script writes the marker last: a create broke off
            return DatabaseState.PREVIOUS_INVALID;
        } else if (VERSION.equals(version)) {
            return DatabaseState.CURRENT;
        } else if (PREVIOUS_VERSION.equals(version)) {
            // the column the upgrade adds first is there already: an upgrade broke off
            return hasColumn(con, "gr_user", "user_default_project") ? DatabaseState.PREVIOUS_INVALID : DatabaseState.READY_TO_UPDATE;
        }
        // Numbers below 3.5, such as 3.0, are OLD; higher ones such as 5.0 fall through to
        // PREVIOUS_INVALID, as does a marker that is not a number.
        try {
            if (Double.parseDouble(version) < Double.parseDouble(PREVIOUS_VERSION)) {
                return DatabaseState.OLD;
            }
        } catch (NumberFormatException e) {
            // not a version number
        }
        return DatabaseState.PREVIOUS_INVALID;
    }

    private static boolean hasColumn(Connection con, String table, String column) {
        try {
            Statement st = con.createStatement();
            try {
                // WHERE 1 = 0 returns no rows, yet the database still has to resolve the column,
                // so the query succeeds only if the column exists. Table and column go into the
                // SQL text as given.
                st.executeQuery("SELECT " + column + " FROM " + table + " WHERE 1 = 0").close();
                return true;
            } finally {
                st.close();
            }
        } catch (SQLException e) {
            // Any SQLException, a missing table included, reads as a missing column.
            return false;
        }
    }

    /**
     * @return the names of the product's tables (gr_*), lower case
     */
    private static List<String> getTables(Connection con) throws SQLException {
        List<String> tables = new ArrayList<String>();
        ResultSet rs = con.getMetaData().getTables(con.getCatalog(), null, "%", new String[]{"TABLE"});
        try {
            while (rs.next()) {
                // Locale.ENGLISH keeps the lower-casing independent of the default locale, and
                // lower case makes names match on databases that store them in upper case.
                String name = rs.getString("TABLE_NAME").toLowerCase(Locale.ENGLISH);
                // Skips a name already seen, such as the same table in more than one schema.
                if (name.startsWith("gr_") && !tables.contains(name)) {
                    tables.add(name);
                }
            }
        } finally {
            rs.close();
        }
        // The sorted order is the order in which export writes the tables.
        Collections.sort(tables);
        return tables;
    }

    private static String getProperty(Connection con, String name) throws SQLException {
        PreparedStatement ps = con.prepareStatement("SELECT property_value FROM gr_property WHERE property_name = ?");
        try {
            ps.setString(1, name);
            ResultSet rs = ps.executeQuery();
            // Returns null both when the property row is missing and when its value is NULL.
            return rs.next() ? rs.getString(1) : null;
        } finally {
            ps.close();
        }
    }

    /**
     * @return the last task number given (the TASK_NUMBER property), 0 if there is none
     */
    public static int getTaskNumber(Connection con) throws SQLException {
        String number = getProperty(con, "TASK_NUMBER");
        // A value that is not an integer after trimming throws NumberFormatException.
        return number != null ? Integer.parseInt(number.trim()) : 0;
    }

    public static void setTaskNumber(DBQueryProcessor qp, int number) throws QueryInterruptedException {
        List<Object> parameters = new ArrayList<Object>();
        // Parameters follow the placeholders: the new value as text first, then the property name.
        // Through the processor a failed update is counted and logged, not thrown; with no
        // TASK_NUMBER row it changes nothing.
        parameters.add(String.valueOf(number));
        parameters.add("TASK_NUMBER");
        qp.process(new Query("UPDATE gr_property SET property_value = ? WHERE property_name = ?", parameters, false));
    }

    /**
     * Creates the current schema and loads dataFile into it.
     *
     * @return the number of failed statements (a run broken off counts one more)
     */
    public int createDatabase(String sgenName, File dataFile, ViewProgress bar, String encoding) {
        return run("LAST/script.gsql", sgenName, dataFile, bar, encoding);
    }

    /**
     * Turns a database of the previous version into the current one.
     *
     * @return the number of failed statements (a run broken off counts one more)
     */
    public int upgradeDatabase(String sgenName, File dataFile, ViewProgress bar, String encoding) {
        return run("update-35-40/script.gsql", sgenName, dataFile, bar, encoding);
    }

    private int run(String script, String sgenName, File dataFile, ViewProgress bar, String encoding) {
        // A new generator per run, so sg.qp below belongs to this run alone.
        sg = new SchemaGenerator();
        sg.setLocale(locale);
        try {
            return sg.getQueryCollection(script, dataFile, sgenName, bar, encoding);
        } catch (Exception e) {
            log(e.getMessage() != null ? e.getMessage() : e.toString());
            // No processor yet means the error came before any statement ran.
            if (sg.qp == null) {
                return 1;
            }
            try {
                // Closes the connection of the broken-off run; an error while closing it is
                // ignored.
                sg.qp.getConnection().close();
            } catch (SQLException ignored) {
                // already closed
            }
            // The failed statements plus one for the break: 3 failures followed by an interruption
            // give 4.
            return sg.qp.getFailed() + 1;
        } finally {
            // Runs on success and failure alike: the schema may have changed, so the remembered
            // state is dropped until the next check.
            DatabaseState.setCurrent(DatabaseState.UNKNOWN);
        }
    }

    public void interruptQueriesExecution() {
        if (sg != null) {
            sg.interruptQueriesExecution();
        }
    }

    public void setStopExportExecuting(boolean stop) {
        stopExportExecuting = stop;
    }

    /**
     * Writes the database to the data XML: plain for .xml, zipped for .zip, bzip2 for .bz2.
     *
     * @param label        shows the table being written (may be null)
     * @param bar          progress by tables (may be null)
     * @param tables       the tables to write, null for all the product's tables
     * @param file         the output file
     * @param encoding     the charset of the XML (null for UTF-8)
     * @param anonymize    replace names, logins, e-mail addresses and texts people wrote
     * @param configuration write only {@link #CONFIGURATION_TABLES}
     * @param connection   the database to read, null for the configured one
     * @return the result text (done, stopped or the error)
     */
    public String export(ViewLabel label, ViewProgress bar, Collection<String> tables, File file, String encoding,
                         boolean anonymize, boolean configuration, Connection connection) {
        // Cleared at the start, so a stop left over from an earlier export does not end this one.
        stopExportExecuting = false;
        if (encoding == null || encoding.trim().length() == 0) {
            encoding = "UTF-8";
        }
        boolean stopped = false;
        int rows = 0;
        try {
            Connection con = connection != null ? connection : getConnection();
            try {
                List<String> names = new ArrayList<String>();
                // Names from getTables are lower case, so the tables argument matches only
                // lower-case names; with configuration set, both filters must pass.
                for (String table : getTables(con)) {
                    if ((tables == null || tables.contains(table)) && (!configuration || CONFIGURATION_TABLES.contains(table))) {
                        names.add(table);
                    }
                }
                OutputStream out = open(file);
                try {
                    XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(out, encoding);
                    xml.writeStartDocument(encoding, "1.0");
                    xml.writeCharacters("\n");
                    xml.writeStartElement("tsExportData");
                    // One anonymizer for the whole export, so its numbering runs on across all
                    // rows of a table.
                    Anonymizer anonymizer = anonymize ? new Anonymizer() : null;
                    for (int i = 0; i < names.size() && !stopped; i++) {
                        if (label != null) {
                            label.setText(names.get(i));
                            label.repaint();
                        }
                        int n = writeTable(con, names.get(i), xml, anonymizer);
                        // A negative count ends the loop; the document is still ended and its
                        // stream closed, then the file is deleted below.
                        stopped = n < 0;
                        rows += Math.max(n, 0);
                        if (bar != null) {
                            // Progress by tables done: with 3 tables the bar shows 33, 66, then
                            // 100.
                            bar.setValue((i + 1) * 100 / names.size());
                        }
                    }
                    xml.writeCharacters("\n");
                    xml.writeEndElement();
                    xml.writeEndDocument();
                    xml.close();
                } finally {
                    out.close();
                }
            } finally {
                // Only a connection opened here is closed; a connection passed in by the caller
                // stays open.
                if (connection == null) {
                    con.close();
                }
            }
        } catch (Exception e) {
            log(e.toString());
            // No partial file is left when reading or writing fails.
            file.delete();
            return I18n.getString("MSG_EXPORT_FAILED") + " " + (e.getMessage() != null ? e.getMessage() : e.toString());
        }
        if (stopped) {
            file.delete();
            return I18n.getString("MSG_EXPORT_STOPPED");
        }
        return I18n.getString("MSG_EXPORT_DONE") + " " + rows;
    }

    private static OutputStream open(File file) throws Exception {
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        String extension = ExtentionFileFilter.getFileExtension(file);
        if (extension.equals("zip")) {
            ZipOutputStream zip = new ZipOutputStream(out);
            String name = file.getName();
            // The entry is named after the file with .xml in place of .zip: data.zip holds
            // data.xml.
            zip.putNextEntry(new ZipEntry(name.substring(0, name.length() - ".zip".length()) + ".xml"));
            return zip;
        } else if (extension.equals("bz2")) {
            // CBZip2OutputStream leaves the "BZ" signature to its caller
            out.write('B');
            out.write('Z');
            return new CBZip2OutputStream(out);
        }
        // Any other extension, .xml included, gets the plain buffered stream.
        return out;
    }

    /**
     * @return the rows written, or -1 when the export was stopped
     */
    private int writeTable(Connection con, String table, XMLStreamWriter xml, Anonymizer anonymizer) throws Exception {
        xml.writeCharacters("\n  ");
        xml.writeStartElement("table");
        xml.writeAttribute("name", table);
        int count = 0;
        Statement st = con.createStatement();
        try {
            // A hint to the driver to fetch rows in batches of 500 rather than all at once.
            st.setFetchSize(500);
            ResultSet rs = st.executeQuery("SELECT * FROM " + table);
            ResultSetMetaData md = rs.getMetaData();
            int columns = md.getColumnCount();
            String[] names = new String[columns];
            String[] types = new String[columns];
            for (int c = 0; c < columns; c++) {
                // Lower-cased so the row keys match the names the anonymizer and the DB_VERSION
                // check look up.
                names[c] = md.getColumnName(c + 1).toLowerCase(Locale.ENGLISH);
                types[c] = typeOf(md.getColumnType(c + 1));
            }
            while (rs.next()) {
                // Checked per row, so a stop takes effect inside a large table; -1 returns without
                // ending the table element, and the file is then deleted.
                if (stopExportExecuting) {
                    return -1;
                }
                Map<String, String> row = new LinkedHashMap<String, String>();
                for (int c = 0; c < columns; c++) {
                    Object value;
                    if ("timestamp".equals(types[c])) {
                        value = rs.getTimestamp(c + 1);
                    } else if ("double".equals(types[c])) {
                        value = rs.getDouble(c + 1);
                    } else if ("int".equals(types[c])) {
                        // getLong, so BIGINT values fit as well.
                        value = rs.getLong(c + 1);
                    } else {
                        value = rs.getString(c + 1);
                    }
                    // getDouble and getLong return 0 for SQL NULL, so wasNull is what tells a NULL
                    // from a real 0.
                    row.put(names[c], value != null && !rs.wasNull() ? value.toString() : null);
                }
                // The version marker is left out because the schema script writes it; the skipped
                // row is not counted.
                if (table.equals("gr_property") && "DB_VERSION".equals(row.get("property_name"))) {
                    continue;
                }
                if (anonymizer != null) {
                    anonymizer.anonymize(table, row);
                }
                xml.writeCharacters("\n    ");
                xml.writeStartElement("row");
                for (int c = 0; c < columns; c++) {
                    xml.writeCharacters("\n      ");
                    xml.writeStartElement("data");
                    xml.writeAttribute("name", names[c]);
                    // Columns that typeOf does not map get no type attribute, and ExportData takes
                    // their text as it is.
                    if (types[c] != null) {
                        xml.writeAttribute("type", types[c]);
                    }
                    String value = row.get(names[c]);
                    // SQL NULL is written as the text NULL, which ExportData reads back as null.
                    xml.writeCharacters(value != null ? xmlText(value) : "NULL");
                    xml.writeEndElement();
                }
                xml.writeCharacters("\n    ");
                xml.writeEndElement();
                count++;
            }
            rs.close();
        } finally {
            st.close();
        }
        xml.writeCharacters("\n  ");
        xml.writeEndElement();
        return count;
    }

    /**
     * DATE columns are read with getTimestamp, so they export with a midnight time; null covers
     * text and every type not listed.
     */
    private static String typeOf(int sqlType) {
        switch (sqlType) {
            case Types.INTEGER:
            case Types.SMALLINT:
            case Types.TINYINT:
            case Types.BIGINT:
                return "int";
            case Types.DOUBLE:
            case Types.FLOAT:
            case Types.REAL:
            case Types.DECIMAL:
            case Types.NUMERIC:
                return "double";
            case Types.TIMESTAMP:
            case Types.DATE:
                return "timestamp";
            default:
                return null;
        }
    }

    /**
     * Drops the control characters that XML 1.0 cannot carry.
     */
    private static String xmlText(String s) {
        StringBuilder b = null;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Tab, newline and carriage return are the only characters below 0x20 that XML 1.0
            // allows.
            boolean bad = c < 0x20 && c != '\t' && c != '\n' && c != '\r';
            // The builder starts only at the first bad character, seeded with the text before it;
            // a string with no bad character is returned as it is, and a 0x01 between a and b
            // leaves ab.
            if (bad && b == null) {
                b = new StringBuilder(s.substring(0, i));
            } else if (!bad && b != null) {
                b.append(c);
            }
        }
        return b != null ? b.toString() : s;
    }

    /**
     * Replaces what people wrote and who they are; ids, dates, numbers and the configuration stay.
     * Logins become user1, user2, … (root stays root) and each password the MD5 of the new login.
     */
    private static class Anonymizer {
        /**
         * Counters per table; numbers start at 1 and run on across the rows of one export.
         */
        private final Map<String, Integer> counters = new HashMap<String, Integer>();

        private int next(String table) {
            Integer n = counters.get(table);
            n = n == null ? 1 : n + 1;
            counters.put(table, n);
            return n;
        }

        void anonymize(String table, Map<String, String> row) throws Exception {
            if (table.equals("gr_user")) {
                // The user with id 1 keeps the login root and takes no number, so ids 1, 5 and 7
                // give root, user1 and user2.
                String login = "1".equals(row.get("user_id")) ? "root" : "user" + next(table);
                row.put("user_login", login);
                row.put("user_password", MD5.encode(login));
                row.put("user_name", login);
                row.put("user_email", login + "@localhost");
                row.put("user_tel", null);
                row.put("user_company", null);
            } else if (table.equals("gr_task")) {
                // The name is set even when it is empty, while replace changes only columns that
                // hold a value, so NULL stays NULL; task number 12 becomes Task 12.
                row.put("task_name", "Task " + row.get("task_number"));
                replace(row, "task_shortname", null);
                replace(row, "task_description", "Description of task " + row.get("task_number"));
            } else if (table.equals("gr_message")) {
                replace(row, "message_description", "Message " + next(table));
            } else if (table.equals("gr_longtext")) {
                replace(row, "longtext_value", "Text " + next(table));
            } else if (table.equals("gr_udfval")) {
                replace(row, "udfval_str", "Value " + next(table));
            } else if (table.equals("gr_attachment")) {
                // The name is replaced in every row, by attachment1, attachment2 and so on.
                row.put("attachment_name", "attachment" + next(table));
                replace(row, "attachment_description", "");
            }
        }

        private static void replace(Map<String, String> row, String column, String value) {
            if (row.get(column) != null) {
                row.put(column, value);
            }
        }
    }

    /**
     * @return the DBMS presets of etc/resources/dbms.xml (empty if it cannot be read)
     */
    public static ArrayList<DBMSItem> getDBMSCollection() {
        ArrayList<DBMSItem> ret = new ArrayList<DBMSItem>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Makes the parse fail on any DOCTYPE declaration, so no DTD or external entity is
            // loaded.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // The path is relative to the working directory.
            Document doc = factory.newDocumentBuilder().parse(new File("etc/resources/dbms.xml"));
            NodeList nodes = doc.getDocumentElement().getElementsByTagName("dbms");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element n = (Element) nodes.item(i);
                Map<String, String> drivers = new LinkedHashMap<String, String>();
                NodeList driverNodes = n.getElementsByTagName("driver");
                for (int j = 0; j < driverNodes.getLength(); j++) {
                    Element d = (Element) driverNodes.item(j);
                    // Driver names are trimmed and URLs kept as written; the map keeps file order,
                    // and a repeated name takes the later URL at the earlier position.
                    drivers.put(d.getAttribute("name").trim(), d.getAttribute("url"));
                }
                ret.add(new DBMSItem(n.getAttribute("name"), child(n, "sgenName"), child(n, "dialect"),
                        child(n, "login"), child(n, "password"), drivers));
            }
        } catch (Exception e) {
            // Any error ends the reading; presets read before it are still returned.
            System.out.println("etc/resources/dbms.xml: " + e);
        }
        return ret;
    }

    private static String child(Element parent, String name) {
        // Takes the name attribute of the first descendant with that tag; DOM gives an empty
        // string for a missing attribute, and a missing element throws, which ends
        // getDBMSCollection's loop.
        return ((Element) parent.getElementsByTagName(name).item(0)).getAttribute("name");
    }

    /**
     * @return the name of the DBMS preset with this Hibernate dialect, null if none has it
     */
    public static String getDBMSName(String hibernateDialect) {
        // Rereads dbms.xml on every call; the first preset with an equal dialect wins.
        for (DBMSItem item : getDBMSCollection()) {
            if (item.getDialect().equals(hibernateDialect)) {
                return item.getName();
            }
        }
        return null;
    }

    private static String trim(String s) {
        return s != null ? s.trim() : "";
    }

    private static void log(String s) {
        if (ServerManager.log != null) {
            ServerManager.log.println(s);
        } else {
            System.out.println(s);
        }
    }
}
