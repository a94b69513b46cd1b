/*
 * Tests the message, attachment, export and report web services against the sample data of the
 * installation inherited from ServiceFixture, calling each service class directly with a session
 * made by session(DEVELOPER) or session("1"). Results are checked through the services' own
 * getters, and where a service exposes no getter, through the database (actualTime reads
 * gr_task.task_abudget) or the upload folder on disk. Filters that a service reads are inserted
 * with installation.sql before the call that uses them. The parse and numbers helpers turn
 * exported XML into one space-separated string of task numbers, so a whole list compares as a
 * single value.
 */
package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.NEXT_RELEASE;
import static com.vallalio.soap.service.ServiceInstallation.ROOT_TASK;
import static com.vallalio.soap.service.ServiceInstallation.SAMPLE_PROJECT;
import static com.vallalio.soap.service.ServiceInstallation.USER_GUIDE;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static com.vallalio.soap.service.ServiceInstallation.LOGIN_BUG;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.exception.UserException;
import com.vallalio.soap.bean.MessageBean;
import com.vallalio.soap.bean.PairBean;
import com.vallalio.soap.bean.ReportBean;
import com.vallalio.soap.bean.ReportDataBean;
import com.vallalio.soap.bean.TaskAttachmentBean;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.soap.bean.UserAttachmentBean;
import com.vallalio.soap.service.attachment.Attachment;
import com.vallalio.soap.service.export.Export;
import com.vallalio.soap.service.message.Message;
import com.vallalio.soap.service.report.Report;
import com.vallalio.soap.service.task.Task;
import com.vallalio.startup.Config;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The web services of messages, attachments, exports and reports, each through its class on the
 * sample data, with sessions made as the login makes them.
 */
public class Services2Test extends ServiceFixture {

    /**
     * Takes one task, NEXT_RELEASE (task number 5), through create, list, filtered list, import,
     * search and delete. The assertions read index [0] as the accepted message and [1] as the
     * imported one.
     */
    @Test
    public void messageService() throws Exception {
        Message service = new Message();
        String dev = session(DEVELOPER);
        // Accept opens the new task, hands it to the developer and records three hours
        String id = service.createMessage(dev, NEXT_RELEASE, "1", "Taking it", 3, DEVELOPER, "", "1", "4", -1, 20, false);
        // The task is looked up by its number so that the assertion sees what createMessage wrote.
        // Hours have no getter on the bean, so they are read from the database through actualTime.
        TaskBean task = new Task().findTaskByNumber(dev, "5");
        // The expected list mixes strings and doubles. The budget 20 comes back as 20.0 and the
        // three hours as 3.0, and asList equality needs those exact boxed types.
        assertEquals(asList("2", DEVELOPER, "1", "4", 20.0, 3.0), asList(task.getStatusId(), task.getHandlerUserId(), task.getResolutionId(),
                task.getPriorityId(), task.getBudget(), actualTime(NEXT_RELEASE)));
        MessageBean m = service.getMessageList(dev, NEXT_RELEASE)[0];
        assertEquals(asList(id, "1", "Taking it", 3.0, DEVELOPER), asList(m.getId(), m.getMstatusId(), m.getText(), m.getHrs(), m.getSubmitterId()));

        // a filter of root's messages finds none of the developer's
        installation.sql("INSERT INTO gr_filter (filter_id, filter_name, filter_task, filter_owner, filter_priv) VALUES ('byroot', 'By root', ?, ?, 1)",
                SAMPLE_PROJECT, DEVELOPER);
        // The fvalue row ties the submitter key to user "1", so the filter passes only messages
        // submitted by that user. The developer's message fails it, and the filtered list comes
        // back null rather than empty.
        installation.sql("INSERT INTO gr_fvalue (fvalue_id, fvalue_filter, fvalue_key, fvalue_value) VALUES ('r1', 'byroot', 'submitter', '1')");
        assertNull(service.getMessageListFiltered(dev, NEXT_RELEASE, "byroot"));
        // The "bugs" filter is not inserted here, so it comes with the sample data; it lets the
        // one message through.
        assertEquals(1, service.getMessageListFiltered(dev, NEXT_RELEASE, "bugs").length);

        // an import by text values: an unknown handler is reported and the message still made, for the handler role
        service.setMessageErrors(new ArrayList<Integer>());
        // "nobody" is the unknown handler behind the error. The 2 is the message's hours, which
        // the next assertion sees added to the earlier 3.
        String imported = service.importMessage(dev, "#5", "Comment", "From the old tracker", 2, "nobody", "Manager", "", "Blocker", -1, -1,
                "Developer", -1, new String[0], new String[0]);
        // The list given just before collects the codes the import reports; the single 301 stands
        // for the unknown handler, and the message is still created.
        assertEquals(asList(301), service.getMessageErrors());
        // The imported message sits second, with type 2 and handler group 1. The task's priority
        // becomes 6, and the hours total 5.0: 3 from the accept plus 2 from the import.
        assertEquals(asList(imported, "2", "1", "6", 5.0), asList(service.getMessageList(dev, NEXT_RELEASE)[1].getId(),
                service.getMessageList(dev, NEXT_RELEASE)[1].getMstatusId(), service.getMessageList(dev, NEXT_RELEASE)[1].getHandlerGroupId(),
                new Task().findTaskByNumber(dev, "5").getPriorityId(), actualTime(NEXT_RELEASE)));

        // the index follows the task's messages
        assertEquals(NEXT_RELEASE, new Task().getTaskListByQuery(dev, "taking")[0].getTask().getId());
        service.deleteMessage(dev, id);
        assertEquals(1, service.getMessageList(dev, NEXT_RELEASE).length);
        assertEquals(0, new Task().getTaskListByQuery(dev, "taking").length);
        try {
            // ROOT_TASK lies outside the developer's ACL, so createMessage throws UserException.
            service.createMessage(dev, ROOT_TASK, "2", "Not mine", -1, "", "", "", "", -1, -1, false);
            fail("the developer wrote on the root task");
        } catch (UserException expected) {
            // the ACL grants him the sample project only
        }
    }

    /**
     * A message type moves the task along its transition from the task's state only; one without
     * transitions leaves the state; a finishing state closes the task and leaving it reopens it.
     */
    @Test
    public void messageTypeTransition() throws Exception {
        Message service = new Message();
        Task tasks = new Task();
        String dev = session(DEVELOPER);
        try {
            service.createMessage(dev, USER_GUIDE, "5", "Close an open task", -1, "", "", "", "", -1, -1, false);
            fail("Close was allowed from Open");
        } catch (UserException expected) {
            // Close starts from Resolved or Suspended
        }
        // Each pair holds the message type sent and the status expected afterwards. The order 2,
        // 3, 5, 6 makes type 5 set the close date and type 6 clear it again, which the assertion
        // checks on every step.
        String[][] steps = {{"2", "2"}, {"3", "3"}, {"5", "5"}, {"6", "6"}};
        for (String[] step : steps) {
            service.createMessage(dev, USER_GUIDE, step[0], "Step", -1, "", "", "", "", -1, -1, false);
            // USER_GUIDE is task number 3, so each lookup reads the state the last message left.
            TaskBean task = tasks.findTaskByNumber(dev, "3");
            assertEquals(step[1], task.getStatusId());
            assertEquals(step[1].equals("5"), task.getCloseDate() != null);
        }
        assertNotNull(tasks.findTaskByNumber(dev, "3").getHandlerUserId());
    }

    /**
     * Creates one attachment each on a task, a message and a user. The three id arguments come in
     * the order task, user, message, and each call fills just one of them. The attachments are
     * then read back, renamed, refused on a foreign task and deleted.
     */
    @Test
    public void attachmentService() throws Exception {
        Attachment service = new Attachment();
        String dev = session(DEVELOPER);
        // The content "one" is read back after the rename, which shows that updateAttachment keeps
        // the bytes.
        service.createAttachment(dev, LOGIN_BUG, "", "", "log.txt", "The server's log", "one".getBytes("UTF-8"));
        String message = new Message().createMessage(dev, LOGIN_BUG, "2", "Screenshot attached", -1, "", "", "", "", -1, -1, false);
        service.createAttachment(dev, "", "", message, "screen.png", "", new byte[]{1, 2});
        service.createAttachment(dev, "", DEVELOPER, "", "photo.jpg", "Me", new byte[]{3});
        TaskAttachmentBean log = service.getTaskAttachmentList(dev, LOGIN_BUG)[0];
        assertEquals(asList("log.txt", "The server's log", LOGIN_BUG), asList(log.getName(), log.getDescription(), log.getTaskId()));
        assertEquals(asList("screen.png", message), asList(service.getMessageAttachments(dev, message)[0].getName(),
                service.getMessageAttachments(dev, message)[0].getMessageId()));
        UserAttachmentBean photo = service.getUserAttachmentList(dev, DEVELOPER)[0];
        assertEquals(asList("photo.jpg", DEVELOPER), asList(photo.getName(), photo.getUserId()));
        // getAttachment returns the stored content by attachment id, here the single byte 3.
        assertArrayEquals(new byte[]{3}, service.getAttachment(dev, photo.getId()));

        service.updateAttachment(dev, log.getId(), "trace.txt", "Renamed");
        assertEquals("trace.txt", service.getTaskAttachmentList(dev, LOGIN_BUG)[0].getName());
        assertEquals("one", new String(service.getAttachment(dev, log.getId()), "UTF-8"));
        try {
            service.createAttachment(dev, ROOT_TASK, "", "", "x.txt", "", new byte[0]);
            fail("the developer attached to the root task");
        } catch (UserException expected) {
            // the ACL grants him the sample project only
        }
        // After the delete the flag turns true and the task's list comes back null rather than
        // empty.
        assertFalse(service.getAttachmentIsDeleted(dev, log.getId()));
        service.deleteAttachment(dev, log.getId());
        assertTrue(service.getAttachmentIsDeleted(dev, log.getId()));
        assertNull(service.getTaskAttachmentList(dev, LOGIN_BUG));
    }

    /**
     * A file stored again under the same name replaces the attachment's content and keeps the
     * earlier file beside it, named with its time.
     */
    @Test
    public void versionedAttachments() throws Exception {
        Attachment service = new Attachment();
        String dev = session(DEVELOPER);
        service.createAttachment(dev, SAMPLE_PROJECT, "", "", "plan.txt", "First", "v1".getBytes("UTF-8"));
        service.createAttachment(dev, SAMPLE_PROJECT, "", "", "plan.txt", "Second", "v2".getBytes("UTF-8"));
        // The second create under the same name leaves a single attachment, now described "Second"
        // and holding "v2".
        TaskAttachmentBean[] list = service.getTaskAttachmentList(dev, SAMPLE_PROJECT);
        assertEquals(asList(1, "Second", "v2"), asList(list.length, list[0].getDescription(),
                new String(service.getAttachment(dev, list[0].getId()), "UTF-8")));
        // Files lie in the upload folder under task/<task id>. Sorting puts plan.txt before its
        // timed copy, because a name that is a prefix of another sorts first.
        File[] files = new File(Config.getProperty("vallalio.uploadDir"), "task/" + SAMPLE_PROJECT).listFiles();
        Arrays.sort(files);
        assertEquals(2, files.length);
        assertTrue(files[1].getName(), files[1].getName().matches("plan\\.txt\\.\\d{17}"));
        // The timed copy keeps the first content, "v1".
        assertEquals("v1", new String(Files.readAllBytes(files[1].toPath()), "UTF-8"));
    }

    /**
     * The developer's tasks (the sample project and the three below it) in each format of the
     * export service: each parses as its format says and holds them; a task the ACL does not
     * grant is refused.
     */
    @Test
    public void exportFormats() throws Exception {
        Export service = new Export();
        String dev = session(DEVELOPER);
        // The "all" filter has no fvalue rows and is owned by the developer on SAMPLE_PROJECT.
        // Every export below uses it.
        installation.sql("INSERT INTO gr_filter (filter_id, filter_name, filter_task, filter_owner, filter_priv) VALUES ('all', 'All', ?, ?, 1)",
                SAMPLE_PROJECT, DEVELOPER);
        String xml = service.exportXML(dev, "", "all", "ISO-8859-1");
        // The encoding name passed in is written into the XML declaration.
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\""));
        assertEquals("2 3 4 5", numbers(parse(xml).getElementsByTagName("task")));
        // getElementsByTagName on an element returns all of its descendants, not only its
        // children. So "3 4 5" means that tasks 3 to 5 are nested somewhere under task 2.
        Element tree = (Element) parse(service.generateXMLTree(dev, "", "all", "UTF-8")).getElementsByTagName("task").item(0);
        assertEquals(asList("2", "3 4 5"), asList(tree.getAttribute("number"), numbers(tree.getElementsByTagName("task"))));
        // With SAMPLE_PROJECT given, the CSV has four CRLF-separated lines: the header and three
        // task rows, the first of them for task 3.
        String[] csv = service.exportCSV(dev, SAMPLE_PROJECT, "all", ";", "UTF-8").split("\r\n");
        assertEquals(asList(4, "Number;Name;Category;Status;Priority;Submit date", "3", "Write the user guide"),
                asList(csv.length, csv[0], csv[1].split(";")[0], csv[1].split(";")[1]));
        String[] mpx = service.generateMPX(dev, "", "all", "UTF-8").split("\r\n");
        assertEquals(asList("MPX,VallaLio,4.0,ANSI", "70,2,\"Sample project\",1", "70,3,\"Write the user guide\",2"),
                asList(mpx[0], mpx[3], mpx[4]));
        // The RSS feed has one item per task, four in all; the Klip document below holds the same
        // four.
        assertEquals(4, parse(service.generateRSS(dev, "", "all", "UTF-8")).getElementsByTagName("item").getLength());
        Document klip = parse(service.generateKlip(dev, "", "all", "UTF-8"));
        assertEquals(asList("klip", 4), asList(klip.getDocumentElement().getTagName(), klip.getElementsByTagName("item").getLength()));
        try {
            service.exportXML(dev, ROOT_TASK, "all", "UTF-8");
            fail("the developer exported the root task");
        } catch (UserException expected) {
            // the ACL grants him the sample project only
        }
    }

    @Test
    public void reportService() throws Exception {
        Report service = new Report();
        String dev = session(DEVELOPER);
        // Arguments are name, type, private flag, filter and task. updateReport below takes name,
        // private flag, type and filter instead.
        service.createReport(dev, "Bugs as CSV", "CSV", true, "bugs", SAMPLE_PROJECT);
        ReportBean report = service.getReportList(dev, SAMPLE_PROJECT)[0];
        assertEquals(asList("Bugs as CSV", "CSV", true, "bugs"), asList(report.getName(), report.getRtypeId(), report.isPriv(),
                report.getFilterId()));
        assertNull(service.getReportList(dev, USER_GUIDE));
        // The list for USER_GUIDE alone is null, yet the full list from USER_GUIDE finds the
        // report saved on SAMPLE_PROJECT, which lies above it in the export tree.
        assertEquals(report.getId(), service.getAllReportList(dev, USER_GUIDE)[0].getId());

        service.updateReport(dev, report.getId(), "Bugs", false, "XML", "bugs");
        service.saveReportParams(dev, report.getId(), "landscape");
        // Root reads the list here, after the update has made the report no longer private.
        report = service.getReportList(session("1"), SAMPLE_PROJECT)[0];
        assertEquals(asList("Bugs", "XML", false, "landscape"), asList(report.getName(), report.getRtypeId(), report.isPriv(),
                report.getParams()));
        // the report's filter (bugs), in its type; then with the tasks' category given instead
        ReportDataBean data = service.generateReport(dev, report.getId(), "", false, "", null, false, "UTF-8", null);
        assertEquals(asList(data.getData().length, "4"), asList(data.getSize(),
                numbers(parse(new String(data.getData(), "UTF-8")).getElementsByTagName("task"))));
        TaskFvalueBean tasks = new TaskFvalueBean();
        tasks.setValues(new PairBean[]{new PairBean("category", "3")});
        // Given the type CSV and category 3 as a task value, the result has three lines: a header
        // and two rows.
        data = service.generateReport(dev, report.getId(), SAMPLE_PROJECT, false, "CSV", ";", false, "UTF-8", tasks);
        assertEquals(3, new String(data.getData(), "UTF-8").split("\r\n").length);
        try {
            service.updateReport(session("1"), report.getId(), "Mine", true, "XML", "bugs");
            fail("root changed the developer's report");
        } catch (UserException expected) {
            // only its owner does
        }
        try {
            service.createReport(dev, "All", "XML", false, "bugs", ROOT_TASK);
            fail("the developer saved a report on the root task");
        } catch (UserException expected) {
            // the ACL grants him the sample project only
        }
        // Once deleted, the report leaves the list, which comes back null.
        service.deleteReport(dev, report.getId());
        assertNull(service.getReportList(dev, SAMPLE_PROJECT));
    }

    private static Document parse(String xml) throws Exception {
        // Reading through a StringReader parses characters that are already decoded, so the
        // encoding named in the XML declaration is not applied again.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
    }

    /**
     * @return the number attributes of the elements, space-separated
     */
    private static String numbers(NodeList tasks) {
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < tasks.getLength(); i++) {
            // A space goes before every number but the first, so tasks 3, 4 and 5 give "3 4 5",
            // and an empty list gives "".
            numbers.append(i > 0 ? " " : "").append(((Element) tasks.item(i)).getAttribute("number"));
        }
        return numbers.toString();
    }

    private static Double actualTime(String taskId) throws Exception {
        // The task must exist, because the row is read without checking next(). A NULL value in
        // the column reads as 0.0 under JDBC getDouble.
        try (Connection c = installation.connect(); PreparedStatement ps = c.prepareStatement("SELECT task_abudget FROM gr_task WHERE task_id = ?")) {
            ps.setString(1, taskId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return rs.getDouble(1);
        }
    }
}
