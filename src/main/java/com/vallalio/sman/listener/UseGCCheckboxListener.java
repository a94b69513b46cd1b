package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Switches the calendar link (vallalio.google.calendar.use, stored as true or false) on or off.
 */
public class UseGCCheckboxListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        // The value goes to the security section as true or false, unlike the yes or no switches
        // beside it.
        boolean selected = ((AbstractButton) e.getSource()).isSelected();
        TSProperties.getInstance().setSecurityProperty("vallalio.google.calendar.use", selected ? "true" : "false");
    }
}
