package com.vallalio.sman.listener;

import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.properties.TSProperties;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Stores the text of a database connection field as the named setting. An edit by the user makes
 * the known database state stale: it is forgotten and the database jobs are disabled until the
 * connection is tested again. No connection is opened here, at every keystroke.
 */
public class DatabasePropertiesDocumentListener implements DocumentListener {

    private final SGUI gui;
    private final String property;

    public DatabasePropertiesDocumentListener(SGUI gui, String property) {
        this.gui = gui;
        this.property = property;
    }

    public void insertUpdate(DocumentEvent e) {
        store(e.getDocument());
    }

    public void removeUpdate(DocumentEvent e) {
        store(e.getDocument());
    }

    public void changedUpdate(DocumentEvent e) {
        store(e.getDocument());
    }

    private void store(Document document) {
        String text;
        try {
            text = document.getText(0, document.getLength());
        } catch (BadLocationException e) {
            return;
        }
        TSProperties.getInstance().setDatabaseProperty(property, text);
        // With events off the form is only being filled from the settings.
        if (TSProperties.getInstance().isEventsEnabled()) {
            DatabaseState.setCurrent(DatabaseState.UNKNOWN);
            gui.createDatabase.setEnabled(false);
            gui.upgradeDatabase.setEnabled(false);
            gui.exportDataButton.setEnabled(false);
            gui.exportConfiguration.setEnabled(false);
            gui.importConfiguration.setEnabled(false);
            gui.joinDatabase.setEnabled(false);
        }
    }
}
