package com.vallalio.sman.properties;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Properties that are written with their keys in alphabetical order.
 */
public class SortedProperties extends Properties {

    /**
     * Writes the properties without a comment line.
     */
    public void store(OutputStream out) throws IOException {
        // A null comment only drops the comment line; Properties.store still writes its timestamp
        // line.
        store(out, null);
    }

    /**
     * Properties.store walks entrySet (keys on older JDKs), so both give the sorted order.
     */
    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        // A sorted snapshot: later changes are not reflected, and removing through it throws.
        return Collections.unmodifiableSet(sorted().entrySet());
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(sorted().keySet());
    }

    private TreeMap<Object, Object> sorted() {
        // TreeMap needs mutually comparable keys, as String keys are.
        TreeMap<Object, Object> map = new TreeMap<Object, Object>();
        // super.entrySet: stringPropertyNames and propertyNames walk entrySet themselves.
        for (Map.Entry<Object, Object> e : super.entrySet()) {
            map.put(e.getKey(), e.getValue());
        }
        return map;
    }
}
