package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches STARTTLS for SMTP (mail.smtp.starttls.enable, stored as true or false) on or off.
 */
public class UseSmtpSslCheckboxListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
        // The value is stored as true or false; TestSmtpListener passes it as the check's last
        // argument.
        boolean selected = e.getStateChange() == ItemEvent.SELECTED;
        TSProperties.getInstance().setMailProperty("mail.smtp.starttls.enable", selected ? "true" : "false");
    }
}
