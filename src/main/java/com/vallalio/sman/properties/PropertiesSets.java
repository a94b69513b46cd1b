package com.vallalio.sman.properties;

import java.util.function.Consumer;

/**
 * The values of the seven settings sections. TSProperties delegates to it; InitProperties and
 * LoadProperties fill it.
 */
public class PropertiesSets {

    /**
     * Value InitProperties gives a key that has no default of its own.
     */
    private static final String PLACEHOLDER = " ";

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final PropertiesSets instance = new PropertiesSets();

    private final SortedProperties vallaLio = new SortedProperties();
    private final SortedProperties mail = new SortedProperties();
    /**
     * This section is written to the sman user file.
     */
    private final SortedProperties importSet = new SortedProperties();
    private final SortedProperties security = new SortedProperties();
    private final SortedProperties license = new SortedProperties();
    private final SortedProperties database = new SortedProperties();
    private final SortedProperties scm = new SortedProperties();

    private PropertiesSets() {
    }

    public static PropertiesSets getInstance() {
        return instance;
    }

    /**
     * Adds the given set to a section, key by key. A placeholder never replaces a value already
     * there, so InitProperties can hand over file values before its placeholders. No dirty flag
     * is touched: this runs while TSProperties is still being built.
     */
    private static void merge(SortedProperties target, SortedProperties source) {
        // stringPropertyNames also yields keys from the source's defaults.
        for (String key : source.stringPropertyNames()) {
            String value = source.getProperty(key);
            // Example: file value "x" then a placeholder leaves "x". A placeholder then "x" ends
            // with "x", since only placeholders are held back.
            if (!PLACEHOLDER.equals(value) || target.getProperty(key) == null) {
                target.setProperty(key, value);
            }
        }
    }

    /**
     * Stores one value. While events are enabled, a real change marks the section dirty and is
     * fired as a property change; with events off (loading, updateFields) it is stored silently.
     */
    private static void set(SortedProperties target, String property, String value, Consumer<Boolean> setDirty) {
        String old = target.getProperty(property);
        // The value is stored even with events off. A null value throws, as Properties does not
        // accept null.
        target.setProperty(property, value);
        TSProperties ts = TSProperties.getInstance();
        // A key not present before has a null old value, so its first set counts as a change.
        if (ts.isEventsEnabled() && !value.equals(old)) {
            setDirty.accept(true);
            ts.firePropertyChangeEvent(property, old, value);
        }
    }

    /**
     * Each section setter passes its own dirty flag, so an edit marks only that section for
     * saving.
     */
    public void setVallaLioProperty(String property, String value) {
        set(vallaLio, property, value, TSProperties.getInstance()::setVallaLioDirty);
    }

    public String getVallaLioProperty(String property) {
        return vallaLio.getProperty(property);
    }

    /**
     * Merges rather than replaces: keys missing from the given set keep their current values.
     */
    public void setVallaLioProperties(SortedProperties properties) {
        merge(vallaLio, properties);
    }

    /**
     * The live section is returned; writing to it skips the dirty flag and change events.
     */
    public SortedProperties getVallaLioProperties() {
        return vallaLio;
    }

    public void setMailProperty(String property, String value) {
        set(mail, property, value, TSProperties.getInstance()::setMailDirty);
    }

    public String getMailProperty(String property) {
        return mail.getProperty(property);
    }

    public void setMailProperties(SortedProperties properties) {
        merge(mail, properties);
    }

    public SortedProperties getMailProperties() {
        return mail;
    }

    public void setImportProperty(String property, String value) {
        set(importSet, property, value, TSProperties.getInstance()::setImportDirty);
    }

    public String getImportProperty(String property) {
        return importSet.getProperty(property);
    }

    public void setImportProperties(SortedProperties properties) {
        merge(importSet, properties);
    }

    public SortedProperties getImportProperties() {
        return importSet;
    }

    public void setSecurityProperty(String property, String value) {
        set(security, property, value, TSProperties.getInstance()::setSecurityDirty);
    }

    public String getSecurityProperty(String property) {
        return security.getProperty(property);
    }

    public void setSecurityProperties(SortedProperties properties) {
        merge(security, properties);
    }

    public SortedProperties getSecurityProperties() {
        return security;
    }

    /**
     * Marks the license section dirty, but saving only clears that flag.
     */
    public void setLicenseProperty(String property, String value) {
        set(license, property, value, TSProperties.getInstance()::setLicenseDirty);
    }

    public String getLicenseProperty(String property) {
        return license.getProperty(property);
    }

    public void setLicenseProperties(SortedProperties properties) {
        merge(license, properties);
    }

    public void setDatabaseProperty(String property, String value) {
        set(database, property, value, TSProperties.getInstance()::setDatabaseDirty);
    }

    public String getDatabaseProperty(String property) {
        return database.getProperty(property);
    }

    public void setDatabaseProperties(SortedProperties properties) {
        merge(database, properties);
    }

    public SortedProperties getDatabaseProperties() {
        return database;
    }

    public void setSCMProperty(String property, String value) {
        set(scm, property, value, TSProperties.getInstance()::setSCMDirty);
    }

    public String getSCMProperty(String property) {
        return scm.getProperty(property);
    }

    public void setSCMProperties(SortedProperties properties) {
        merge(scm, properties);
    }

    public SortedProperties getSCMProperties() {
        return scm;
    }
}
