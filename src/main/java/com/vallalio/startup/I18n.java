package com.vallalio.startup;

import com.vallalio.app.session.SessionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Texts of the web application, from etc/resources/lang/language_&lt;lang&gt;.properties (UTF-8)
 * under the installation folder, in the language of the session's user. A key missing there
 * falls back to English, then to the key itself.
 */
public class I18n {
    private static Log log = LogFactory.getLog(I18n.class);

    private static final String DEFAULT = "en";

    private static final Map<String, Properties> texts = new ConcurrentHashMap<String, Properties>();

    /**
     * Drops the texts read so far, so they are read again from the installation folder.
     */
    public static void loadConfig(ServletContext context) {
        // The context is not used. The next lookup reads the files again from the current
        // installation folder.
        texts.clear();
    }

    /**
     * @param sc the session whose user's locale (such as en_US) chooses the language; with null,
     *           vallalio.defaultLocale
     */
    public static String getString(SessionContext sc, String key) {
        String locale = sc != null ? sc.getUser().getLocale() : Config.getProperty("vallalio.defaultLocale");
        // Only the language part counts: en_US gives en, and no locale gives English.
        String lang = locale != null ? locale.split("_")[0] : DEFAULT;
        String value = load(lang).getProperty(key);
        if (value == null) {
            value = load(DEFAULT).getProperty(key);
        }
        return value != null ? value : key;
    }

    private static Properties load(String lang) {
        Properties p = texts.get(lang);
        if (p == null) {
            p = new Properties();
            File file = new File(Config.getInstance().getHome(), "etc/resources/lang/language_" + lang + ".properties");
            if (file.isFile()) {
                // Read through a UTF-8 reader; Properties.load on a bare stream would take
                // ISO-8859-1.
                try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    p.load(in);
                } catch (IOException e) {
                    log.error("Can't read " + file, e);
                }
            }
            // Stored even when empty or unreadable, so a missing file is not looked for again
            // until loadConfig clears the cache.
            texts.put(lang, p);
        }
        return p;
    }
}
