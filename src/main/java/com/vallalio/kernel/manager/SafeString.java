/*
 * Wraps text that is HTML-encoded once, at construction, so toString, length, charAt, subSequence
 * and compareTo all work on the encoded form, not the input.
 */
package com.vallalio.kernel.manager;

import com.vallalio.tools.textfilter.HTMLEncoder;

import java.io.Serializable;

public class SafeString implements Serializable, Comparable<String>, CharSequence {

    protected String internal = null;


    /**
     * Private, so instances come only from createSafeString, which never passes null.
     */
    private SafeString(String s) {
        internal = HTMLEncoder.safe(s);
    }

    public String toString() {
        return internal;
    }

    public int hashCode() {
        return internal.hashCode();
    }


    /**
     * The argument is compared as given, against the already encoded text.
     */
    public int compareTo(String o) {
        return internal.compareTo(o);
    }

    public int length() {
        return internal.length();
    }

    public char charAt(int index) {
        return internal.charAt(index);
    }

    public CharSequence subSequence(int start, int end) {
        return internal.subSequence(start, end);
    }

    /**
     * A null input yields null rather than a wrapper.
     */
    public static SafeString createSafeString(String s) {
        if (s != null) {
            return new SafeString(s);
        }
        return null;
    }
}
