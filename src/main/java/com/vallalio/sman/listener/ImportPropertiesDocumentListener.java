package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

/**
 * Stores the text of a field, at every edit, as the named import setting.
 */
public class ImportPropertiesDocumentListener extends PropertiesDocumentListener {

    public ImportPropertiesDocumentListener(String property) {
        super(property);
    }

    protected void store(String text) {
        // The text goes to the import settings unchanged, empty text included.
        TSProperties.getInstance().setImportProperty(property, text);
    }
}
