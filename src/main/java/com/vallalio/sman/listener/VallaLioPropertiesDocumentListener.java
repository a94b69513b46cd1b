package com.vallalio.sman.listener;

import com.vallalio.sman.properties.TSProperties;

/**
 * Stores the text of a field, at every edit, as the named general setting.
 */
public class VallaLioPropertiesDocumentListener extends PropertiesDocumentListener {

    public VallaLioPropertiesDocumentListener(String property) {
        super(property);
    }

    /**
     * With events on, every edit that changes the text marks the general section dirty and fires a
     * change.
     */
    protected void store(String text) {
        TSProperties.getInstance().setVallaLioProperty(property, text);
    }
}
