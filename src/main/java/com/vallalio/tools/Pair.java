package com.vallalio.tools;

/**
 * An id with the text shown for it.
 */
public class Pair {

    private final String key;
    private final String value;

    /**
     * Both fields are final, so a Pair never changes once it is built.
     */
    public Pair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
