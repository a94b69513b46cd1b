package com.vallalio.sman.tools;

/**
 * An id with the text shown for it, e.g. in a combo box.
 */
public class KeyValue {

    /**
     * No equals is defined, so two instances with the same id count as different items.
     */
    private final String id;
    private final String value;

    public KeyValue(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * The shown text, which combo boxes display and callers store.
     */
    public String toString() {
        return value;
    }
}
