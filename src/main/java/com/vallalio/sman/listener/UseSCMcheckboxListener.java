/*
 * Stores yes or no under vallalio.scm.useSCM in the SCM section whenever the box's selection state
 * changes.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Switches the SCM connections (vallalio.scm.useSCM) on or off.
 */
public class UseSCMcheckboxListener implements ItemListener {

    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED stores yes; DESELECTED stores no.
        boolean selected = e.getStateChange() == ItemEvent.SELECTED;
        TSProperties.getInstance().setSCMProperty("vallalio.scm.useSCM", selected ? "yes" : "no");
    }
}
