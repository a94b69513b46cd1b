package com.vallalio.soap.bean;

/**
 * A custom field together with its value as text.
 */
public class UdfExtendedValueBean {

    private UdfBean udf;
    /**
     * The value travels as text, whatever the field's type.
     */
    private String value;

    public UdfBean getUdf() {
        return udf;
    }

    public void setUdf(UdfBean udf) {
        this.udf = udf;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
