package com.vallalio.soap.bean;

/**
 * An id with the text shown for it, as web services send it.
 */
public class PairBean {

    private String key;
    private String value;

    /**
     * Lets the bean be created empty and filled by setters; key and value stay null until then.
     */
    public PairBean() {
    }

    public PairBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
