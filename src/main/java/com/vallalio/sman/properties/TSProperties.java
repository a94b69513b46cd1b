/*
 * Holds the server manager's configuration as a lazily created shared instance. Construction fills
 * PropertiesSets with default key sets through InitProperties, then getInstance loads stored
 * values through LoadProperties, and updateConfig writes them back through UpdateProperties.
 * Per-group getters and setters delegate to PropertiesSets, while the HTTP and SSL ports live
 * here, each with a clean copy that only the save methods and clean setters change. Seven dirty
 * flags track groups with unsaved edits: every flag setter notifies state listeners, while the
 * port setters notify property listeners and mark the VallaLio group dirty only while events are
 * enabled, which the constructor switches off.
 */
package com.vallalio.sman.properties;

import com.vallalio.sman.SMNaming;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.events.TSPropertiesStateChangeEvent;
import com.vallalio.sman.events.TSPropertiesStateChangeEventListener;
import com.vallalio.sman.properties.action.InitProperties;
import com.vallalio.sman.properties.action.LoadProperties;
import com.vallalio.sman.properties.action.UpdateProperties;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class TSProperties {

    /**
     * One list holds both listener kinds, keyed by listener class, so each fire method pulls out
     * only its own type.
     */
    private javax.swing.event.EventListenerList eventListenerList = new javax.swing.event.EventListenerList();

    /**
     * Gates only the port setters; the dirty-flag setters notify state listeners whatever this
     * flag says.
     */
    private boolean eventsEnabled = true;

    public boolean isEventsEnabled() {
        return eventsEnabled;
    }

    public void setEventsEnabled(boolean eventsEnabled) {
        this.eventsEnabled = eventsEnabled;
    }

    public void addPropertyChangeEventListener(PropertyChangeListener l) {
        eventListenerList.add(PropertyChangeListener.class, l);
    }

    public void removePropertyChangeEventListener(PropertyChangeListener l) {
        eventListenerList.remove(PropertyChangeListener.class, l);
    }

    public void addTSPropertiesStateChangeEventListener(TSPropertiesStateChangeEventListener l) {
        eventListenerList.add(TSPropertiesStateChangeEventListener.class, l);
    }

    public void removeTSPropertiesStateChangeEventListener(TSPropertiesStateChangeEventListener l) {
        eventListenerList.remove(TSPropertiesStateChangeEventListener.class, l);
    }

    /**
     * The event is built only once a listener exists, and the same object goes to each listener;
     * its source is the shared static instance, not this.
     */
    protected void firePropertyChangeEvent(String property, String oldValue, String newValue) {
        Object[] listeners = eventListenerList.getListeners(PropertyChangeListener.class);
        PropertyChangeEvent fooEvent = null;
        for (Object listener : listeners) {
            if (fooEvent == null)
                fooEvent= new PropertyChangeEvent(instance, property, oldValue, newValue);
            ((PropertyChangeListener) listener).propertyChange(fooEvent);
        }
    }

    /**
     * Listeners learn only that some flag changed, not which one, so they must query the dirty
     * getters themselves.
     */
    protected void fireTSPropertiesStateChangeEvent() {
        Object[] listeners = eventListenerList.getListeners(TSPropertiesStateChangeEventListener.class);
        TSPropertiesStateChangeEvent fooEvent = null;
        for (Object listener : listeners) {
            if (fooEvent == null)
                fooEvent= new TSPropertiesStateChangeEvent(this);
            ((TSPropertiesStateChangeEventListener) listener).stateChanged(fooEvent);
        }
    }

    public boolean isMailDirty() {
        return mailDirty;
    }

    public boolean isVallaLioDirty() {
        return vallaLioDirty;
    }

    public boolean isDatabaseDirty() {
        return databaseDirty;
    }

    public boolean isSecurityDirty() {
        return securityDirty;
    }

    public boolean isSCMDirty() {
        return SCMDirty;
    }

    public boolean isImportDirty() {
        return importDirty;
    }

    /**
     * Assigned by getInstance and used as the source of property change events.
     */
    private static TSProperties instance = null;

    private boolean vallaLioDirty= false;
    private boolean mailDirty = false;
    private boolean databaseDirty = false;
    private boolean securityDirty = false;
    private boolean SCMDirty = false;
    private boolean licenseDirty = false;
    private boolean importDirty = false;

    /**
     * Fires on every call, even when the flag keeps its value, so listeners may see repeated
     * events.
     */
    public void setVallaLioDirty(boolean vallaLioDirty) {
        this.vallaLioDirty = vallaLioDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public void setMailDirty(boolean mailDirty) {
        this.mailDirty = mailDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public void setDatabaseDirty(boolean databaseDirty) {
        this.databaseDirty = databaseDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public void setSCMDirty(boolean SCMDirty) {
        this.SCMDirty = SCMDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public void setSecurityDirty(boolean securityDirty) {
        this.securityDirty = securityDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public void setImportDirty(boolean importDirty) {
        this.importDirty = importDirty;
        fireTSPropertiesStateChangeEvent();
    }

    public boolean isLicenseDirty() {
        return licenseDirty;
    }

    public void setLicenseDirty(boolean licenseDirty) {
        this.licenseDirty = licenseDirty;
        fireTSPropertiesStateChangeEvent();
    }

    /**
     * Starts null until saveServerPort stores a value; getHTTPPort falls back to the default while
     * it is null.
     */
    private String serverPort;

    public void setServerPort(String port) {
        String oldport = serverPort;
        // The old value is dereferenced here, so a port must already be stored; an equal value
        // leaves everything untouched and fires nothing.
        if (!oldport.equals(port)) {
            serverPort = port;
            // With events disabled the new port is still stored, but no dirty flag is raised and
            // no listener hears of it.
            if (isEventsEnabled()) {
                setVallaLioDirty(true);
                firePropertyChangeEvent("serverPort", oldport, port);
            }
        }
    }

    /**
     * Sets current and clean values together without any event, so the port afterwards reads as
     * unchanged against its clean copy.
     */
    public void saveServerPort(String port) {
        this.serverPort = port;
        this.cleanServerPort = port;
    }

    public String getServerSSLPort() {
        return serverSSLPort;
    }

    public void setServerSSLPort(String sSLPort) {
        String oldport = serverSSLPort;
        if (!oldport.equals(sSLPort)) {
            serverSSLPort = sSLPort;
            if (isEventsEnabled()) {
                setVallaLioDirty(true);
                ServerManager.log.println("SSL Port changed");
                firePropertyChangeEvent("serverSSLPort", oldport, sSLPort);
            }
        }
    }

    public void saveServerSSLPort(String sSLPort) {
        this.serverSSLPort = sSLPort;
        this.cleanServerSSLPort = sSLPort;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getCleanServerSSLPort() {
        return cleanServerSSLPort;
    }

    public void setCleanServerSSLPort(String cleanServerSSLPort) {
        this.cleanServerSSLPort = cleanServerSSLPort;
    }

    public String getCleanServerPort() {
        return cleanServerPort;
    }

    public void setCleanServerPort(String cleanServerPort) {
        this.cleanServerPort = cleanServerPort;
    }

    /**
     * Clean copies start as empty strings, not null, so they differ from any real port until a
     * save method runs.
     */
    private String cleanServerPort = "";
    private String serverSSLPort;
    private String cleanServerSSLPort = "";

    /**
     * Base directory for property files as a "file:" prefix, and the first match wins:
     * vallalio.Home, then sman.Home plus "/etc/", then "./etc/". For example,
     * sman.Home=/opt/sman gives "file:/opt/sman/etc/".
     */
    private static String getPropertiesPath() {
        String result;
        String vallalioHome = System.getProperty("vallalio.Home");
        if (vallalioHome != null) {
            result = "file:" + vallalioHome + "/";
        } else {
            String smanHome = System.getProperty("sman.Home");
            if (smanHome != null) {
                result = "file:" + smanHome + "/etc/";
            } else {
                result = "file:./etc/";
            }
        }
        return result;
    }

    /**
     * Defaults reach PropertiesSets before events are switched off; stored values are loaded by
     * getInstance right after, not here.
     */
    private TSProperties() {
        new InitProperties();
        setEventsEnabled(false);
    }

    /**
     * True as soon as any of the seven groups has an unsaved edit.
     */
    public boolean isDirty() {
        return isDatabaseDirty() || isSecurityDirty() || isLicenseDirty() || isMailDirty() || isSCMDirty() || isVallaLioDirty() || isImportDirty();
    }

    /**
   *
   * @return TSProperties instance
   * Returns the shared instance, creating it and calling LoadProperties.loadParameters() if it does not exist yet
   */
    public static TSProperties getInstance() {
        // The field is assigned before loadParameters runs, so a getInstance call reached during
        // loading returns this same object instead of building another.
        if (TSProperties.instance == null) {
            TSProperties.instance = new TSProperties();
            LoadProperties.loadParameters();
        }
        return TSProperties.instance;
    }

    /**
   * Loading parameters from config-file
   */
    public void loadParametersFromConfig() {
        LoadProperties.loadParameters();
    }

    /**
   * Update config files from the current properties
   */
    public void updateConfig() {
        UpdateProperties.updateProperties();
    }

    /**
     * uri must carry the "file:" prefix, which is cut off to get the path; the file is
     * overwritten, not appended. Failures are printed and logged when a log exists, and nothing is
     * thrown to the caller.
     */
    public void savePropFile(String uri, SortedProperties content) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(uri.substring("file:".length()), false);
            content.store(new BufferedOutputStream(out));
        } catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    ServerManager.log.printStackTrace(e);
                }
            }
        }
    }

    /**
     * A missing file counts as success; a failed delete becomes an IOException only so the same
     * handler logs it, and the caller never sees it.
     */
    public void deleteUserPropertiesFile(String uri) {
        try {
            File file = new File(uri.substring("file:".length()));
            if (file.exists()) {
                boolean results = file.delete();
                if (!results) {
                    throw new IOException("Error delete file : " + uri);
                }
            }
        } catch (IOException e) {
            ServerManager.log.printStackTrace(e);
        }
    }

    /**
     * Falls back to SMNaming.defaultPort only while no port has been stored.
     */
    public String getHTTPPort() {
        return getServerPort() == null ? SMNaming.defaultPort : getServerPort();
    }

    public String getHTTPSPort() {
        return getServerSSLPort() == null ? SMNaming.defaultSSLPort : getServerSSLPort();
    }

    /**
     * The group setters and getters below keep no state here; each forwards to the PropertiesSets
     * singleton and raises no dirty flag itself.
     */
    public void setVallaLioProperty(String property, String value) {
        PropertiesSets.getInstance().setVallaLioProperty(property, value);
    }

    public void setMailProperty(String property, String value) {
        PropertiesSets.getInstance().setMailProperty(property, value);
    }

    public void setImportProperty(String property, String value) {
        PropertiesSets.getInstance().setImportProperty(property, value);
    }

    public void setSecurityProperty(String property, String value) {
        PropertiesSets.getInstance().setSecurityProperty(property, value);
    }

    public void setLicenseProperty(String property, String value) {
        PropertiesSets.getInstance().setLicenseProperty(property, value);
    }

    public void setDatabaseProperty(String property, String value) {
        PropertiesSets.getInstance().setDatabaseProperty(property, value);
    }

    public void setSCMProperty(String property, String value) {
        PropertiesSets.getInstance().setSCMProperty(property, value);
    }

    public String getDatabaseProperty(String property) {
        return PropertiesSets.getInstance().getDatabaseProperty(property);
    }

    public String getVallaLioProperty(String property) {
        return PropertiesSets.getInstance().getVallaLioProperty(property);
    }

    public String getMailProperty(String property) {
        return PropertiesSets.getInstance().getMailProperty(property);
    }

    public String getImportProperty(String property) {
        return PropertiesSets.getInstance().getImportProperty(property);
    }

    public String getLicenseProperty(String property) {
        return PropertiesSets.getInstance().getLicenseProperty(property);
    }

    public String getSecurityProperty(String property) {
        return PropertiesSets.getInstance().getSecurityProperty(property);
    }

    public String getSCMProperty(String property) {
        return PropertiesSets.getInstance().getSCMProperty(property);
    }

}
