/*
 * Copies the text of the chosen combo box item into the vallalio.siteURLOut setting each time the
 * box fires an action.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Stores the network interface the server listens on (jetty.host when saved).
 */
public class InterfaceSiteListene implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        Object selected = ((JComboBox) e.getSource()).getSelectedItem();
        // With no selection the setting keeps its previous value.
        if (selected != null) {
            TSProperties.getInstance().setVallaLioProperty("vallalio.siteURLOut", selected.toString());
        }
    }
}
