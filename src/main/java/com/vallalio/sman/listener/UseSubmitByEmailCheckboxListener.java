/*
 * Stores yes or no under vallalio.emailSubmission in the mail section whenever the box's selection
 * state changes.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches submission by e-mail (vallalio.emailSubmission) on or off.
 */
public class UseSubmitByEmailCheckboxListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED stores yes; DESELECTED stores no.
        boolean selected = e.getStateChange() == ItemEvent.SELECTED;
        TSProperties.getInstance().setMailProperty("vallalio.emailSubmission", selected ? "yes" : "no");
    }
}
