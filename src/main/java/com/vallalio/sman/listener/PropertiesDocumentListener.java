package com.vallalio.sman.listener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * Stores the text of a field, at every edit, as the named setting of one section.
 */
public abstract class PropertiesDocumentListener implements DocumentListener {

    protected final String property;

    protected PropertiesDocumentListener(String property) {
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

    /**
     * Every insert, remove or attribute change passes the whole text, never just the changed
     * range, so store always gets the full field value.
     */
    private void store(Document document) {
        try {
            store(document.getText(0, document.getLength()));
        } catch (BadLocationException e) {
            // cannot happen: the whole text is asked for
        }
    }

    /**
     * Subclasses decide which settings section receives the text.
     */
    protected abstract void store(String text);
}
