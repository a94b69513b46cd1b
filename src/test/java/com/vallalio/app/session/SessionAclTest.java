/*
 * Checks sessions and task access on the sample data of a KernelInstallation, built once and
 * extended with a tester user, a user source for the tester role and an ACL row granting
 * NEXT_RELEASE to that source. Before each test, load(null) removes any licence file and resets
 * the kernel's state, so each test counts only the sessions it creates. SecuredTaskBean throws
 * UserException when the ACL refuses a task, and a GranException of another kind when the task is
 * missing; the tests tell the two apart.
 */
package com.vallalio.app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.exception.GranException;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.kernel.cache.UserRelatedManager;
import com.vallalio.secured.SecuredTaskBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sessions and the tasks a session's user can have, on the sample data: the developer's ACL row
 * grants him the sample project; a tester is granted "Plan the next release" through his role.
 */
public class SessionAclTest {

    private static final String ROOT_TASK = "1";
    private static final String SAMPLE_PROJECT = "f68e61db3dc245778bf63d2c8641f9df";
    private static final String USER_GUIDE = "e2c3ef43f0c54e24a6529e81f3bf4c13";
    private static final String NEXT_RELEASE = "13d53345581749319d269a249bcf1223";
    private static final String DEVELOPER = "f08104fc059d47fa8e88cfef0009c834";
    private static final String TESTER_ROLE = "40289689fc796a4f00fc796dceee0205";

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static KernelInstallation installation;

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new KernelInstallation(FOLDER.getRoot());
        // The tester's user_prstatus is TESTER_ROLE, and that role is how the ACL row below
        // reaches him.
        installation.sql("INSERT INTO gr_user (user_id, user_login, user_name, user_active, user_prstatus)"
                + " VALUES ('tester', 'tester', 'Tester', 1, ?)", TESTER_ROLE);
        installation.sql("INSERT INTO gr_usersource (usersource_id, usersource_prstatus) VALUES ('testers', ?)", TESTER_ROLE);
        // Owned by user "1" with acl_override 0, this row grants NEXT_RELEASE to the "testers"
        // source under TESTER_ROLE; all three rows are in place before the kernel first loads.
        installation.sql("INSERT INTO gr_acl (acl_id, acl_task, acl_usersource, acl_prstatus, acl_owner, acl_override)"
                + " VALUES ('testers', ?, 'testers', ?, '1', 0)", NEXT_RELEASE, TESTER_ROLE);
    }

    @Before
    public void load() throws Exception {
        // Without this reset, sessions from an earlier test would count, and getSessionsSize below
        // would not be 1.
        installation.load(null);
    }

    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }

    @Test
    public void aSessionIsFoundByItsIdAndCountsForItsUser() throws Exception {
        SessionManager sessions = SessionManager.getInstance();
        SessionContext sc = sessions.create(UserRelatedManager.getInstance().find(DEVELOPER));
        // The lookup by id returns the very object create made.
        assertSame(sc, sessions.getSessionContext(sc.getSessionId()));
        assertEquals("developer", sc.getUser().getLogin());
        assertEquals(1, sessions.getSessionsSize());
        assertTrue(sessions.existUserSession(UserRelatedManager.getInstance().find(DEVELOPER)));
        // User "1" has no session, so only the developer counts.
        assertFalse(sessions.existUserSession(UserRelatedManager.getInstance().find("1")));
        try {
            // An unknown id is refused with UserException rather than returning null.
            sessions.getSessionContext("gone");
            fail("an unknown session was found");
        } catch (UserException expected) {
            // refused
        }
    }

    @Test
    public void aTaskIsHadOnlyWhereTheAclGrantsItToTheUserOrHisRole() throws Exception {
        SessionContext developer = SessionManager.getInstance().create(UserRelatedManager.getInstance().find(DEVELOPER));
        assertEquals("Sample project", new SecuredTaskBean(SAMPLE_PROJECT, developer).getName());
        SecuredTaskBean guide = new SecuredTaskBean(USER_GUIDE, developer);
        assertEquals("Write the user guide", guide.getName());
        assertEquals("Task", guide.getCategory().getName());
        // The developer's grant covers the sample project and its tasks but not the root task.
        assertRefused(ROOT_TASK, developer);

        SessionContext tester = SessionManager.getInstance().create(UserRelatedManager.getInstance().find("tester"));
        assertEquals("Plan the next release", new SecuredTaskBean(NEXT_RELEASE, tester).getName());
        // The role grants the tester only NEXT_RELEASE, not the sample project above it.
        assertRefused(SAMPLE_PROJECT, tester);

        try {
            new SecuredTaskBean("nosuch", developer);
            fail("a missing task was had");
        } catch (GranException e) {
            // A missing task fails in another way than a refused one, so the test can tell them
            // apart.
            assertFalse(e instanceof UserException);
        }
    }

    /**
     * Only UserException counts as a refusal; any other GranException propagates and fails the
     * test.
     */
    private static void assertRefused(String taskId, SessionContext sc) throws GranException {
        try {
            new SecuredTaskBean(taskId, sc);
            fail("task " + taskId + " was had");
        } catch (UserException expected) {
            // refused
        }
    }
}
