package com.vallalio.tools;

public class Null {

    /**
     * An id that came empty (from a form or a web service) means "none".
     */
    public static String beNull(String s) {
        // Only the empty string becomes null; a string of spaces is kept as it is.
        return s == null || s.length() == 0 ? null : s;
    }
}
