/*
 * Measures how long the database takes to hand out a connection and to answer a small count query.
 * A button press refreshes the database buttons as if the server were started, then a background
 * thread opens COUNT connections one after another, times the open and the query of each
 * separately, and logs both averages in microseconds to the console. Whether the run ends normally
 * or with an exception, the buttons are refreshed again to match whether the server is started.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Profiles the database connection: opens a number of connections, runs a small query on each
 * and logs the average times to the console.
 */
public class ProfileConnectionListener implements ActionListener {

    /**
     * Connections opened per run.
     */
    private static final int COUNT = 20;

    /**
     * The window whose button runs the profile.
     */
    private SGUI gui;

    public ProfileConnectionListener(SGUI gui) {
        this.gui = gui;
    }

    public void actionPerformed(ActionEvent e) {
        gui.refreshDatabaseButtons(true);
        // The loop runs on its own thread so the event thread is not held up while twenty
        // connections are opened in turn.
        new Thread() {
            @Override
            public void run() {
                long connect = 0;
                long query = 0;
                try {
                    for (int i = 0; i < COUNT; i++) {
                        long start = System.nanoTime();
                        Connection con = Database.getConnection();
                        long opened = System.nanoTime();
                        Statement st = con.createStatement();
                        ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM gr_task");
                        rs.next();
                        rs.close();
                        st.close();
                        // Query time covers creating the statement through closing it; closing the
                        // connection is counted in neither total.
                        query += System.nanoTime() - opened;
                        connect += opened - start;
                        con.close();
                    }
                    // Integer division: 50,000,000 ns of total connect time gives 50,000,000 / 20
                    // / 1000 = 2500 us.
                    ServerManager.log.println("Profile: " + COUNT + " connections, average connect " + connect / COUNT / 1000 + " us, average query " + query / COUNT / 1000 + " us");
                } catch (Exception ex) {
                    // An exception stops the loop at the failing step, so no averages are logged.
                    ServerManager.log.println("Profile: " + ex.getMessage());
                } finally {
                    gui.refreshDatabaseButtons(gui.sman.isStarted());
                }
            }
        }.start();
    }
}
