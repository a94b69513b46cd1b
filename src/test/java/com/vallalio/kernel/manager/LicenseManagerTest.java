/*
 * Builds one kernel installation in a temporary folder for the whole class. Each step loads a
 * licence text into it and calls one of the licence manager's checks: the expiry test, the expiry
 * date or the count of users admitted. KernelInstallation.reset runs after every test, so each
 * test works only from its own load calls. A refusal comes as a LicenseException whose message is
 * a resource key, and the tests compare that key.
 */
package com.vallalio.kernel.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.GranException;
import com.vallalio.exception.LicenseException;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.kernel.cache.UserRelatedInfo;
import com.vallalio.kernel.cache.UserRelatedManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The licence checks a login runs refuse what they must; no licence that passes them is made.
 */
public class LicenseManagerTest {

    /** A personal licence whose signature does not match. */
    private static final String WRONG_SIGNATURE = "vallalio.license.format=1\nvallalio.license.type=PERSONAL\n"
            + "vallalio.license.licensee=Test\nvallalio.license.signature=TSL105580-00000000000000000000000000000000\n";

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static KernelInstallation installation;

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new KernelInstallation(FOLDER.getRoot());
    }

    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }

    @Test
    public void noLicenceFileAWrongSignatureAndAnUnknownFormatAreRefused() throws Exception {
        // With no licence text the expiry test refuses with key _0, and with the mismatched
        // signature it refuses with _1.
        installation.load(null);
        assertRefused("ERROR_INVALID_LICENSE_FILE_0");
        installation.load(WRONG_SIGNATURE);
        assertRefused("ERROR_INVALID_LICENSE_FILE_1");
        // An unknown format still fails the check, but with a GranException that is not a
        // LicenseException, so assertRefused cannot be used here.
        installation.load("vallalio.license.format=2\n");
        try {
            KernelManager.getLicense().expireTest();
            fail("format 2 passed");
        } catch (GranException e) {
            assertFalse(e instanceof LicenseException);
        }
    }

    /**
     * Runs the expiry test, which must throw a LicenseException whose message equals the given
     * key; passing the check fails the test.
     */
    private static void assertRefused(String key) throws GranException {
        try {
            KernelManager.getLicense().expireTest();
            fail("the licence check passed");
        } catch (LicenseException e) {
            assertEquals(key, e.getMessage());
        }
    }

    @Test
    public void theLicenceRunsFromThe41stTaskWithoutAShortName() throws Exception {
        // With expiration 0 and no tasks in the database, the test expects this fixed value from
        // calculateExpireDate.
        installation.load("vallalio.license.expiration=0\n");
        assertEquals(2000000000000000000L, KernelManager.getLicense().calculateExpireDate());

        long day = 24L * 3600 * 1000;
        long first = new GregorianCalendar(2020, 0, 1, 12, 0).getTimeInMillis();
        try (Connection con = installation.connect(); PreparedStatement ps = con.prepareStatement("INSERT INTO gr_task (task_id,"
                + " task_shortname, task_name, task_submitdate, task_category, task_status, task_submitter, task_parent,"
                + " task_number) VALUES (?, ?, 'Old', ?, '3', '2', '1', '1', ?)")) {
            // Inserts 44 tasks one day apart, numbered 100 to 143. Tasks 0 and 1 get short name
            // OLD, task 2 an empty one and the rest null, so an empty short name counts like a
            // missing one.
            for (int i = 0; i < 44; i++) {
                ps.setString(1, "old" + i);
                ps.setString(2, i < 2 ? "OLD" : i == 2 ? "" : null);
                ps.setTimestamp(3, new Timestamp(first + i * day));
                ps.setString(4, String.valueOf(100 + i));
                ps.executeUpdate();
            }
        }
        // Reloading applies the new expiration setting, and the rows inserted above are still
        // there for the date to be computed from.
        installation.load("vallalio.license.expiration=30\n");
        // Tasks 0 and 1 have a short name; from task 2 on, the 41st is task 42.
        assertEquals(first + (42 + 30) * day, KernelManager.getLicense().calculateExpireDate());
    }

    @Test
    public void aPersonalLicenceAdmitsFiveSessionsBesidesRootAndUsersAlreadyIn() throws Exception {
        installation.load(WRONG_SIGNATURE);
        LicenseManager licence = KernelManager.getLicense();
        UserRelatedInfo root = UserRelatedManager.getInstance().find("1");
        UserRelatedInfo developer = UserRelatedManager.getInstance().find("f08104fc059d47fa8e88cfef0009c834");
        SessionManager sessions = SessionManager.getInstance();
        // Four root sessions plus the developer asking makes five, which the personal licence
        // still admits.
        for (int i = 0; i < 4; i++) {
            sessions.create(root);
        }
        licence.testCountOfUsers(developer);
        // A fifth root session makes the developer the sixth; the refusal's first argument lists
        // each session holder's name, each preceded by a space.
        sessions.create(root);
        try {
            licence.testCountOfUsers(developer);
            fail("a sixth session was admitted");
        } catch (LicenseException e) {
            assertEquals("ERROR_INVALID_LICENSE_MAX_5_USERS", e.getMessage());
            assertEquals(" root, root, root, root, root", e.getArgs()[0]);
        }
        // Root is admitted even at the limit, and so is the developer once it holds a session of
        // its own.
        licence.testCountOfUsers(root);
        sessions.create(developer);
        licence.testCountOfUsers(developer);
    }
}
