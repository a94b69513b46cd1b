/*
 * Stores the checkbox state as yes or no under ldap.useSSL in the security section each time the
 * box is clicked.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/**
 * Switches SSL for the LDAP connection (ldap.useSSL) on or off.
 */
public class UseLDAPSSLCheckboxListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        // The event source must be a button; any other source throws ClassCastException.
        boolean selected = ((AbstractButton) e.getSource()).isSelected();
        TSProperties.getInstance().setSecurityProperty("ldap.useSSL", selected ? "yes" : "no");
    }
}
