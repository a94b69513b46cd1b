package com.vallalio.sman.importer.jira;

import static com.vallalio.sman.importer.jira.JiraImportFixture.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the Jira import rests on, through the window's Jira tab: statuses, custom-field
 * types, sub-tasks, long texts and the problem-task category.
 */
public class JiraImportRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private JiraImportFixture fixture;

    @After
    public void close() throws Exception {
        if (fixture != null) {
            fixture.close();
        }
    }

    @Test
    public void mapsIssuesByTheRulesOfTheImport() throws Exception {
        fixture = new JiraImportFixture(tmp.getRoot());
        StringBuilder text = new StringBuilder();
        while (text.length() < 4500) {
            text.append("0123456789");
        }
        fixture.edit("entities.xml", "description=\"Chapters 1 to 3\"", "description=\"" + text + "\"");
        fixture.runImport();
        Map<String, List<Map<String, String>>> out = fixture.output();
        List<Map<String, String>> tasks = out.get("gr_task");
        Map<String, String> tp1 = row(tasks, "task_shortname", "TP-1");
        Map<String, String> tp2 = row(tasks, "task_shortname", "TP-2");

        // Statuses, resolutions and priorities by name in the category's workflow; a finishing
        // status closes the task at its update date.
        assertEquals("2 NULL 4", tp1.get("task_status") + " " + tp1.get("task_closedate") + " " + tp1.get("task_priority"));
        assertEquals("5 2 2", tp2.get("task_status") + " " + tp2.get("task_resolution") + " " + tp2.get("task_priority"));
        assertEquals(tp2.get("task_updatedate"), tp2.get("task_closedate"));
        assertEquals("3 6", row(tasks, "task_shortname", "SP-1").get("task_status") + " " + row(tasks, "task_shortname", "SP-1").get("task_resolution"));
        // A status change is a message of the type whose transition makes it; others are comments.
        assertEquals("[2, 3, 5]", select(out.get("gr_message"), "message_task", tp2.get("task_id"), "message_mstatus"));
        assertEquals("[2]", select(out.get("gr_message"), "message_task", tp1.get("task_id"), "message_mstatus"));

        // Sub-tasks come from sub-task links only, not from other links.
        assertEquals(tp1.get("task_id"), row(tasks, "task_shortname", "TP-3").get("task_parent"));
        assertEquals("6", row(tasks, "task_shortname", "TP-3").get("task_status"));
        assertEquals("2", tp2.get("task_parent"));

        // Each custom-field type into its column; versions and components are list values.
        List<Map<String, String>> values = out.get("gr_udfval");
        assertEquals("b-42", row(values, "udfval_udf", "1").get("udfval_str"));
        assertEquals("2.5", row(values, "udfval_udf", "2").get("udfval_num"));
        assertTrue(row(values, "udfval_udf", "3").get("udfval_dat").startsWith("2009-01-04"));
        assertEquals("1", row(values, "udfval_udf", "4").get("udfval_udflist"));
        assertEquals("[3, 4]", select(values, "udfval_udf", "5", "udfval_udflist"));
        assertEquals(row(out.get("gr_user"), "user_login", "jdoe").get("user_id"), row(values, "udfval_udf", "6").get("udfval_user"));
        assertEquals("3", row(values, "udfval_udf", "7").get("udfval_task"));
        assertEquals("5 8 9", row(values, "udfval_udf", "8").get("udfval_udflist") + " "
                + row(values, "udfval_udf", "9").get("udfval_udflist") + " " + row(values, "udfval_udf", "10").get("udfval_udflist"));
        // Severity is for bugs only: TP-2's value stays out.
        assertEquals(11, values.size());

        // A text over 2000 characters goes to longtext pieces chained to the first.
        assertEquals("NULL", tp2.get("task_description"));
        List<Map<String, String>> pieces = out.get("gr_longtext");
        assertEquals(3, pieces.size());
        assertEquals(tp2.get("task_longtext"), row(pieces, "longtext_order", "2").get("longtext_reference"));
        assertEquals(text.toString(), row(pieces, "longtext_id", tp2.get("task_longtext")).get("longtext_value")
                + row(pieces, "longtext_order", "1").get("longtext_value") + row(pieces, "longtext_order", "2").get("longtext_value"));

        // An unknown issue type goes to the problem-task category in its workflow's start status,
        // under its project, with its comment.
        Map<String, String> sp2 = row(tasks, "task_shortname", "SP-2");
        assertEquals("4 1 3", sp2.get("task_category") + " " + sp2.get("task_status") + " " + sp2.get("task_parent"));
        assertEquals("[2]", select(out.get("gr_message"), "message_task", sp2.get("task_id"), "message_mstatus"));

        // Problem tasks off: the issue stays out. A field whose type or list values differ stays out.
        fixture.set(fixture.sman.gui.IMPORT_PROBLEM_TASKS_CHECKBOX, false);
        fixture.edit("entities.xml", "types:textfield\" name=\"Build\"", "types:float\" name=\"Build\"");
        fixture.edit("entities.xml", "value=\"Normal\"", "value=\"Low\"");
        String log = fixture.runImport();
        out = fixture.output();
        assertEquals(7, out.get("gr_task").size());
        assertTrue(log, log.contains("Category \"Improvement\" not found in TS"));
        assertTrue(log, log.contains("Custom field \"Build\" for task \"#4\" not imported in TS. Reason: Type"));
        assertTrue(log, log.contains("Custom field \"Severity\" for task \"#4\" not imported in TS. Reason: List"));
        assertEquals(9, out.get("gr_udfval").size());

        // A sub-task under a sub-task that comes later in the backup waits for it.
        fixture.edit("entities.xml", "<IssueLinkType id=\"10001\"",
                "<IssueLink id=\"10002\" linktype=\"10000\" source=\"10002\" destination=\"10001\"/><IssueLinkType id=\"10001\"");
        fixture.runImport();
        tasks = fixture.output().get("gr_task");
        assertEquals(row(tasks, "task_shortname", "TP-3").get("task_id"), row(tasks, "task_shortname", "TP-2").get("task_parent"));
    }

    /**
     * The values of the column in the rows where another column has the value, sorted.
     */
    private static String select(List<Map<String, String>> rows, String where, String value, String column) {
        TreeSet<String> found = new TreeSet<String>();
        for (Map<String, String> row : rows) {
            if (value.equals(row.get(where))) {
                found.add(row.get(column));
            }
        }
        return found.toString();
    }
}
