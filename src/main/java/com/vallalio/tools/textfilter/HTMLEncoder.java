package com.vallalio.tools.textfilter;

public class HTMLEncoder {

    /**
     * Escapes the characters that HTML gives a meaning to, so the text is shown as it is.
     */
    public static String safe(String s) {
        // Null is returned as null.
        if (s == null) return null;
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                // Single quotes are escaped too, so the result can stand in an attribute quoted
                // with either mark.
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
