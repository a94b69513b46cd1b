/*
 * Accepts folders, and files whose text after the last dot matches an added extension; matching
 * ignores case because both sides are lowercased.
 */
package com.vallalio.sman;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for the extensions added with addType; folders always show.
 */
public class MyFileFilter extends FileFilter {

    private final List<String> types = new ArrayList<String>();
    private String description = "";

    /**
     * Give the extension without its dot, since accept compares only what follows the last dot.
     */
    public void addType(String extension) {
        types.add(extension.toLowerCase());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        // A name without a dot never matches; archive.tar.gz is tested as gz.
        return dot != -1 && types.contains(name.substring(dot + 1).toLowerCase());
    }
}
