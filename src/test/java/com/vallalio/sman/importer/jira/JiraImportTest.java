/*
 * Runs the Jira import end to end through a fixture in a temporary folder, reads the output file
 * back as row maps keyed by column name, and checks users, tasks, messages, custom-field values
 * and uploaded attachments. A database is then created from that same output and queried over
 * JDBC. The steps depend on their order: the output must exist for the create step, and it is
 * deleted before the last run so that the refused run can be shown to write nothing.
 */
package com.vallalio.sman.importer.jira;

import static com.vallalio.sman.importer.jira.JiraImportFixture.read;
import static com.vallalio.sman.importer.jira.JiraImportFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallalio.sman.Database;
import com.vallalio.tools.MD5;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The Jira import end to end, from the window's Jira tab: the backup and a database export in,
 * the output file checked, then a new database created from it.
 */
public class JiraImportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Built inside the test, not at declaration, because the temporary folder's root exists only
     * once the rule has started.
     */
    private JiraImportFixture fixture;

    @After
    public void close() throws Exception {
        // Stays null when the fixture's constructor threw, so close is called only on a fixture
        // that was built.
        if (fixture != null) {
            fixture.close();
        }
    }

    @Test
    public void importsBackupAndCreatesADatabaseFromTheOutput() throws Exception {
        fixture = new JiraImportFixture(tmp.getRoot());
        String log = fixture.runImport();
        assertTrue(log, log.contains("-----Imported tasks=5"));
        Map<String, List<Map<String, String>>> out = fixture.output();

        // root is there already; the two other Jira users are new
        assertEquals(3, out.get("gr_user").size());
        Map<String, String> jdoe = row(out.get("gr_user"), "user_login", "jdoe");
        assertEquals("John Doe", jdoe.get("user_name"));
        // The password is stored as an MD5 hash, so the expected value is the hash of the plain
        // text.
        assertEquals(MD5.encode("secret"), jdoe.get("user_password"));
        assertEquals("2", jdoe.get("user_prstatus"));

        List<Map<String, String>> tasks = out.get("gr_task");
        assertEquals(8, tasks.size());
        Map<String, String> tp1 = row(tasks, "task_shortname", "TP-1");
        assertEquals("Start page fails", tp1.get("task_name"));
        assertEquals("4", tp1.get("task_number"));
        // The TASK_NUMBER property equals the row count of gr_task (8), and the task-number check
        // on the created database expects the same 8.
        assertEquals("8", row(out.get("gr_property"), "property_name", "TASK_NUMBER").get("property_value"));

        // 3 comments, 2 status changes and 1 change of assignee; the work log is no comment
        assertEquals(6, out.get("gr_message").size());
        // The comment's line break is kept and followed by a "<br/>" tag, so the exact text is
        // needed to find the row.
        assertEquals(tp1.get("task_id"), row(out.get("gr_message"), "message_description", "Seen here too.\n<br/>Only in Firefox.").get("message_task"));
        // 8 custom-field values, 2 versions and 1 component of TP-1
        assertEquals(11, out.get("gr_udfval").size());

        assertEquals(2, out.get("gr_attachment").size());
        assertEquals(tp1.get("task_id"), row(out.get("gr_attachment"), "attachment_name", "readme.txt").get("attachment_task"));
        // The stored file name loses the leading number and underscore of the backup's name, and
        // the file lands in a folder named after the new task id.
        assertEquals(read(fixture.file("attachments/TP/TP-1/10000_readme.txt")),
                read(fixture.file("upload/" + tp1.get("task_id") + "/readme.txt")));
        String tp2 = row(tasks, "task_shortname", "TP-2").get("task_id");
        // A space in an attachment name is kept in the uploaded file's name.
        assertTrue(fixture.file("upload/" + tp2 + "/trace log.txt").isFile());

        // Create from the output: the imported tasks under their projects, with their messages
        assertEquals(0, fixture.createDatabase("imported", fixture.output));
        try (Connection con = Database.getConnection()) {
            // Parent ids "2" and "3" are the two project tasks; each query's trailing space comes
            // from the column helper.
            assertEquals("TP-1 TP-2 ", column(con, "SELECT task_shortname FROM gr_task WHERE task_parent = '2' ORDER BY task_shortname"));
            assertEquals("SP-1 SP-2 ", column(con, "SELECT task_shortname FROM gr_task WHERE task_parent = '3' ORDER BY task_shortname"));
            assertEquals("TP-3 ", column(con, "SELECT t.task_shortname FROM gr_task t JOIN gr_task p ON t.task_parent = p.task_id WHERE p.task_shortname = 'TP-1'"));
            // The six messages counted above, joined to their tasks: one on SP-2, two on TP-1 and
            // three on TP-2.
            assertEquals("SP-2 TP-1 TP-1 TP-2 TP-2 TP-2 ", column(con,
                    "SELECT t.task_shortname FROM gr_message m JOIN gr_task t ON m.message_task = t.task_id ORDER BY t.task_shortname"));
            assertEquals(8, Database.getTaskNumber(con));
        }

        // A missing input file is refused before anything is read or written
        assertTrue(fixture.output.delete());
        fixture.set(fixture.sman.gui.JIRA_INPUT_XML_FILE_VALUE, new File(tmp.getRoot(), "missing.xml").getPath());
        log = fixture.runImport();
        assertTrue(log, log.contains("ERROR!!! JIRA_INPUT_XML_FILE is incorrect"));
        assertFalse(fixture.output.exists());
    }

    /**
     * Joins the first column of each row, each value followed by a space, so a query with no rows
     * gives an empty string.
     */
    private static String column(Connection con, String sql) throws Exception {
        StringBuilder values = new StringBuilder();
        try (ResultSet rs = con.createStatement().executeQuery(sql)) {
            while (rs.next()) {
                values.append(rs.getString(1)).append(' ');
            }
        }
        return values.toString();
    }
}
