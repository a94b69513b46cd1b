package com.vallalio.sman.listener;

import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.properties.TSProperties;

/**
 * Stores the text of a database connection field as the named setting. An edit by the user makes
 * the known database state stale: it is forgotten and the database jobs are disabled until the
 * connection is tested again. No connection is opened here, at every keystroke.
 */
public class DatabasePropertiesDocumentListener extends PropertiesDocumentListener {

    private final SGUI gui;

    public DatabasePropertiesDocumentListener(SGUI gui, String property) {
        super(property);
        this.gui = gui;
    }

    protected void store(String text) {
        // The setting is stored even while events are off, so the form keeps the values it shows.
        TSProperties.getInstance().setDatabaseProperty(property, text);
        // With events off the form is only being filled from the settings.
        if (TSProperties.getInstance().isEventsEnabled()) {
            // The edited connection is not checked here. Only a new connection test sets a known
            // state again.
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
