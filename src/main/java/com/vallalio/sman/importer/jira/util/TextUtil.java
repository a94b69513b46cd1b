/*
 * Static string and file-name helpers for the importer; none keeps state, so they can be called in
 * any order.
 */
package com.vallalio.sman.importer.jira.util;

import java.io.File;

public class TextUtil {


    public static String emptyToNull(String s)
    {
        // Folds both null and "" into null so callers need one test; a string of spaces is
        // returned unchanged.
        if(s==null || s.length()==0) return null;
        else return s;
    }

    public static String text2html(String var) {
        if (var == null) {
            return null;
        }
        // A break tag follows each newline, so "a\nb" becomes "a\n<br/>b"; other HTML characters
        // are not escaped.
        return var.replaceAll("\n", "\n<br/>");
    }

    // Replaces non-ASCII characters and characters not allowed in file names with '-'
    public static String removeLocaleCharacters(String s) {
        // A null argument throws NullPointerException at toCharArray; each char maps to exactly
        // one output char, so "a:ü" becomes "a--".
        String ret = "";
        char[] arr = s.toCharArray();
        for (char c : arr) {
            if ((c >= 128) || (c == '\\') || (c == '/') || (c == ':') || (c == '*') || (c == '?') || (c == '"') || (c == '<') || (c == '>') || (c == '|'))
                ret += '-';
            else
                ret += c;
        }
        return ret;
    }

    // Returns a free name like "name_newN.ext" in the same directory if the file already exists
    public static File protectExistingFile(File f) {
        if (!f.exists()) return f;
        String name = f.getName();
        int pos = name.lastIndexOf(".");
        String body;
        String ext;
        // Only the last dot splits the name, so "data.tar.gz" yields "data.tar_new1.gz" and a
        // dotless name gets no extension.
        if (pos == -1) {
            body = name;
            ext = "";
        } else {
            body = name.substring(0, pos);
            ext = "." + name.substring(pos + 1);
        }
        // Counts up from 1 until a name is free: if "report.txt" and "report_new1.txt" exist, the
        // result is "report_new2.txt".
        int i = 0;
        do i++;
        while (new File(f.getParent() + "/" + body + "_new" + i + ext).exists());
        return new File(f.getParent() + "/" + body + "_new" + i + ext);
    }

    public static String removeSlashesInEnd(String var)
    {
        if(var==null || var.length()==0) return null;
        // && binds tighter than ||, so a trailing backslash is always removed, even when it is the
        // whole string, while a lone "/" is kept; only one character is dropped, so "dir//"
        // becomes "dir/".
        if (var.endsWith("\\") || var.endsWith("/") && var.length()>1)
                var = var.substring(0, var.length() - 1);
        return var;       
    }
}
