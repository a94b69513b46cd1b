package com.vallalio.sman.importer.jira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.SmanWindow;
import com.vallalio.sman.listener.JiraImportListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUIProgressBar;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Jira import as the window runs it, on a copy of src/test/resources/jira in a temporary
 * folder: the Jira backup entities.xml with its attachments, and the export of an HSQLDB database
 * created from en_blank.xml plus the rows of ts-rows.xml. The Jira tab's fields are filled as a
 * user would and the Start import button is clicked. {@link #close()} closes the window.
 */
class JiraImportFixture {

    final ServerManager sman;
    final File dir;
    final File output;

    JiraImportFixture(File dir) throws Exception {
        this.dir = dir;
        output = file("output.xml");
        // The window is opened first, so the settings files are moved aside before the database
        // settings below are set. Any failure after that closes it again.
        sman = SmanWindow.open();
        try {
            Path data = new File(JiraImportFixture.class.getResource("/jira/entities.xml").toURI()).getParentFile().toPath();
            try (Stream<Path> files = Files.walk(data)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Files.walk visits the root first and each folder before its contents.
                    // Relativizing the root gives an empty path, which resolves to dir, so dir is
                    // created if it is missing.
                    Path copy = dir.toPath().resolve(data.relativize(file).toString());
                    if (Files.isDirectory(file)) {
                        Files.createDirectories(copy);
                    } else {
                        Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            // The database whose workflow, categories and custom fields carry the backup's names.
            String blank = read(new File("etc/resources/sql/LAST/en_blank.xml"));
            String rows = read(file("ts-rows.xml"));
            // The rows are spliced in after the blank data's last table: the blank file up to its
            // closing tsExportData tag, then ts-rows.xml from its first table on. ts-rows.xml must
            // therefore supply the closing tag itself.
            Files.write(file("ts-data.xml").toPath(), (blank.substring(0, blank.lastIndexOf("</tsExportData>"))
                    + rows.substring(rows.indexOf("<table"))).getBytes(StandardCharsets.UTF_8));
            // The count of failed statements must be zero.
            assertEquals(0, createDatabase("base", file("ts-data.xml")));
            try (Connection con = Database.getConnection()) {
                // Runs on the database just created and before the export, so the export carries
                // this value.
                con.createStatement().executeUpdate("UPDATE gr_property SET property_value = '3' WHERE property_name = 'TASK_NUMBER'");
            }
            File export = file("ts-export.xml");
            String result = sman.getDatabase().export(null, null, null, export, encoding(), false, false, null);
            assertTrue(result, result.startsWith(I18n.getString("MSG_EXPORT_DONE")));

            SGUI gui = sman.gui;
            set(gui.TS_INPUT_XML_FILE_VALUE, export.getPath());
            set(gui.JIRA_INPUT_XML_FILE_VALUE, file("entities.xml").getPath());
            set(gui.OUPUT_XML_FILE_VALUE, output.getPath());
            set(gui.DEFAULT_USER_PRSTATUS_NAME_VALUE, "Developer");
            set(gui.DEFAULT_USER_MANAGER_LOGIN_VALUE, "root");
            set(gui.DEFAULT_USER_PASSWORD_VALUE, "secret");
            set(gui.DEFAULT_USER_LOCALE_VALUE, "en_US");
            set(gui.DEFAULT_USER_TIMEZONE_VALUE, "UTC");
            set(gui.IMPORT_MESSAGES_CHECKBOX, true);
            set(gui.DEFAULT_COMMENT_MSTATUS_NAME_VALUE, "Comment");
            set(gui.IMPORT_CUSTOM_FIELDS_CHECKBOX, true);
            set(gui.IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX, true);
            set(gui.DEFAULT_COMPONENT_FIELD_NAME_VALUE, "Component");
            set(gui.DEFAULT_VERSION_REPEAT_NAME_VALUE, "Affects version");
            set(gui.DEFAULT_VERSION_FIX_NAME_VALUE, "Fix version");
            set(gui.IMPORT_ATTACHMENTS_CHECKBOX, true);
            set(gui.JIRA_ATTACHMENTS_DIR_VALUE, file("attachments").getPath());
            set(gui.TS_ATTACHMENTS_DIR_VALUE, file("upload").getPath());
            set(gui.IMPORT_PROBLEM_TASKS_CHECKBOX, true);
            set(gui.PROBLEM_TASK_CATEGORY_VALUE, "Problem");
        } catch (Throwable e) {
            // Throwable is caught so that assertion errors also close the window and put the
            // settings back before rethrowing.
            close();
            throw e;
        }
    }

    File file(String name) {
        return new File(dir, name);
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Replaces text in one of the copied files.
     */
    void edit(String name, String from, String to) throws Exception {
        String text = read(file(name));
        assertTrue(from, text.contains(from));
        Files.write(file(name).toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Types the text into a field of the tab, or ticks a box, on the event thread.
     */
    void set(Component field, Object value) throws Exception {
        // Only text fields, which take a String, and check boxes, which take a Boolean; any other
        // component fails the cast.
        SwingUtilities.invokeAndWait(() -> {
            if (field instanceof JTextField) {
                ((JTextField) field).setText((String) value);
            } else {
                ((JCheckBox) field).setSelected((Boolean) value);
            }
        });
    }

    /**
     * Points the database settings at a new HSQLDB folder and creates the database from the data
     * file as the Create-from-file choice does.
     *
     * @return the number of failed statements
     */
    int createDatabase(String folder, File data) {
        TSProperties p = TSProperties.getInstance();
        p.setDatabaseProperty("hibernate.connection.driver_class", "org.hsqldb.jdbc.JDBCDriver");
        // For the folder base this is jdbc:hsqldb:file:<dir>/base/tsdb;shutdown=true.
        p.setDatabaseProperty("hibernate.connection.url", "jdbc:hsqldb:file:" + file(folder).getPath() + "/tsdb;shutdown=true");
        p.setDatabaseProperty("hibernate.connection.username", "SA");
        p.setDatabaseProperty("hibernate.connection.password", "");
        return sman.getDatabase().createDatabase("HSQLDB", data, new GUIProgressBar(), encoding());
    }

    private static String encoding() {
        return TSProperties.getInstance().getVallaLioProperty("vallalio.encoding");
    }

    /**
     * Clicks Start import, waits until the import has ended, closes its dialog and returns what
     * it wrote to the window's console.
     */
    String runImport() throws Exception {
        AbstractButton start = find(sman.gui);
        // The console length before the click, so only this import's output is returned.
        int from = sman.gui.console.getDocument().getLength();
        SwingUtilities.invokeAndWait(start::doClick);
        // The end of the import is taken to be the button becoming enabled again.
        SmanWindow.waitFor(start::isEnabled);
        SmanWindow.press(SmanWindow.dialog(d -> I18n.getString("MSG_TAB_JIRA_IMPORT_NAME").equals(d.getTitle())),
                I18n.getString("TERM_CLOSE"));
        return sman.gui.console.getText().substring(from);
    }

    /**
     * Returns the first button, depth-first, that has a JiraImportListener, or null when there is
     * none.
     */
    private static AbstractButton find(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && Arrays.stream(((AbstractButton) component).getActionListeners())
                    .anyMatch(listener -> listener instanceof JiraImportListener)) {
                return (AbstractButton) component;
            }
            if (component instanceof Container) {
                AbstractButton button = find((Container) component);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * The rows of the output file by table, each row its columns' texts.
     */
    Map<String, List<Map<String, String>>> output() throws Exception {
        Map<String, List<Map<String, String>>> tables = new LinkedHashMap<String, List<Map<String, String>>>();
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(output).getDocumentElement();
        for (Element table : children(root, "table")) {
            List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
            for (Element row : children(table, "row")) {
                Map<String, String> values = new LinkedHashMap<String, String>();
                for (Element data : children(row, "data")) {
                    // Texts are trimmed. A repeated column name keeps the last value.
                    values.put(data.getAttribute("name"), data.getTextContent().trim());
                }
                rows.add(values);
            }
            // A repeated table name replaces the earlier rows.
            tables.put(table.getAttribute("name"), rows);
        }
        return tables;
    }

    /**
     * The first of the rows whose column has the value.
     */
    static Map<String, String> row(List<Map<String, String>> rows, String column, String value) {
        for (Map<String, String> row : rows) {
            // A row without the column never matches. When no row matches this fails with an
            // AssertionError.
            if (value.equals(row.get(column))) {
                return row;
            }
        }
        throw new AssertionError("no row with " + column + "=" + value);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        // Direct children only, so nested elements of the same name are not collected.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(name)) {
                list.add((Element) node);
            }
        }
        return list;
    }

    /**
     * Closes the window and puts back the settings.
     */
    void close() throws Exception {
        SmanWindow.reset();
    }
}
