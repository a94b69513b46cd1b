package com.vallalio.sman.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.kernel.KernelInstallation;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.SmanWindow;
import com.vallalio.sman.properties.TSProperties;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Start and Stop as the window wires them (needs a display: Xvfb in CI): the application server
 * runs as a child process from the working folder, on a database created as the Create button
 * does in a temporary folder.
 */
public class StartStopTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private ServerManager sman;

    @After
    public void reset() throws Exception {
        // A test that fails before Stop would leave the server running. The wait lets it end
        // before the next window opens.
        if (sman != null && sman.serverProcess != null) {
            sman.serverProcess.destroyForcibly().waitFor();
        }
        SmanWindow.reset();
    }

    /** Opens the window on a new database: the server reads its settings from the working folder. */
    private SGUI openOnNewDatabase() throws Exception {
        sman = SmanWindow.open();
        // Installs into the temporary folder. The server reads the working folder, hence the copy
        // of its database settings.
        new KernelInstallation(folder.getRoot());
        Files.copy(new File(folder.getRoot(), "etc/hibernate_user.properties").toPath(),
                new File("etc/hibernate_user.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Reload shows them
        SwingUtilities.invokeAndWait(sman.gui.reloadButton::doClick);
        return sman.gui;
    }

    @Test(timeout = 180000)
    public void startServesTheSiteAndStopEndsTheServer() throws Exception {
        SGUI gui = openOnNewDatabase();
        String site = TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL");

        SwingUtilities.invokeAndWait(() -> gui.startButton.doClick());
        // the window enables Open window once the site URL answers
        while (!gui.openWindowMenuItem.isEnabled()) {
            // No limit of its own; the 180-second test timeout ends the wait.
            Thread.sleep(500);
        }
        Process server = sman.serverProcess;
        assertTrue(server.isAlive());
        assertEquals(I18n.getString("MSG_STATUS_STARTED"), gui.status.getText());
        assertFalse(gui.startButton.isEnabled());
        String page;
        try (InputStream in = new URL(site + "/").openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("<h1>VallaLio 4.0.10.2</h1>") && !page.contains("Start-up failed"));
        assertTrue(gui.console.getText().contains("VallaLio 4.0.10.2 [01.02.2011]"));

        SwingUtilities.invokeAndWait(() -> gui.stopButton.doClick());
        // waitFor returns false if the process still runs after 30 seconds.
        assertTrue(server.waitFor(30, TimeUnit.SECONDS));
        assertTrue(gui.startButton.isEnabled());
        assertFalse(gui.stopButton.isEnabled());
        assertEquals(I18n.getString("MSG_STATUS_READY"), gui.status.getText());
        // Only ConnectException counts as stopped. Any other I/O error fails the test.
        try {
            new URL(site + "/").openStream().close();
            fail("the site still answers");
        } catch (ConnectException e) {
            // stopped
        }
    }

    /** Start locks the Database card; a start given up for a busy port unlocks it. */
    @Test(timeout = 180000)
    public void aStartGivenUpForABusyPortUnlocksTheDatabaseCard() throws Exception {
        SGUI gui = openOnNewDatabase();
        // Holding the HTTP port makes the start fail. The socket closes after the answer, once the
        // start is given up.
        try (ServerSocket busy = new ServerSocket(Integer.parseInt(TSProperties.getInstance().getHTTPPort()))) {
            SmanWindow.click(gui.startButton);
            SmanWindow.optionPane();
            // While the question shows, the Database card stays locked.
            assertFalse(gui.databaseUrl.isEnabled() || gui.testConnection.isEnabled());
            SmanWindow.answer(UIManager.getString("OptionPane.noButtonText"));
        }
        // An empty task on the event thread runs after everything queued before it, so the
        // enabling has happened.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(gui.startButton.isEnabled());
        assertTrue(gui.databaseUrl.isEnabled() && gui.testConnection.isEnabled());
    }
}
