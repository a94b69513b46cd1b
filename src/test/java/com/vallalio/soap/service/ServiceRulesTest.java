/*
 * Checks the rules behind the task web service on one sample installation built for the whole
 * class. That installation adds a tester user whose role gets the next release through an ACL
 * entry, and it turns the audit trail on for category 1. Before each test the installation is
 * started. The test opens sessions, calls a Task service and compares task ids or rows read
 * straight from the database, and afterwards the kernel is reset. Helpers turn key/value pairs
 * into filter beans, reduce result beans to id lists and expect UserException from refused calls.
 */
package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.LOGIN_BUG;
import static com.vallalio.soap.service.ServiceInstallation.NEXT_RELEASE;
import static com.vallalio.soap.service.ServiceInstallation.ROOT_TASK;
import static com.vallalio.soap.service.ServiceInstallation.SAMPLE_PROJECT;
import static com.vallalio.soap.service.ServiceInstallation.USER_GUIDE;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.app.csv.CSVImport;
import com.vallalio.app.session.SessionContext;
import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.soap.bean.PairBean;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.soap.bean.TaskExtendedBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.soap.bean.TaskSliderBean;
import com.vallalio.soap.service.task.Task;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules the task services rest on: the ACL, filter values, paging and order, the lookups of
 * an import, and what an edit checks and records.
 */
public class ServiceRulesTest {

    /**
     * The status id that the tester user and the 'testers' user source share, which is how the ACL
     * entry reaches the user.
     */
    private static final String TESTER_ROLE = "40289689fc796a4f00fc796dceee0205";

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    /**
     * Built once in createDatabase and started before each test.
     */
    private static ServiceInstallation installation;

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Task
     * service.
     */
    private final Task service = new Task();

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new ServiceInstallation(FOLDER.getRoot());
        // testers are granted the next release through their role
        installation.sql("INSERT INTO gr_user (user_id, user_login, user_name, user_active, user_prstatus) VALUES ('tester', 'tester', 'Tester', 1, ?)",
                TESTER_ROLE);
        installation.sql("INSERT INTO gr_usersource (usersource_id, usersource_prstatus) VALUES ('testers', ?)", TESTER_ROLE);
        // The ACL grants NEXT_RELEASE to the 'testers' user source, which matches by role rather
        // than by user.
        installation.sql("INSERT INTO gr_acl (acl_id, acl_task, acl_usersource, acl_owner, acl_override) VALUES ('testers', ?, 'testers', '1', 0)",
                NEXT_RELEASE);
        // edits of projects are logged as comments
        installation.sql("UPDATE gr_category SET category_preferences = 'auditTrail=2' WHERE category_id = '1'");
    }

    @Before
    public void start() throws Exception {
        installation.start();
    }

    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }

    @Test
    public void theAclGrantsATaskWithItsSubtasksToAUserOrHisRole() throws Exception {
        String dev = session(DEVELOPER);
        String tester = session("tester");
        // With an empty task id and page 1, the list holds what the session may see. The developer
        // sees the sample project and three tasks under it, and the tester sees only the next
        // release that his role is granted.
        assertEquals(asList(SAMPLE_PROJECT, USER_GUIDE, LOGIN_BUG, NEXT_RELEASE), ids(service.getTaskList(dev, "", null, false, 1, null)));
        assertEquals(asList(NEXT_RELEASE), ids(service.getTaskList(tester, "", null, false, 1, null)));
        assertEquals(asList(NEXT_RELEASE), ids(service.getChildrenTasks(tester, "")));
        assertEquals(asList(SAMPLE_PROJECT), ids(service.getTaskListByQuery(dev, "project*")));
        // '#1' is the root task, which the developer's ACL does not cover, so quick go finds
        // nothing.
        assertNull(service.findTaskIdByQuickGo(dev, "#1"));
        assertEquals(asList(SAMPLE_PROJECT), ids(service.getTaskChain(dev, "", SAMPLE_PROJECT)));
        assertEquals(asList(false, true), asList(service.allowedByACL(tester, USER_GUIDE), service.allowedByACL(tester, NEXT_RELEASE)));
        // refused: what the ACL does not grant, and another user's private filter
        assertRefused(() -> service.findTaskByNumber(tester, "3"));
        assertRefused(() -> service.getChildrenTasks(dev, ROOT_TASK));
        // The developer may not create a project under the root task.
        assertRefused(() -> service.createTask(dev, "1", "", "Mine", "", -1, -1, "", ROOT_TASK, "", "", null, null));
        assertRefused(() -> {
            service.pasteTasks(tester, NEXT_RELEASE, USER_GUIDE, "MOVE");
            return null;
        });
        assertRefused(() -> {
            service.deleteTask(tester, LOGIN_BUG);
            return null;
        });
        // 'bugs' is the developer's private filter, so the tester may not use it even on a task he
        // can see.
        assertRefused(() -> service.getTaskListForFilter(tester, NEXT_RELEASE, "bugs", false, 1, null));
    }

    @Test
    public void aTaskPassesAFilterWhenItMatchesOneValueOfEachField() throws Exception {
        String dev = session(DEVELOPER);
        // Values of one key are alternatives, and every key must match. For example, status 1 or 3
        // keeps the login bug and the next release, and adding category 3 keeps only the next
        // release. An empty value does not narrow the list.
        assertEquals(asList(USER_GUIDE, NEXT_RELEASE), filter(dev, false, "category", "3"));
        assertEquals(asList(LOGIN_BUG, NEXT_RELEASE), filter(dev, false, "status", "1", "status", "3", "category", ""));
        assertEquals(asList(NEXT_RELEASE), filter(dev, false, "status", "1", "category", "3"));
        assertEquals(asList(USER_GUIDE, LOGIN_BUG), filter(dev, false, "handler", DEVELOPER));
        assertEquals(asList(USER_GUIDE), filter(dev, false, "name", "USER g"));
        // custom fields count where the list is asked for with them
        assertEquals(asList(USER_GUIDE), filter(dev, true, "udf:Related", "#5"));
        assertEquals(asList(USER_GUIDE, LOGIN_BUG, NEXT_RELEASE), filter(dev, false, "udf:Related", "#5"));
    }

    @Test
    public void aListIsPagedAndOrdered() throws Exception {
        String dev = session(DEVELOPER);
        TaskFvalueBean two = fvalue("pageSize", "2");
        // Page 0 comes back as page 1. With three tasks and a page size of 2 there are 2 pages,
        // and sorting by status puts the next release first.
        TaskSliderBean page = service.getTaskList(dev, SAMPLE_PROJECT, two, false, 0, new ArrayList<String>(asList("status")));
        // New, Open, Resolved
        assertEquals(asList(1, 2, 2, NEXT_RELEASE, USER_GUIDE), asList(page.getPage(), page.getPageSize(), page.getPagesCount(),
                page.getTasks()[0].getId(), page.getTasks()[1].getId()));
        // Page 9 is clamped to the last page, 2. In descending number order that page holds the
        // one remaining task, the user guide.
        page = service.getTaskList(dev, SAMPLE_PROJECT, two, false, 9, new ArrayList<String>(asList("-number")));
        assertEquals(asList(2, asList("-number"), asList(USER_GUIDE)), asList(page.getPage(), asList(page.getSortOrder()), ids(page)));
        page = service.getTaskList(dev, LOGIN_BUG, null, false, 1, null);
        // A task without subtasks gives page 1, 0 pages and null tasks, which the ids helper turns
        // into an empty list.
        assertEquals(asList(1, 0, null), asList(page.getPage(), page.getPagesCount(), page.getTasks()));
        // An unknown sort key is refused instead of ignored.
        assertRefused(() -> service.getTaskList(dev, SAMPLE_PROJECT, null, false, 1, new ArrayList<String>(asList("colour"))));
    }

    @Test
    public void anImportLooksNamesUpWhereTheyMayBeUsed() throws Exception {
        String dev = session(DEVELOPER);
        SessionContext sc = SessionManager.getInstance().getSessionContext(dev);
        // a project holds bugs, a bug holds nothing; a new task without parent goes under the root, a project
        assertEquals(asList("2", null, "1"), asList(CSVImport.findCategoryIdByName(sc, "Bug", SAMPLE_PROJECT),
                CSVImport.findCategoryIdByName(sc, "Bug", LOGIN_BUG), CSVImport.findCategoryIdByName(sc, "Project", null)));
        assertEquals(asList("4", "3", "2", null), asList(CSVImport.findPriorityIdByNameInCategory("Major", "2"),
                CSVImport.findStateIdByNameInCategory("Resolved", "2"), CSVImport.findTaskResolutionIdByNameInCategory("Fixed", "2"),
                CSVImport.findPriorityIdByNameInCategory("", "2")));
        // A number is found only in '#4' form, so "1" yields null, and no task is named
        // 'Projects'.
        assertEquals(asList(DEVELOPER, DEVELOPER, "2", LOGIN_BUG, null, null), asList(CSVImport.findUserIdByLogin(sc, "developer"),
                CSVImport.findUserIdByName(sc, "Developer"), CSVImport.findUserStatusIdByName(sc, "Developer"),
                CSVImport.findTaskIdByNumber(sc, "#4"), CSVImport.findTaskIdByNumber(sc, "1"), CSVImport.findTaskIdByName(sc, "Projects")));
        // what the import cannot find is reported, and nothing is made
        assertNull(service.importTask(dev, "", "Bad", "", "", -1, -1, "Huge", "#99", "nobody", null, "Bug", "ghost", -1, -1, -1,
                "Nope", "Gone", null, null));
        assertEquals(asList(103, 102, 107, 104, 105, 106), service.getTaskErrors());
        assertNull(service.importTask(dev, "99", "Bad", "", "", -1, -1, "", "", "", null, "", "", -1, -1, -1, "", "", null, null));
        assertEquals(asList(103), service.getTaskErrors());
        // The count confirms that neither failed import created a row.
        assertEquals(Collections.singletonList("0"), select("SELECT COUNT(*) FROM gr_task WHERE task_name = 'Bad'"));
    }

    @Test
    public void anEditKeepsTheTreeAndTheCategoriesInOrderAndLogsWhatItChanges() throws Exception {
        String root = session("1");
        StringBuilder text = new StringBuilder();
        // Builds a description longer than 4500 characters. After it is shortened, gr_longtext
        // must be empty again.
        while (text.length() < 4500) {
            text.append("A long plan, line ").append(text.length()).append(".\n");
        }
        String project = service.createTask(root, "1", "", "Audit", "Plans.", -1, -1, "", ROOT_TASK, "", "", null, null);
        String task = service.createTask(root, "3", "", "Long", text.toString(), -1, -1, "", project, "", "", null, null);
        assertEquals(text.toString(), service.findTaskByName(root, "Long").getDescription());
        service.updateTask(root, task, "", "Long", "Short now.", -1, -1, "", "", "", "", false, null, null);
        assertEquals("Short now.", service.findTaskByName(root, "Long").getDescription());
        assertEquals(Collections.singletonList("0"), select("SELECT COUNT(*) FROM gr_longtext"));
        // Even root may not put a project under a bug.
        assertRefused(() -> service.createTask(root, "1", "", "Nested", "", -1, -1, "", LOGIN_BUG, "", "", null, null));
        assertRefused(() -> {
            // Moving the new project onto the root task is refused.
            service.pasteTasks(root, project, ROOT_TASK, "MOVE");
            return null;
        });
        // the project category logs an edit as a comment of the changes; the task category does not
        service.updateTask(root, project, "AU", "Audited", "Plans.", 4, -1, "", "", "1", "", false, null, null);
        List<String> log = select("SELECT message_description FROM gr_message WHERE message_task IN ('" + project + "', '" + task + "')");
        assertEquals(1, log.size());
        assertTrue(log.get(0), log.get(0).contains("<td>Audit</td><td>Audited</td>") && log.get(0).contains("<td></td><td>4</td>"));
    }

    private List<String> filter(String session, boolean withUdf, String... pairs) throws Exception {
        return ids(service.getTaskList(session, SAMPLE_PROJECT, fvalue(pairs), withUdf, 1, null));
    }

    /**
     * Takes pairs two at a time, so an odd trailing element is dropped. Repeated keys stay
     * separate pairs: ("status","1","status","3") gives two beans.
     */
    private static TaskFvalueBean fvalue(String... pairs) {
        PairBean[] values = new PairBean[pairs.length / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = new PairBean(pairs[2 * i], pairs[2 * i + 1]);
        }
        TaskFvalueBean bean = new TaskFvalueBean();
        bean.setValues(values);
        return bean;
    }

    /**
     * Only UserException counts as a refusal. Other exceptions propagate, and the AssertionError
     * from fail is an Error, so it is not caught here.
     */
    private static void assertRefused(Callable<?> call) throws Exception {
        try {
            call.call();
            fail("not refused");
        } catch (UserException expected) {
            // refused
        }
    }

    /**
     * A null task array, as on a page with no tasks, becomes an empty list.
     */
    private static List<String> ids(TaskSliderBean page) {
        return page.getTasks() != null ? ids(page.getTasks()) : Collections.<String>emptyList();
    }

    /**
     * Lists asked for with custom fields hold TaskExtendedBean, whose id sits in its task. Any
     * other element type fails the cast.
     */
    private static List<String> ids(Object[] tasks) {
        List<String> ids = new ArrayList<String>();
        for (Object task : tasks) {
            ids.add(task instanceof TaskBean ? ((TaskBean) task).getId() : ((TaskExtendedBean) task).getTask().getId());
        }
        return ids;
    }

    /**
     * Returns the first column of every row as a string. The try block closes the result set, the
     * statement and the connection in that reverse order.
     */
    private static List<String> select(String sql) throws Exception {
        List<String> rows = new ArrayList<String>();
        try (Connection c = installation.connect(); Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) {
                rows.add(rs.getString(1));
            }
        }
        return rows;
    }
}
