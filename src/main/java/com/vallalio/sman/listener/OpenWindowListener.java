package com.vallalio.sman.listener;

import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URI;

/**
 * Server › Open window: opens the site URL in the desktop's browser, through xdg-open where Java
 * cannot reach the desktop itself.
 */
public class OpenWindowListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {
        // Trimmed so that spaces around the stored URL do not make the URI invalid.
        String url = TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL").trim();
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                // Used where BROWSE is not supported. Where xdg-open is missing, start throws and
                // the catch below logs it.
                new ProcessBuilder("xdg-open", url).start();
            }
        } catch (Exception ex) {
            // Failures, a malformed URL included, are only logged; no message is shown to the
            // user.
            ServerManager.log.println("Cannot open " + url + ": " + ex);
        }
    }
}
