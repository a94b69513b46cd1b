/*
 * Calls the Task, Step, Constants, Index and User service classes directly, without HTTP, against
 * the sample data, using sessions from ServiceInstallation.session. taskService runs its steps in
 * order on shared data: it creates task #6, updates it, copies it to #7, moves it, imports #8 and
 * deletes #6. Each later assertion depends on the steps before it. Two helpers, udfValues and ids,
 * turn the returned beans into maps and id lists so results can be compared in one assertEquals.
 */
package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.LOGIN_BUG;
import static com.vallalio.soap.service.ServiceInstallation.NEXT_RELEASE;
import static com.vallalio.soap.service.ServiceInstallation.SAMPLE_PROJECT;
import static com.vallalio.soap.service.ServiceInstallation.USER_GUIDE;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.LicenseException;
import com.vallalio.exception.UserException;
import com.vallalio.soap.bean.MstatusBean;
import com.vallalio.soap.bean.PairBean;
import com.vallalio.soap.bean.PrstatusBean;
import com.vallalio.soap.bean.TaskBean;
import com.vallalio.soap.bean.TaskExtendedBean;
import com.vallalio.soap.bean.TaskFvalueBean;
import com.vallalio.soap.bean.TaskReferenceBean;
import com.vallalio.soap.bean.UdfValueBean;
import com.vallalio.soap.bean.UserBean;
import com.vallalio.soap.bean.UserReferenceBean;
import com.vallalio.soap.service.constants.Constants;
import com.vallalio.soap.service.index.Index;
import com.vallalio.soap.service.step.Step;
import com.vallalio.soap.service.task.Task;
import com.vallalio.soap.service.user.User;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.jws.WebParam;

import org.junit.Test;

/**
 * The web services of tasks, workflow steps, field lists and references, and the login, each
 * through its class on the sample data, with sessions made as the login makes them.
 */
public class ServicesTest extends ServiceFixture {

    @Test
    public void taskService() throws Exception {
        Task service = new Task();
        String dev = session(DEVELOPER);
        // Custom fields go in as two parallel arrays of names and values, so "Related" gets "#3"
        // and "Reviewer" gets "root".
        String id = service.createTaskStatus(dev, "2", "", "Editor shows an error on save & exit", "Saving a page crashes the editor.", 8, -1,
                "4", SAMPLE_PROJECT, DEVELOPER, "", new String[]{"Version", "Related", "Reviewer"}, new String[]{"1.0", "#3", "root"}, "2");
        // The new task is number 6, and the lookup accepts the number with a leading "#".
        TaskBean bug = service.findTaskByNumber(dev, "#6");
        // The name comes back with the ampersand escaped as "&amp;", and the budget of 8 comes
        // back as the double 8.0.
        assertEquals(asList(id, "Editor shows an error on save &amp; exit", "2", "2", "4", DEVELOPER, DEVELOPER, SAMPLE_PROJECT, 8.0),
                asList(bug.getId(), bug.getName(), bug.getCategoryId(), bug.getStatusId(), bug.getPriorityId(), bug.getHandlerUserId(),
                        bug.getSubmitterId(), bug.getParentId(), bug.getBudget()));
        // The Reviewer field, given as the login "root", reads back as "Administrator". The
        // TreeMap in udfValues keeps the captions sorted, so the toString order is fixed.
        assertEquals("{Related=#3, Reviewer=Administrator, Version=1.0}", udfValues(service, dev, "crashes", id).toString());

        // a role handles it now; the field not given keeps its value
        service.updateTask(dev, id, "CRASH", "Editor shows an error on save", "Saving crashes the editor.", -1, -1, "5", "", "", "2", false,
                new String[]{"Version"}, new String[]{"1.1"});
        bug = service.findTaskByName(dev, "Editor shows an error on save");
        // After the update the user handler is null and the group "2" handles the task, and the -1
        // budget leaves getBudget() null.
        assertEquals(asList("CRASH", "5", null, "2", null), asList(bug.getShortname(), bug.getPriorityId(), bug.getHandlerUserId(),
                bug.getHandlerGroupId(), bug.getBudget()));
        assertEquals("{Related=#3, Reviewer=Administrator, Version=1.1}", udfValues(service, dev, "crashes", id).toString());
        // Quick-go finds the task both by its shortname, given in lower case, and by its number
        // without a "#".
        assertEquals(asList(id, id), asList(service.findTaskIdByQuickGo(dev, "crash"), service.findTaskIdByQuickGo(dev, "6")));

        // With an empty parent the developer sees only the sample project at the top.
        assertEquals(asList(SAMPLE_PROJECT), ids(service.getProjectChildren(dev, "")));
        // The new task comes last, after the three sample tasks.
        assertEquals(asList(USER_GUIDE, LOGIN_BUG, NEXT_RELEASE, id), ids(service.getChildrenTasks(dev, SAMPLE_PROJECT)));
        assertEquals(asList(SAMPLE_PROJECT, id), ids(service.getTaskChain(dev, SAMPLE_PROJECT, id)));
        // the developer's filter of bugs, newest first; then by name, two on a page
        assertEquals(asList(id, LOGIN_BUG), ids(service.getTaskListForFilter(dev, SAMPLE_PROJECT, "bugs", false, 1, null).getTasks()));
        TaskFvalueBean twoOnAPage = new TaskFvalueBean();
        twoOnAPage.setValues(new PairBean[]{new PairBean("pageSize", "2")});
        // With two tasks on a page sorted by name, page 2 holds the third and fourth of the four
        // children.
        assertEquals(asList(NEXT_RELEASE, USER_GUIDE), ids(service.getTaskList(dev, SAMPLE_PROJECT, twoOnAPage, false, 2,
                new ArrayList<String>(asList("name"))).getTasks()));
        assertEquals(asList(id), ids(service.findSimilar(dev, LOGIN_BUG).getTasks()));

        service.pasteTasks(dev, USER_GUIDE, id, "COPY");
        TaskBean copy = service.getChildrenTasks(dev, USER_GUIDE)[0];
        // The copy gets the next free number, 7, and keeps the updated name.
        assertEquals(asList("7", bug.getName()), asList(copy.getNumber(), copy.getName()));
        service.pasteTasks(dev, NEXT_RELEASE, id, "MOVE");
        // After the move, the chain from the project passes through NEXT_RELEASE.
        assertEquals(asList(SAMPLE_PROJECT, NEXT_RELEASE, id), ids(service.getTaskChain(dev, SAMPLE_PROJECT, id)));

        // importTask takes names rather than ids. Priority "Major", category "Task", submitter
        // "Administrator" and status "New" resolve to the ids "4", "3", "1" and "1" checked below.
        String imported = service.importTask(dev, "", "Imported task", "", "From the old tracker", 3, -1, "Major", "Sample project",
                "developer", null, "Task", "Administrator", -1, -1, -1, "", "New", new String[]{"Version"}, new String[]{"0.9"});
        TaskBean task = service.findTaskByNumber(dev, imported);
        assertEquals(asList("8", "3", "1", "4", "1", DEVELOPER), asList(imported, task.getCategoryId(), task.getStatusId(),
                task.getPriorityId(), task.getSubmitterId(), task.getHandlerUserId()));
        // Importing with an existing number updates that task and returns the same number; empty
        // strings, -1 values and null arrays leave the other fields alone.
        assertEquals("8", service.importTask(dev, "8", "Imported and renamed", "", "", -1, -1, "", "", "", null, "", "", -1, -1, -1, "", "",
                null, null));
        assertEquals("Imported and renamed", service.findTaskByNumber(dev, "8").getName());
        // Category "Epic" makes the import return null instead of a number.
        assertNull(service.importTask(dev, "", "An epic", "", "", -1, -1, "", "Sample project", "", null, "Epic", "", -1, -1, -1, "", "",
                null, null));
        // The rejected import records the code 101 in getTaskErrors().
        assertEquals(asList(101), service.getTaskErrors());

        try {
            // Number "1" without "#" is accepted too; the refusal comes as a UserException, not a
            // null.
            service.findTaskByNumber(dev, "1");
            fail("the developer had the root task");
        } catch (UserException expected) {
            // the ACL grants him the sample project only
        }
        service.deleteTask(dev, id);
        // A deleted task's number gives null rather than an exception.
        assertNull(service.findTaskByNumber(dev, "6"));
        // The copy, number 7, still matches the search after its source was deleted.
        assertEquals("7", service.getTaskListByQuery(dev, "crashes")[0].getTask().getNumber());
    }

    @Test
    public void stepService() throws Exception {
        Step step = new Step();
        String dev = session(DEVELOPER);
        // the user guide is open: it may be resolved or suspended, and commented on
        List<String> names = new ArrayList<String>();
        for (MstatusBean mstatus : step.getAvailableMstatusList(dev, USER_GUIDE)) {
            names.add(mstatus.getName());
        }
        assertEquals(asList("Comment", "Resolve", "Suspend"), names);
        names.clear();
        for (UserBean user : step.getTaskEditHandlerList(dev, USER_GUIDE)) {
            names.add(user.getLogin());
        }
        for (PrstatusBean role : step.getTaskEditGroupHandlerList(dev, USER_GUIDE, "3")) {
            names.add(role.getName());
        }
        // The users come first, then the roles for "3", each in the order the service returns
        // them.
        assertEquals(asList("root", "developer", "Administrator", "Developer"), names);
        // The next status depends on the id passed in: "3" leads to Resolved and "2" to Open.
        assertEquals(asList("Resolved", "Open"), asList(step.getNextStatus(dev, USER_GUIDE, "3").getName(),
                step.getNextStatus(dev, USER_GUIDE, "2").getName()));
    }

    @Test
    public void constantsService() throws Exception {
        Constants constants = new Constants();
        // the task fields are what importTask takes
        List<String> parameters = new ArrayList<String>();
        // Reflection needs the exact parameter types, so this list must change whenever
        // importTask's signature does.
        Method importTask = Task.class.getMethod("importTask", String.class, String.class, String.class, String.class, String.class,
                long.class, long.class, String.class, String.class, String.class, String.class, String.class, String.class, long.class,
                long.class, long.class, String.class, String.class, String[].class, String[].class);
        for (Annotation[] annotations : importTask.getParameterAnnotations()) {
            // Assumes the @WebParam is the first annotation on each parameter; any other
            // annotation placed first would make the cast fail.
            String name = ((WebParam) annotations[0]).name();
            if (name.startsWith("task") && !name.startsWith("taskUDF")) {
                // Strips the "task" prefix and lowercases the next letter, so a parameter named
                // taskName would give "name".
                parameters.add(Character.toLowerCase(name.charAt(4)) + name.substring(5));
            }
        }
        // The comparison is ordered, so the field list must follow importTask's parameter order.
        assertEquals(parameters, asList(constants.getTaskFieldsList()));
        assertEquals("login", constants.getUserFieldsList()[0]);
        assertEquals("task", constants.getMessageFieldsList()[0]);
    }

    @Test
    public void indexService() throws Exception {
        Index index = new Index();
        String dev = session(DEVELOPER);
        // the guide also refers to the root task, which the developer may not have
        TaskReferenceBean[] tasks = index.getReferencedTasksForTask(dev, USER_GUIDE);
        // Only one reference is returned: the Related field pointing at #5, which is NEXT_RELEASE.
        assertEquals(asList(1, "Related", "#5", NEXT_RELEASE), asList(tasks.length, tasks[0].getUdf().getCaption(),
                tasks[0].getUdf().getValue(), tasks[0].getTasks()[0].getId()));
        UserReferenceBean[] users = index.getReferencedUsersForTask(dev, USER_GUIDE);
        assertEquals(asList("Reviewer", "root"), asList(users[0].getUdf().getCaption(), users[0].getUsers()[0].getLogin()));
        tasks = index.getReferencedTasksForUser(dev, DEVELOPER);
        assertEquals(asList("Works on", USER_GUIDE), asList(tasks[0].getUdf().getCaption(), tasks[0].getTasks()[0].getId()));
        users = index.getReferencedUsersForUser(dev, DEVELOPER);
        assertEquals(asList("Mentor", "root"), asList(users[0].getUdf().getCaption(), users[0].getUsers()[0].getLogin()));
        // An unknown login gives null rather than an exception.
        assertNull(index.getReferencedUsersForUser(dev, "nosuch"));
    }

    @Test
    public void loginChecksThePasswordThenTheLicence() throws Exception {
        User user = new User();
        try {
            user.authenticate("developer", "wrong");
            fail("a wrong password was taken");
        } catch (UserException e) {
            // The password is checked first, so a wrong one fails with a UserException before the
            // licence is looked at.
            assertEquals("Wrong login or password", e.getMessage());
        }
        try {
            user.authenticate("developer", "developer");
            fail("a session was opened without a licence");
        } catch (LicenseException e) {
            // With the right password the licence check throws, and the message is the
            // untranslated key.
            assertEquals("ERROR_INVALID_LICENSE_FILE_0", e.getMessage());
        }
        // Neither failed login may leave a session behind.
        assertEquals(0, SessionManager.getInstance().getSessionsSize());
    }

    /**
     * @return the custom-field values of the task, found by the query, by caption
     */
    private static Map<String, String> udfValues(Task service, String session, String query, String taskId) throws Exception {
        // A TreeMap sorted by caption gives a stable toString; if two values share a caption, the
        // later one wins.
        Map<String, String> values = new TreeMap<String, String>();
        for (TaskExtendedBean found : service.getTaskListByQuery(session, query)) {
            // Only the result with the given id counts; if none matches, the map is empty.
            if (found.getTask().getId().equals(taskId)) {
                for (UdfValueBean value : found.getUdfValues()) {
                    values.put(value.getCaption(), value.getValue());
                }
            }
        }
        return values;
    }

    /**
     * Keeps the array's order, so the assertions also check the order the services return.
     */
    private static List<String> ids(TaskBean[] tasks) {
        List<String> ids = new ArrayList<String>();
        for (TaskBean task : tasks) {
            ids.add(task.getId());
        }
        return ids;
    }
}
