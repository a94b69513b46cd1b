package com.vallalio.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fields of tasks, users and messages that an import fills, each by the name a client gives
 * it (its alternative key): the names of the import operations' parameters without their prefix
 * (task, user, operation).
 */
public class FieldMap {

    /**
     * Each name must match an import parameter without its prefix. A renamed entry no longer fills
     * its field.
     */
    public static final List<FieldMap> taskFields = list("number", "name", "shortName", "description", "budget",
            "deadline", "priority", "parent", "handlerUser", "handlerGroup", "category", "submitter", "submitDate",
            "updateDate", "closeDate", "resolution", "status");

    public static final List<FieldMap> userFields = list("login", "name", "phone", "email", "prstatus", "timezone",
            "template", "locale", "company", "emailTree", "defaultProject", "expireDate", "isActive", "showHelp",
            "HTMLEditor", "showTreeMode", "parentUser", "password");

    public static final List<FieldMap> messageFields = list("task", "type", "description", "actualTime", "handlerUser",
            "handlerGroup", "resolution", "priority", "deadline", "submitDate", "submitter", "budget");

    private final String altKey;

    /**
     * Private, so the three lists below hold the only instances.
     */
    private FieldMap(String altKey) {
        this.altKey = altKey;
    }

    public String getAltKey() {
        return altKey;
    }

    /**
     * Builds one field per name, keeping the given order. Example: list("a", "b") gives fields a
     * then b, in a list that cannot be changed.
     */
    private static List<FieldMap> list(String... altKeys) {
        FieldMap[] fields = new FieldMap[altKeys.length];
        for (int i = 0; i < altKeys.length; i++) {
            fields[i] = new FieldMap(altKeys[i]);
        }
        return Collections.unmodifiableList(Arrays.asList(fields));
    }
}
