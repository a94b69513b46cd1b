/*
 * Orders SecuredTaskBean objects by name or number, as chosen by the FieldSort key, always
 * ascending; any other key makes all tasks compare equal.
 */
package com.vallalio.tools.compare;

import com.vallalio.secured.SecuredTaskBean;

import java.util.Comparator;

public class SortTask implements Comparator<SecuredTaskBean>{

    private FieldSort key;

    public SortTask(FieldSort key) {
        this.key = key;
    }
    @Override
    public int compare(SecuredTaskBean o1, SecuredTaskBean o2) {
        switch (key) {
            case NAME:
                return o1.getName().compareTo(o2.getName());
            case NUMBER:
                return o1.getNumber().compareTo(o2.getNumber());
            default:
                return 0;
        }
    }
}
