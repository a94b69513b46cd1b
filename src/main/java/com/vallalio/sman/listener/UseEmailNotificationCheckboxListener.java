/*
 * Stores yes or no under vallalio.emailNotification in the mail section whenever the box's
 * selection state changes.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches notification mail (vallalio.emailNotification) on or off.
 */
public class UseEmailNotificationCheckboxListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
        // An item event follows every state change of the source, including changes made by code;
        // only SELECTED stores yes.
        boolean selected = e.getStateChange() == ItemEvent.SELECTED;
        TSProperties.getInstance().setMailProperty("vallalio.emailNotification", selected ? "yes" : "no");
    }
}
