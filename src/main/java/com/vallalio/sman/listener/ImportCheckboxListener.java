package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/**
 * Keeps the named import property in step with a checkbox, stored as "yes" or "no".
 */
public class ImportCheckboxListener implements ItemListener {

    /**
     * Import property set by the checkbox.
     */
    private String property;

    /**
     * Set property to the checkbox.
     * @param property option name
     */
    public ImportCheckboxListener(String property) {
        this.property = property;
    }

    /**
     * Called on both select and deselect, so the property always follows the checkbox.
     */
    public void itemStateChanged(ItemEvent e) {
        if (((JCheckBox) e.getSource()).isSelected()) {
            TSProperties.getInstance().setImportProperty(property, "yes");
        } else {
            TSProperties.getInstance().setImportProperty(property, "no");
        }
    }
}
