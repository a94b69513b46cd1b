/*
 * Field keys that the comparators switch on; each handles only some.
 */
package com.vallalio.tools.compare;

public enum FieldSort {
    NAME,
    SUBMIT_DATE,
    UPDATE_DATE,
    DEADLINE_DATE,
    NUMBER
}
