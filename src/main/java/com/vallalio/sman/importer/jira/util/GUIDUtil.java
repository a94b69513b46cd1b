package com.vallalio.sman.importer.jira.util;

import java.util.UUID;

/**
 * Makes the ids of new rows, in the form of the ids already in the data.
 */
public class GUIDUtil {

    /**
     * A random UUID without its dashes: 32 lower-case hex characters.
     */
    public static String getRandomGUID() {
        // Removing the four dashes turns the 36-character UUID text into 32 characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
