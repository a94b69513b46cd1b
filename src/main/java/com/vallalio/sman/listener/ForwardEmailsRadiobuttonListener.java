package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * The listener used to set forward emails property.
 */
public class ForwardEmailsRadiobuttonListener implements ActionListener {
    /**
     * Set mail.store.forward to "yes" when selected, otherwise to "no".
     * @param e action event
     */
    public void actionPerformed(ActionEvent e) {
        // Mirrors DeleteEmailsRadiobuttonListener. Selecting this button turns forwarding on, and
        // deselecting it turns forwarding off.
        if (((JRadioButton)e.getSource()).isSelected()) {
            TSProperties.getInstance().setMailProperty("mail.store.forward", "yes");
        } else {
            TSProperties.getInstance().setMailProperty("mail.store.forward", "no");
        }
    }

}
