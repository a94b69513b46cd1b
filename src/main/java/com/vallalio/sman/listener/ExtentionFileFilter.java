package com.vallalio.sman.listener;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one or more extensions; folders always show.
 */
public class ExtentionFileFilter extends FileFilter {

    private final String[] extentions;
    private final String description;

    public ExtentionFileFilter(String extention, String description) {
        this(new String[]{extention}, description);
    }

    public ExtentionFileFilter(String[] extentions, String description) {
        this.extentions = extentions;
        this.description = description;
    }

    /**
     * The accepted extensions; the first is the one added to a file name chosen without one.
     */
    public String[] getExtention() {
        return extentions;
    }

    public String getDescription() {
        return description;
    }

    public boolean accept(File f) {
        // Folders are accepted so that the chooser can still browse into them.
        if (f.isDirectory()) {
            return true;
        }
        String extention = getFileExtension(f);
        for (String e : extentions) {
            // Case is ignored, so "a.XML" passes a filter for "xml".
            if (e.equalsIgnoreCase(extention)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text after the last dot of the file name, as written; "" when the name has none.
     */
    public static String getFileExtension(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        // For example, "a.tar.gz" gives "gz", "a." gives "" and ".xml" gives "xml".
        return dot == -1 ? "" : name.substring(dot + 1);
    }
}
