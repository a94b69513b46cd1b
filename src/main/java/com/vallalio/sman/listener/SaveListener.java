package com.vallalio.sman.listener;

import com.vallalio.sman.ServerManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File › Save: checks the settings and writes them (ServerManager.saveChanges). A refused check
 * shows its own message.
 */
public class SaveListener implements ActionListener {

    private final ServerManager sman;

    public SaveListener(ServerManager sman) {
        this.sman = sman;
    }

    /**
     * Runs on the event thread, so the window waits until saveChanges returns.
     */
    public void actionPerformed(ActionEvent e) {
        sman.saveChanges();
    }
}
