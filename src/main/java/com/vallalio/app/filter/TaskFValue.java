package com.vallalio.app.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The values of a task filter, by field. A task passes when, for each field that has values, it
 * matches one of them. The fields (securedkernel.SecuredTaskAdapterManager applies them):
 * <ul>
 * <li>{@link #CATEGORY}, {@link #STATUS}, {@link #PRIORITY}, {@link #RESOLUTION}: ids;
 * {@link #HANDLER}, {@link #SUBMITTER}: user ids;</li>
 * <li>{@link #NAME}: text the task's name contains, in any case;</li>
 * <li>{@link #UDF} followed by a custom field's caption: the field's value as text (only where
 * a list is asked for with custom fields);</li>
 * <li>{@link #SORT}: the order when the list asks for none, fields separated by commas (see
 * SecuredTaskAdapterManager.getTaskList); {@link #PAGE_SIZE}: tasks on a page.</li>
 * </ul>
 */
public class TaskFValue {

    public static final String CATEGORY = "category";
    public static final String STATUS = "status";
    public static final String PRIORITY = "priority";
    public static final String RESOLUTION = "resolution";
    public static final String HANDLER = "handler";
    public static final String SUBMITTER = "submitter";
    public static final String NAME = "name";
    public static final String UDF = "udf:";
    public static final String SORT = "sort";
    public static final String PAGE_SIZE = "pageSize";

    /**
     * A LinkedHashMap keeps the fields in the order each first got a value, which getFields
     * returns.
     */
    private final Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();

    /**
     * A field exists only once it has a value. Its values keep their order, and duplicates are
     * kept.
     */
    public void add(String field, String value) {
        List<String> list = values.get(field);
        if (list == null) {
            list = new ArrayList<String>();
            values.put(field, list);
        }
        list.add(value);
    }

    /**
     * @return the field's values, empty if it has none
     */
    public List<String> get(String field) {
        List<String> list = values.get(field);
        // The stored list itself is returned, so adding to it changes the filter. The empty list
        // is immutable.
        return list != null ? list : Collections.<String>emptyList();
    }

    /**
     * @return the fields that have values, in the order they were added
     */
    public List<String> getFields() {
        // This is a copy, so changing it does not change the filter.
        return new ArrayList<String>(values.keySet());
    }
}
