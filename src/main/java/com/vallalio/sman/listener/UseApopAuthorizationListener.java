package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches APOP login to the POP3 store (mail.pop3.apop.enable, stored as true or false).
 */
public class UseApopAuthorizationListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
        // An item listener also fires when the box is set in code. The value is stored as true or
        // false, not yes or no.
        boolean selected = e.getStateChange() == ItemEvent.SELECTED;
        TSProperties.getInstance().setMailProperty("mail.pop3.apop.enable", selected ? "true" : "false");
    }
}
