package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

/**
 * Stores the text of a field, at every edit, as the named mail setting.
 */
public class MailPropertiesDocumentListener extends PropertiesDocumentListener {

    public MailPropertiesDocumentListener(String property) {
        super(property);
    }

    protected void store(String text) {
        // Stored unchanged at every edit; the text is not checked here.
        TSProperties.getInstance().setMailProperty(property, text);
    }
}
