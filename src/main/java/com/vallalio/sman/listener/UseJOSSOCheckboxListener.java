/*
 * Stores the checkbox state as yes or no under vallalio.useJOSSO in the security section each time
 * the box is clicked.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Switches JOSSO single sign-on (vallalio.useJOSSO) on or off.
 */
public class UseJOSSOCheckboxListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        // The event source must be a button; any other source throws ClassCastException.
        boolean selected = ((AbstractButton) e.getSource()).isSelected();
        TSProperties.getInstance().setSecurityProperty("vallalio.useJOSSO", selected ? "yes" : "no");
    }
}
