/*
 * Stops a running application server: it destroys the process, clears the manager's handle and
 * runs the stopJetty script using the form for the current OS. It then polls the database state
 * with a wait cursor until the state is no longer BROKEN. After that it switches the window's
 * controls back to the stopped layout, whether or not a process was running. Everything runs on
 * the Swing event thread, so the window stays unresponsive for up to about 15 seconds.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

/**
 * Stop button listener
 */
public class StopListener implements ActionListener {
        /**
         * Main window; its sman member is the manager that owns serverProcess.
         */
        private SGUI sman;

        public StopListener(SGUI sman) {
                this.sman = sman;
        }


        @Override
        public void actionPerformed(ActionEvent e) {
                if (sman.sman.serverProcess != null) {
                    sman.sman.serverProcess.destroy();
                    // Clearing the handle also makes the StartListener reader loops exit once
                    // their pending readLine returns.
                    sman.sman.serverProcess =null;
                    try {
                        // Any OS name containing "win", lowercased with an English locale, counts
                        // as Windows. Other systems run the script through sh.
                        boolean osIsWin = System.getProperty("os.name").toLowerCase(Locale.ENGLISH).indexOf("win")!=-1;
                        if (osIsWin) {
                        Runtime.getRuntime().exec(new String[] {"stopJetty"});
                        }
                        else {
                            Runtime.getRuntime().exec(new String[] {"sh", "stopJetty"});
                        }
                        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                        // Up to 15 checks one second apart, stopping at the first state other than
                        // BROKEN. Exceptions from exec or from polling are swallowed, and finally
                        // always restores the cursor.
                        for (int i=0; i<15; i++) {
                            DatabaseState status = sman.sman.getDatabase().isDbInitialized();
                            if (!status.equals(DatabaseState.BROKEN))
                                break;
                            Thread.sleep(1000);
                        }
                    } catch (Exception exc) {

                    } finally {
                        sman.setCursor(Cursor.getDefaultCursor());
                    }
                }
                // Runs even when no process existed, so the controls always end up in the stopped
                // layout.
                sman.sman.gui.refreshStartButtons();
                sman.sman.gui.stopMenuItem.setEnabled(false);
                sman.sman.gui.refreshDatabaseButtons(true);
                sman.sman.gui.loadMenuItem.setEnabled(true);
                sman.sman.gui.lockDatabasePanel(true);
                sman.sman.gui.openWindowMenuItem.setEnabled(false);
                sman.sman.gui.status.setText(I18n.getString("MSG_STATUS_READY"));
	}
}
