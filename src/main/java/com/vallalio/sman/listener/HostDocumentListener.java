package com.vallalio.sman.listener;

import com.vallalio.sman.SMNaming;
import com.vallalio.sman.properties.TSProperties;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Rebuilds the site URL from the host name field, as the HTTP port field does from the port:
 * http://host:port/VallaLio.
 */
public class HostDocumentListener implements DocumentListener {

    public void insertUpdate(DocumentEvent e) {
        // Every kind of edit rebuilds the URL from the whole text.
        store(e.getDocument());
    }

    public void removeUpdate(DocumentEvent e) {
        store(e.getDocument());
    }

    public void changedUpdate(DocumentEvent e) {
        store(e.getDocument());
    }

    private void store(Document document) {
        try {
            // Trimmed so that spaces typed around the name do not enter the URL.
            String host = document.getText(0, document.getLength()).trim();
            String url = "http://" + host + ":" + TSProperties.getInstance().getServerPort();
            TSProperties.getInstance().setVallaLioProperty("vallalio.siteURL", url + SMNaming.applicationLabel);
        } catch (BadLocationException e) {
            // cannot happen: the whole text is asked for
        }
    }
}
