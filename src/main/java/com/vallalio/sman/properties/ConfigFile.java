package com.vallalio.sman.properties;

/**
 * Locations of the settings files, relative to the working folder. Each base file ships with the
 * installation; the Server Manager writes the user files, whose keys override the base file's.
 */
public class ConfigFile {
    public static final String PROPERTY_URI = "file:etc/vallalio.properties";
    public static final String PROPERTY_URI_USER = "file:etc/vallalio_user.properties";
    public static final String MAIL_SERVICE_URI = "file:etc/mail.properties";
    public static final String MAIL_SERVICE_URI_USER = "file:etc/mail_user.properties";
    /**
     * The sman files hold the import section.
     */
    public static final String SMAN_URI = "file:etc/sman.properties";
    public static final String SMAN_URI_USER = "file:etc/sman_user.properties";
    /**
     * License has no user file, and its section is never written.
     */
    public static final String LICENSE_URI = "file:etc/license.properties";
    /**
     * The hibernate files hold the database section.
     */
    public static final String HIBERNATE_URI = "file:etc/hibernate.properties";
    public static final String HIBERNATE_URI_USER = "file:etc/hibernate_user.properties";
    public static final String SECURITY_URI = "file:etc/security.properties";
    public static final String SECURITY_URI_USER = "file:etc/security_user.properties";
    /**
     * SCM settings have only a user file, written by the Server Manager.
     */
    public static final String SCM_URI_USER = "file:etc/scm_user.properties";

    private ConfigFile() {
    }
}
