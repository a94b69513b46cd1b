/*
 * Stores the checkbox state as yes or no under vallalio.soap in the general section each time the
 * box is clicked.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Switches the web services (vallalio.soap) on or off.
 */
public class UseSoapCheckboxListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        // The event source must be a button; any other source throws ClassCastException.
        boolean selected = ((AbstractButton) e.getSource()).isSelected();
        TSProperties.getInstance().setVallaLioProperty("vallalio.soap", selected ? "yes" : "no");
    }
}
