package com.vallalio.sman.listener;

import static com.vallalio.sman.SmanWindow.answer;
import static com.vallalio.sman.SmanWindow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.SmanWindow;

import java.io.File;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test connection of the SCM card's Add dialog, pressed as AddNewSCMListener wires it, against the
 * servers that .ci/run starts under SCM_TEST_DIR (svnserve, cvs pserver, sshd on 22, a brz branch;
 * the Perforce stand-in stubs/p4). Login scmtest / scmtest-pw.
 */
public class TestSCMListenerTest {

    private static final String DIR = System.getenv("SCM_TEST_DIR");
    private static final String LOGIN = "scmtest";
    private static final String PASSWORD = "scmtest-pw";

    private static SGUI gui;
    private JDialog dialog;

    @BeforeClass
    public static void openWindow() throws Exception {
        // Fails every test of the class with this message when the servers were not started.
        assertNotNull("SCM servers not started (SCM_TEST_DIR unset): run .ci/run", DIR);
        gui = SmanWindow.open().gui;
        SwingUtilities.invokeAndWait(gui.useSCMcheckbox::doClick);
    }

    @AfterClass
    public static void closeWindow() throws Exception {
        SmanWindow.reset();
    }

    @Before
    public void openDialog() throws Exception {
        click(gui.addNewSCM);
        // The dialog is found by its title.
        dialog = SmanWindow.dialog(d -> I18n.getString("MSG_ADD").equals(d.getTitle()));
    }

    @After
    public void closeDialog() throws Exception {
        if (dialog != null) {
            // Disposed after each test, so the next @Before opens a fresh dialog.
            SwingUtilities.invokeAndWait(dialog::dispose);
        }
    }

    @Test(timeout = 120000)
    public void subversion() throws Exception {
        String root = "svn://127.0.0.1/svnrepo";
        assertEquals(ok(), test("Subversion", root, LOGIN, PASSWORD, ""));
        // A wrong password must give the failure message, not the success one.
        assertEquals(failed(), test("Subversion", root, LOGIN, "wrong", ""));
    }

    @Test(timeout = 120000)
    public void cvs() throws Exception {
        String pserver = ":pserver:127.0.0.1:" + DIR + "/cvsroot";
        // The same repository through ext, which goes over the sshd on port 22.
        String ext = ":ext:127.0.0.1:" + DIR + "/cvsroot";
        assertEquals(ok(), test("CVS", pserver, LOGIN, PASSWORD, ""));
        assertEquals(failed(), test("CVS", pserver, LOGIN, "wrong", ""));
        assertEquals(ok(), test("CVS", ext, LOGIN, PASSWORD, ""));
        assertEquals(failed(), test("CVS", ext, LOGIN, "wrong", ""));
    }

    @Test(timeout = 120000)
    public void bazaar() throws Exception {
        // Bazaar takes no login and no password. brz is the native client.
        assertEquals(ok(), test("Bazaar", DIR + "/bzrbranch", "", "", "brz"));
        assertEquals(failed(), test("Bazaar", DIR + "/nobranch", "", "", "brz"));
    }

    /** Bazaar takes no login; after it, Add or a Subversion choice gives the fields back. */
    @Test(timeout = 120000)
    public void loginAndPasswordComeBackAfterBazaar() throws Exception {
        SwingUtilities.invokeAndWait(() -> gui.SCMTypeCombo.setSelectedItem("Bazaar"));
        assertFalse(gui.SCMlogin.isEnabled() || gui.SCMpassword.isEnabled());
        SmanWindow.press(dialog, I18n.getString("TERM_CANCEL"));
        // Called directly after Cancel. The @After then disposes this second dialog, the one the
        // field now holds.
        openDialog();
        assertTrue(gui.SCMlogin.isEnabled() && gui.SCMpassword.isEnabled());
        SwingUtilities.invokeAndWait(() -> {
            gui.SCMTypeCombo.setSelectedItem("Bazaar");
            // Both choices run in one event-thread task. Subversion coming after Bazaar must give
            // the fields back.
            gui.SCMTypeCombo.setSelectedItem("Subversion");
        });
        assertTrue(gui.SCMlogin.isEnabled() && gui.SCMpassword.isEnabled());
    }

    @Test(timeout = 120000)
    public void perforce() throws Exception {
        File depot = new File(DIR, "p4depot");
        // mkdirs and createNewFile only return false when the folder and file already exist, so a
        // second run works as well.
        depot.mkdirs();
        new File(depot, "readme.txt").createNewFile();
        // The tests run in a copy of the installation folder; stubs/ stays in the project.
        String p4 = new File(System.getProperty("basedir", "."), "stubs/p4").getAbsolutePath();
        assertEquals(ok(), test("Perforce", depot.getPath(), LOGIN, PASSWORD, p4));
        assertEquals(failed(), test("Perforce", DIR + "/nodepot", LOGIN, PASSWORD, p4));
    }

    private static String ok() {
        return I18n.getString("MSG_DB_CONN_OK_RESULT");
    }

    private static String failed() {
        return I18n.getString("MSG_SCM_CONN_FAILED_MESS");
    }

    /**
     * Fills the dialog, presses Test connection and returns the text of the message it shows.
     */
    private static Object test(String type, String root, String login, String password, String nativeClient) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The type's preset fills the fields first, as when a user picks it.
            gui.SCMTypeCombo.setSelectedItem(type);
            // The root, login, password and client are set after the type, overwriting what its
            // preset filled in.
            gui.SCMrootCombo.setSelectedItem(root);
            gui.SCMlogin.setText(login);
            gui.SCMpassword.setText(password);
            gui.SCMnativeClinet.setText(nativeClient);
        });
        click(gui.testSCM);
        // Waits for the message and presses OK. Its text is what the test compares.
        return answer(SmanWindow.OK);
    }
}
