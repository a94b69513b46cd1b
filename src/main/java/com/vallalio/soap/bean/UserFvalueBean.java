package com.vallalio.soap.bean;

/**
 * A user filter's values as (field, value) pairs; a field with several values repeats.
 */
public class UserFvalueBean {

    /**
     * Kept as given, not copied; null when no values are set.
     */
    private PairBean[] values;

    public PairBean[] getValues() {
        return values;
    }

    public void setValues(PairBean[] values) {
        this.values = values;
    }
}
