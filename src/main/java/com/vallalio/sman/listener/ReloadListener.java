package com.vallalio.sman.listener;

import com.vallalio.sman.SGUI;
import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * File › Reload: reads the settings files again, dropping unsaved edits, and shows them.
 */
public class ReloadListener implements ActionListener {

    private final SGUI gui;

    public ReloadListener(SGUI gui) {
        this.gui = gui;
    }

    public void actionPerformed(ActionEvent e) {
        // Reload first: updateFields shows whatever the sections hold, so the reverse order would
        // show the discarded edits.
        TSProperties.getInstance().loadParametersFromConfig();
        gui.updateFields();
    }
}
