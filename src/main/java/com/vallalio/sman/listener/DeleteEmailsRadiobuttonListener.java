package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * The listener used to set forward emails property.
 */
public class DeleteEmailsRadiobuttonListener implements ActionListener {
    /**
     * Set mail.store.forward to "no" when selected, otherwise to "yes".
     * @param e action event
     */
    public void actionPerformed(ActionEvent e) {
        // Mirrors ForwardEmailsRadiobuttonListener. Selecting this button turns forwarding off,
        // and deselecting it turns forwarding back on.
        if (((JRadioButton)e.getSource()).isSelected()) {
            TSProperties.getInstance().setMailProperty("mail.store.forward", "no");
        } else {
            TSProperties.getInstance().setMailProperty("mail.store.forward", "yes");
        }
    }

}
