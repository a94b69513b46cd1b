package com.vallalio.startup;

import com.vallalio.model.Acl;
import com.vallalio.model.Catrelation;
import com.vallalio.model.Category;
import com.vallalio.model.Filter;
import com.vallalio.model.Fvalue;
import com.vallalio.model.Longtext;
import com.vallalio.model.MailImport;
import com.vallalio.model.Message;
import com.vallalio.model.Mstatus;
import com.vallalio.model.Priority;
import com.vallalio.model.Prstatus;
import com.vallalio.model.Registration;
import com.vallalio.model.Resolution;
import com.vallalio.model.Status;
import com.vallalio.model.Task;
import com.vallalio.model.Template;
import com.vallalio.model.Transition;
import com.vallalio.model.Udf;
import com.vallalio.model.Udflist;
import com.vallalio.model.Udfsource;
import com.vallalio.model.Udfval;
import com.vallalio.model.User;
import com.vallalio.model.Usersource;
import com.vallalio.model.Workflow;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * The settings of the web application: the files that the Server Manager writes (the same files
 * as sman.properties.ConfigFile names), read from the installation folder. A *_user file
 * overrides its base file key by key. Blank values (the Server Manager writes " " for an unset
 * key) count as unset.
 */
public class Config {
    private static Log log = LogFactory.getLog(Config.class);

    /**
     * Settings files, relative to the installation folder, each base file before its user file.
     */
    private static final String[] FILES = {
        "etc/vallalio.properties", "etc/vallalio_user.properties",
        "etc/mail.properties", "etc/mail_user.properties",
        "etc/security.properties", "etc/security_user.properties",
        "etc/hibernate.properties", "etc/hibernate_user.properties",
        "etc/license.properties", "etc/scm_user.properties"
    };

    /**
     * The servlet context's init parameter that names the installation folder.
     */
    public static final String HOME_PARAMETER = "vallalio.home";

    /**
     * Mapped entities; each has its Class.hbm.xml next to it on the classpath.
     */
    private static final Class<?>[] MAPPED = {
        Prstatus.class, Workflow.class, Status.class, Mstatus.class, Resolution.class,
        Priority.class, Category.class, Longtext.class, User.class, Usersource.class,
        Task.class, Message.class, Acl.class, Udfsource.class, Udf.class, Udflist.class,
        Udfval.class, Transition.class, Catrelation.class, Filter.class, Fvalue.class,
        Registration.class, Template.class, MailImport.class
    };

    /**
     * Converts minutes to milliseconds: 5 minutes are 300000.
     */
    private static final long MINUTE = 60L * 1000L;

    /**
     * Replaced as a whole by loadConfig, and read and written only under the class lock.
     */
    private static Config instance;

    private final File home;
    private final Properties properties = new Properties();
    /**
     * Built on first use, and closed when a newly loaded Config replaces this one.
     */
    private SessionFactory sessionFactory;

    private Config(File home) throws IOException {
        this.home = home;
        boolean found = false;
        // Files load in FILES order into one Properties, so a later file's key replaces an earlier
        // one's. Missing files are skipped.
        for (String name : FILES) {
            File file = new File(home, name);
            if (file.isFile()) {
                InputStream in = new FileInputStream(file);
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
                found = true;
            }
        }
        // Fails only when none of the files exists; any one of them is enough.
        if (!found) {
            throw new IOException("No settings file in " + new File(home, "etc").getAbsolutePath());
        }
        // Runs after all files are read, so a blank value in a user file first replaces the base
        // value and then the key is removed. A blank there therefore unsets the key.
        // stringPropertyNames returns a copy, so removing keys inside the loop does not disturb
        // it.
        for (String key : properties.stringPropertyNames()) {
            String value = properties.getProperty(key).trim();
            if (value.length() == 0) {
                properties.remove(key);
            } else {
                properties.setProperty(key, value);
            }
        }
    }

    /**
     * Loads the settings for a web application. The installation folder is the context's
     * init parameter vallalio.home if set, else the folder the web application is unpacked in
     * when that holds etc/, else the working folder.
     *
     * @return true if the settings were read
     */
    public static boolean loadConfig(ServletContext context) {
        // An explicit init parameter wins even when its folder has no etc/.
        String home = context.getInitParameter(HOME_PARAMETER);
        if (home == null) {
            String real = context.getRealPath("/");
            // getRealPath returns null when the application is not unpacked to disk; the working
            // folder is used then.
            if (real != null && new File(real, "etc").isDirectory()) {
                home = real;
            }
        }
        return loadConfig(new File(home != null ? home : System.getProperty("user.dir")));
    }

    /**
     * Loads the settings from the given installation folder, without a servlet context.
     *
     * @return true if the settings were read
     */
    public static synchronized boolean loadConfig(File home) {
        try {
            // Built first, so if reading fails the current settings and their session factory stay
            // in use.
            Config config = new Config(home.getAbsoluteFile());
            // The old factory is closed before the swap. A new one is built from the new settings
            // on demand.
            if (instance != null && instance.sessionFactory != null) {
                instance.sessionFactory.close();
            }
            instance = config;
            log.info("Settings read from " + config.home);
            return true;
        } catch (IOException e) {
            log.error("Can't read the settings: " + e.getMessage());
            return false;
        }
    }

    /**
     * The loaded settings; if none are loaded yet, those of the working folder.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            // A failed load only logs, so instance may still be null here.
            loadConfig(new File(System.getProperty("user.dir")));
            if (instance == null) {
                throw new IllegalStateException("No settings");
            }
        }
        return instance;
    }

    /**
     * @return the value of the key, or null when it is unset
     */
    public static String getProperty(String key) {
        // The first call may load the working folder's settings through getInstance.
        return getInstance().properties.getProperty(key);
    }

    /**
     * @return the installation folder the settings were read from
     */
    public File getHome() {
        return home;
    }

    /**
     * Fills in what the settings leave out: the upload and index folders (under the
     * installation folder, which also anchors relative ones), the encoding and the site URL
     * without its trailing slash.
     */
    public void checkAndSetConfigParameters() {
        // Relative folders resolve under the installation folder. With home /opt/v, unset gives
        // /opt/v/upload, files gives /opt/v/files, and /data stays as it is.
        setFolder("vallalio.uploadDir", "upload");
        setFolder("vallalio.indexDir", "index");
        if (properties.getProperty("vallalio.encoding") == null) {
            properties.setProperty("vallalio.encoding", "UTF-8");
        }
        String site = getSiteURL();
        if (site == null) {
            log.warn("vallalio.siteURL is not set");
        } else if (site.endsWith("/")) {
            properties.setProperty("vallalio.siteURL", site.substring(0, site.length() - 1));
        }
    }

    private void setFolder(String key, String standard) {
        String value = properties.getProperty(key, standard);
        File folder = new File(value);
        if (!folder.isAbsolute()) {
            folder = new File(home, value);
        }
        properties.setProperty(key, folder.getPath());
    }

    /**
     * @return milliseconds between two passes of the mail import (vallalio.mailimport.interval,
     * in minutes; 5 when unset or not a number)
     */
    public Long getMailImportInterval() {
        try {
            // An unset key also makes parseLong throw NumberFormatException, so it falls back too.
            // 10 gives 600000; unset or abc gives 300000.
            return Long.parseLong(properties.getProperty("vallalio.mailimport.interval")) * MINUTE;
        } catch (NumberFormatException e) {
            return 5 * MINUTE;
        }
    }

    /**
     * @return minutes between two SCM cache refreshes, as set
     */
    public String getSCMupdateInterval() {
        return properties.getProperty("vallalio.scm.updateInterval");
    }

    /**
     * @return the SCM connection names of vallalio.scm.names (separated by commas)
     */
    public List<String> getSCMconnectionNames() {
        List<String> names = new ArrayList<String>();
        // Splits on commas and drops blanks: "a, b,,c" gives [a, b, c], and unset gives an empty
        // list.
        for (String name : properties.getProperty("vallalio.scm.names", "").split(",")) {
            if (name.trim().length() > 0) {
                names.add(name.trim());
            }
        }
        return names;
    }

    /**
     * @return the type of the connection: CVS, Subversion, Perforce or Bazaar
     */
    public String getSCMType(String connection) {
        return properties.getProperty("vallalio.scm." + connection + ".type");
    }

    public boolean isUseSCM() {
        // Only the exact value yes turns it on. Values are already trimmed, but Yes is off.
        return "yes".equals(properties.getProperty("vallalio.scm.useSCM"));
    }

    /**
     * @return seconds to wait before the kernel starts (vallalio.startupDelay; 0 when unset)
     */
    public int getStartupDelay() {
        try {
            // Unset reads as 0 through the default, and a value that is not a number also gives 0.
            return Integer.parseInt(properties.getProperty("vallalio.startupDelay", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getSiteURL() {
        return properties.getProperty("vallalio.siteURL");
    }

    /**
     * The session factory of the hibernate.* settings and the model's mappings, built on the
     * first call. An HSQLDB file database given by a relative path is taken under the
     * installation folder.
     */
    public synchronized SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            Configuration cfg = new Configuration();
            // Only hibernate.* keys reach Hibernate; the rest stay with the application.
            for (String key : properties.stringPropertyNames()) {
                if (key.startsWith("hibernate.")) {
                    cfg.setProperty(key, properties.getProperty(key));
                }
            }
            String url = properties.getProperty("hibernate.connection.url");
            String file = "jdbc:hsqldb:file:";
            // With home /opt/v, jdbc:hsqldb:file:db/v becomes jdbc:hsqldb:file:/opt/v/db/v.
            // Absolute paths and other URLs pass unchanged.
            if (url != null && url.startsWith(file) && !new File(url.substring(file.length())).isAbsolute()) {
                cfg.setProperty("hibernate.connection.url", file + new File(home, url.substring(file.length())).getPath());
            }
            // Each class loads its Class.hbm.xml from the classpath, and a missing mapping fails
            // here.
            for (Class<?> c : MAPPED) {
                cfg.addClass(c);
            }
            sessionFactory = cfg.buildSessionFactory();
        }
        return sessionFactory;
    }
}
