package com.vallalio.sman;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Rows of the SCM connections table: name, task number, type, root, module, login, password,
 * encoding, initial revision and native client.
 */
public class SCMTableModel extends DefaultTableModel {

    public SCMTableModel(Vector columnNames, int rowCount) {
        // The model starts with rowCount empty rows under the given column names.
        super(columnNames, rowCount);
    }
}
