/*
 * Reacts to each item event by writing the new checked state into the table's model, one
 * setValueAt call per row.
 */
package com.vallalio.sman.tools;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * Ticks or clears column 0 of every row of the table, following a CheckBoxHeader.
 */
public class CheckBoxListener implements ItemListener {

    private final JTable table;

    public CheckBoxListener(JTable table) {
        this.table = table;
    }

    public void itemStateChanged(ItemEvent e) {
        Boolean checked = Boolean.valueOf(e.getStateChange() == ItemEvent.SELECTED);
        TableModel model = table.getModel();
        // The model is fetched per event, so a replaced model is used; column 0 is a model index,
        // not a view position.
        for (int row = 0; row < model.getRowCount(); row++) {
            model.setValueAt(checked, row, 0);
        }
    }
}
