package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Stores the text of a field, at every edit, as the named mail setting.
 */
public class MailPropertiesDocumentListener implements DocumentListener {

    private final String property;

    public MailPropertiesDocumentListener(String property) {
        this.property = property;
    }

    public void insertUpdate(DocumentEvent e) {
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
            TSProperties.getInstance().setMailProperty(property, document.getText(0, document.getLength()));
        } catch (BadLocationException e) {
            // cannot happen: the whole text is asked for
        }
    }
}
