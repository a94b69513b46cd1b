package com.vallalio.sman;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Properties;

/**
 * Texts of the Server Manager, from etc/resources/lang/language_&lt;lang&gt;.properties (UTF-8)
 * under the working folder. A key missing in the chosen language falls back to DEFAULT, then to
 * the key itself. Needs no window, so SchemaGenerator can use it from the command line.
 */
public class I18n {

    public static final String DEFAULT = "en";

    /**
     * This path is relative, so it resolves against the working folder of the process.
     */
    private static final String LANG_FILE = "etc/resources/lang/language_";

    private static Properties defaultTexts;
    private static Properties texts;

    private I18n() {
    }

    /**
     * Switches to the given language; a language without a file leaves only the default texts.
     */
    public static synchronized void setLocale(String lang) {
        // A language without a file yields an empty Properties, so every lookup falls through to
        // the defaults.
        texts = load(lang);
    }

    public static synchronized String getString(String key) {
        // The default file is read on the first lookup and kept from then on.
        if (defaultTexts == null) {
            defaultTexts = load(DEFAULT);
        }
        // Until setLocale has run, texts is null and only the defaults apply.
        String value = texts != null ? texts.getProperty(key) : null;
        if (value == null) {
            value = defaultTexts.getProperty(key);
        }
        return value != null ? value : key;
    }

    /**
     * The text with {0}, {1}, ... replaced by the arguments (MessageFormat rules).
     */
    public static String getString(String key, String[] args) {
        // MessageFormat reads a single quote as quoting, so a literal apostrophe in a text must be
        // written twice.
        return MessageFormat.format(getString(key), (Object[]) args);
    }

    private static Properties load(String lang) {
        Properties p = new Properties();
        File file = new File(LANG_FILE + lang + ".properties");
        if (file.isFile()) {
            // The UTF-8 reader is needed because Properties.load on a plain stream reads
            // ISO-8859-1.
            try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                p.load(in);
            } catch (IOException e) {
                // A read error is only printed; the texts read so far, if any, are still used.
                System.out.println("Cannot read " + file + ": " + e);
            }
        }
        return p;
    }
}
