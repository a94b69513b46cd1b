/*
 * Holds one custom field's value as text, with the field's id and caption carried next to it. All
 * three are plain strings set only through the setters.
 */
package com.vallalio.soap.bean;

/**
 * A custom field's value as text.
 */
public class UdfValueBean {

    private String udfId;
    private String caption;
    /**
     * Kept as text whatever the field's type; any conversion is left to callers.
     */
    private String value;

    public String getUdfId() {
        return udfId;
    }

    public void setUdfId(String udfId) {
        this.udfId = udfId;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
