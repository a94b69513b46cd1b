package com.vallalio.sman.listener;

import com.vallalio.sman.ServerManager;

/**
 * Joins the tasks of a data XML file to the current database through
 * SchemaGenerator.getJoinDatabase; the tasks are numbered on from the database's task number.
 * The flow is ImportConfigurationListener's.
 */
public class JoinDatabasesListener extends ImportConfigurationListener {

    /**
     * Creates new instance of JoinDatabasesListener.
     * @param sman Server Manager instance
     */
    public JoinDatabasesListener(ServerManager sman) {
        // true selects getJoinDatabase; the chooser, dialog and scripts are those of configuration
        // import.
        super(sman, true);
    }
}
