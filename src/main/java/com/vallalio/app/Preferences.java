package com.vallalio.app;

import com.vallalio.startup.Config;

/**
 * Reads a category's preferences: entries separated by ';', each a name or name=value, such as
 * "useGoogleCalendar;auditTrail=&lt;message type id&gt;".
 */
public class Preferences {

    /**
     * Deadlines of the category's tasks go to the Google calendar.
     */
    public static final String USE_GOOGLE_CALENDAR = "useGoogleCalendar";

    /**
     * Edits of the category's tasks are logged as messages of the message type this names.
     */
    public static final String AUDIT_TRAIL = "auditTrail";

    /**
     * @return the entry's value, "" for a name without one, null if the entry is absent
     */
    public static String getValue(String preferences, String name) {
        if (preferences != null) {
            for (String entry : preferences.split(";")) {
                // The limit of 2 keeps any later '=' in the value, so "auditTrail=a=b" gives
                // "a=b".
                String[] pair = entry.split("=", 2);
                // Names are compared after trimming, so " useGoogleCalendar " still matches. When
                // a name appears twice, the first entry wins.
                if (pair[0].trim().equals(name)) {
                    return pair.length > 1 ? pair[1].trim() : "";
                }
            }
        }
        return null;
    }

    /**
     * @return true if the calendar is on (vallalio.google.calendar.use) and the category asks for it
     */
    public static boolean isUseGoogleCalendar(String preferences) {
        // Only the exact text "yes" turns the calendar on. A null preferences string counts as the
        // entry being absent.
        return "yes".equals(Config.getProperty("vallalio.google.calendar.use"))
                && getValue(preferences, USE_GOOGLE_CALENDAR) != null;
    }
}
