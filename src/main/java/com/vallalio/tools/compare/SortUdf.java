/*
 * Orders SecuredUDFValueBean objects by caption in ascending natural order when the key is NAME;
 * any other key makes all values compare equal.
 */
package com.vallalio.tools.compare;

import com.vallalio.secured.SecuredUDFValueBean;

import java.util.Comparator;

public class SortUdf implements Comparator<SecuredUDFValueBean>{

    private FieldSort key;

    public SortUdf(FieldSort key) {
        this.key = key;
    }
    @Override
    public int compare(SecuredUDFValueBean o1, SecuredUDFValueBean o2) {
        switch (key) {
            case NAME:
                return o1.getCaption().compareTo(o2.getCaption());
            default:
                return 0;
        }
    }
}
