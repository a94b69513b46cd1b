package com.vallalio.sman.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Test connection of the SCM dialog, pressed as AddNewSCMListener wires it, against the servers
 * that .ci/run starts under SCM_TEST_DIR (svnserve, cvs pserver, sshd on 22, a brz branch; the
 * Perforce stand-in stubs/p4). Login scmtest / scmtest-pw.
 */
public class TestSCMListenerTest {

    private static final String DIR = System.getenv("SCM_TEST_DIR");
    private static final String LOGIN = "scmtest";
    private static final String PASSWORD = "scmtest-pw";

    private static ServerManager sman;

    @BeforeClass
    public static void openWindow() {
        assertNotNull("SCM servers not started (SCM_TEST_DIR unset): run .ci/run", DIR);
        sman = new ServerManager();
        sman.start();
    }

    @AfterClass
    public static void closeWindow() throws Exception {
        if (sman != null && sman.gui != null) {
            SwingUtilities.invokeAndWait(() -> sman.gui.dispose());
        }
    }

    @Before
    public void openDialog() throws Exception {
        SwingUtilities.invokeLater(() -> new AddNewSCMListener(sman).editNewSCMdialog(false));
        long end = System.currentTimeMillis() + 30000;
        while (addDialog() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the SCM dialog did not open");
            }
            Thread.sleep(100);
        }
    }

    @After
    public void closeDialog() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JDialog dialog = addDialog();
            if (dialog != null) {
                dialog.dispose();
            }
        });
    }

    @Test(timeout = 120000)
    public void subversion() throws Exception {
        String root = "svn://127.0.0.1/svnrepo";
        assertEquals(ok(), test("Subversion", root, LOGIN, PASSWORD, ""));
        assertEquals(failed(), test("Subversion", root, LOGIN, "wrong", ""));
    }

    @Test(timeout = 120000)
    public void cvs() throws Exception {
        String pserver = ":pserver:127.0.0.1:" + DIR + "/cvsroot";
        String ext = ":ext:127.0.0.1:" + DIR + "/cvsroot";
        assertEquals(ok(), test("CVS", pserver, LOGIN, PASSWORD, ""));
        assertEquals(failed(), test("CVS", pserver, LOGIN, "wrong", ""));
        assertEquals(ok(), test("CVS", ext, LOGIN, PASSWORD, ""));
        assertEquals(failed(), test("CVS", ext, LOGIN, "wrong", ""));
    }

    @Test(timeout = 120000)
    public void bazaar() throws Exception {
        assertEquals(ok(), test("Bazaar", DIR + "/bzrbranch", "", "", "brz"));
        assertEquals(failed(), test("Bazaar", DIR + "/nobranch", "", "", "brz"));
    }

    @Test(timeout = 120000)
    public void perforce() throws Exception {
        File depot = new File(DIR, "p4depot");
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
    private String test(String type, String root, String login, String password, String nativeClient) throws Exception {
        final List<JOptionPane> before = new ArrayList<JOptionPane>();
        SwingUtilities.invokeAndWait(() -> {
            before.addAll(optionPanes());
            // The type's preset fills the fields first, as when a user picks it.
            sman.gui.SCMTypeCombo.setSelectedItem(type);
            sman.gui.SCMrootCombo.setSelectedItem(root);
            sman.gui.SCMlogin.setText(login);
            sman.gui.SCMpassword.setText(password);
            sman.gui.SCMnativeClinet.setText(nativeClient);
            sman.gui.testSCM.doClick();
        });
        while (true) {
            final List<JOptionPane> now = new ArrayList<JOptionPane>();
            SwingUtilities.invokeAndWait(() -> now.addAll(optionPanes()));
            now.removeAll(before);
            if (!now.isEmpty()) {
                final JOptionPane pane = now.get(0);
                String message = String.valueOf(pane.getMessage());
                SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
                return message;
            }
            Thread.sleep(100);
        }
    }

    private static JDialog addDialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && I18n.getString("MSG_ADD").equals(((JDialog) w).getTitle())) {
                return (JDialog) w;
            }
        }
        return null;
    }

    private static List<JOptionPane> optionPanes() {
        List<JOptionPane> panes = new ArrayList<JOptionPane>();
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing()) {
                collect(((JDialog) w).getContentPane(), panes);
            }
        }
        return panes;
    }

    private static void collect(Container c, List<JOptionPane> panes) {
        for (Component child : c.getComponents()) {
            if (child instanceof JOptionPane) {
                panes.add((JOptionPane) child);
            } else if (child instanceof Container) {
                collect((Container) child, panes);
            }
        }
    }
}
