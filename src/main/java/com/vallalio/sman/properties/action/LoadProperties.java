/*
 * Loads the server's configuration sets from disk into the shared PropertiesSets holder: main,
 * database, mail, security, SCM, license and import. Most sets are read from a base file and then,
 * if one exists, from a user file loaded into the same object, so the user file is layered over
 * the base. Each loader strips the "file:" prefix from its ConfigFile URI to get a path, stores
 * the result, then clears the matching dirty flag in TSProperties. Each loader catches its own
 * failure, so one broken file leaves that set as it was and does not stop the others. The main set
 * also pulls ports and host from the Jetty XML files.
 */
package com.vallalio.sman.properties.action;

import com.vallalio.sman.Logger;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.ConfigFile;
import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.SortedProperties;
import com.vallalio.sman.properties.TSProperties;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Load Properties from config files
 *
 */
public class LoadProperties {
    /**
     * Instances are created only through loadParameters.
     */
    private LoadProperties() {}

    /**
     * Entry point: runs every loader once on a fresh instance.
     */
    public static void loadParameters() {
        final LoadProperties loadProperties = new LoadProperties();
        loadProperties.loadParametersFromConfig();
    }

    /**
     * Loaders run in this fixed order, and each runs whether or not the ones before it succeeded.
     */
    public void loadParametersFromConfig() {
        loadFromProp();
        loadFromDbConfig();
        loadFromMailConfig();
        loadFromSecurityConfig();
        loadFromSCMConfig();
        loadFromLicenseConfig();
        loadFromImportConfig();
    }

    private void loadFromProp() {
        try {
            Logger.consoleDebug("loadFromProp called");
            final SortedProperties vallaLioProperties = new SortedProperties();
            // The substring assumes the URI begins with "file:"; the rest is used as the file
            // path, so a relative path resolves against the working directory.
            vallaLioProperties.load(new BufferedInputStream(new FileInputStream(ConfigFile.PROPERTY_URI.substring("file:".length()))));
            final File userProperties = new File(ConfigFile.PROPERTY_URI_USER.substring("file:".length()));
            // Without a user file the base values stand alone.
            if (userProperties.exists()) {
                vallaLioProperties.load(new BufferedInputStream(new FileInputStream(userProperties)));
            }
            // The setter is reached only after both loads succeed, so a failed load keeps the
            // previously stored set.
            PropertiesSets.getInstance().setVallaLioProperties(vallaLioProperties);
            // Cleared after storing, so the freshly read set counts as unchanged.
            TSProperties.getInstance().setVallaLioDirty(false);
            // A failure in parseJetty jumps to the catch and skips parseJettySSL, though the main
            // set is already stored by then.
            parseJetty();
            parseJettySSL();
        } catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Reads jetty/etc/jetty.xml relative to the working directory and copies the defaults of the
     * jetty.port and jetty.host SystemProperty elements into TSProperties.
     */
    private void parseJetty() throws java.io.IOException, org.xml.sax.SAXException{
         org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
         // Every external entity, such as the DTD named in a DOCTYPE, resolves to empty content,
         // so the parser reads nothing from its system id.
         parser.setEntityResolver(new org.xml.sax.EntityResolver() {
             public org.xml.sax.InputSource resolveEntity(String publicId, String systemId) {
                 try {
                     return new org.xml.sax.InputSource(new ByteArrayInputStream("".getBytes()));
                 } catch (Exception e) {
                     e.printStackTrace();
                     return null;
                 }
             }
         });
         parser.parse(new org.xml.sax.InputSource(new FileInputStream("jetty/etc/jetty.xml")));

        Document xmlDoc = parser.getDocument();
        if (xmlDoc!=null) {
            Element el = xmlDoc.getDocumentElement();
            // getElementsByTagName finds SystemProperty elements at any depth below the root, in
            // document order.
            NodeList nodes = el.getElementsByTagName("SystemProperty");
            int numElem = nodes.getLength();
            for (int i = 0; i < numElem; ++i) {
                Element n = (Element) nodes.item(i);
                if (n!=null) {
                     // getAttribute yields an empty string for a missing attribute, so an element
                     // without a name matches neither case.
                     String name = n.getAttribute("name");
                     if (name.equals("jetty.port")) {
                         // Called once per matching element; if the name appears more than once,
                         // each default is passed in turn.
                         TSProperties.getInstance().saveServerPort(n.getAttribute("default"));
                     }
                     if (name.equals("jetty.host")) {
                         // The host default is stored as the vallalio.siteURLOut property.
                         TSProperties.getInstance().setVallaLioProperty("vallalio.siteURLOut", n.getAttribute("default"));
                     }
                 }
             }
         }
    }

    /**
     * Same parsing as parseJetty, against jetty/etc/jetty-ssl.xml; only jetty.ssl.port is read,
     * and its default goes to saveServerSSLPort.
     */
    private void parseJettySSL() throws java.io.IOException, org.xml.sax.SAXException{
         org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
         parser.setEntityResolver(new org.xml.sax.EntityResolver() {
             public org.xml.sax.InputSource resolveEntity(String publicId, String systemId) {
                 try {
                     return new org.xml.sax.InputSource(new ByteArrayInputStream("".getBytes()));
                 } catch (Exception e) {
                     e.printStackTrace();
                     return null;
                 }
             }
         });
         parser.parse(new org.xml.sax.InputSource(new FileInputStream("jetty/etc/jetty-ssl.xml")));

        Document xmlDoc = parser.getDocument();
        if (xmlDoc!=null) {
            Element el = xmlDoc.getDocumentElement();
            NodeList nodes = el.getElementsByTagName("SystemProperty");
            int numElem = nodes.getLength();
            for (int i = 0; i < numElem; ++i) {
                Element n = (Element) nodes.item(i);
                if (n!=null) {
                     String name = n.getAttribute("name");
                     if (name.equals("jetty.ssl.port")) {
                         TSProperties.getInstance().saveServerSSLPort(n.getAttribute("default"));
                     }
                 }
             }
         }
    }



    /**
     * Load properties of mail
     */
    public void loadFromMailConfig() {
        try {
            Logger.consoleDebug("loadFromMailConfig called");
            final SortedProperties mailProperties = new SortedProperties();
            // Base mail file first; a missing base file throws and skips the rest of this loader.
            mailProperties.load(new BufferedInputStream(new FileInputStream(ConfigFile.MAIL_SERVICE_URI.substring("file:".length()))));
            final File userProperties = new File(ConfigFile.MAIL_SERVICE_URI_USER.substring("file:".length()));
            if (userProperties.exists()) {
                mailProperties.load(new BufferedInputStream(new FileInputStream(userProperties)));
            }
            PropertiesSets.getInstance().setMailProperties(mailProperties);
            TSProperties.getInstance().setMailDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Load properties of import
     */
    public void loadFromImportConfig() {
        try {
            Logger.consoleDebug("loadFromImportConfig called");
            // The base import file is read as characters through a FileReader, which uses the
            // platform default charset, and is closed before the user file is read through a byte
            // stream.
            final Reader r = new FileReader(new File(ConfigFile.SMAN_URI.substring("file:".length())));
            final SortedProperties importProperties = new SortedProperties();
            importProperties.load(r);
            r.close();

            final File userProperties = new File(ConfigFile.SMAN_URI_USER.substring("file:".length()));
            if (userProperties.exists()) {
                importProperties.load(new BufferedInputStream(new FileInputStream(userProperties)));
            }
            PropertiesSets.getInstance().setImportProperties(importProperties);
            TSProperties.getInstance().setImportDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Load properties of license
     */
    public void loadFromLicenseConfig() {
        try {
            Logger.consoleDebug("loadFromLicenseConfig called");
            final SortedProperties licenseProperties = new SortedProperties();
            // Unlike the other sets, the license set has no user file layered over it.
            licenseProperties.load(new BufferedInputStream(new FileInputStream(ConfigFile.LICENSE_URI.substring("file:".length()))));
            PropertiesSets.getInstance().setLicenseProperties(licenseProperties);
            TSProperties.getInstance().setLicenseDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Load properties of db
     */
    public void loadFromDbConfig() {
        try {
            Logger.consoleDebug("loadFromDbConfig called");
            final SortedProperties databaseProperties = new SortedProperties();
            // Same base-then-user pattern as the mail set, for the database settings.
            databaseProperties.load(new BufferedInputStream(new FileInputStream(ConfigFile.HIBERNATE_URI.substring("file:".length()))));
            final File userProperties = new File(ConfigFile.HIBERNATE_URI_USER.substring("file:".length()));
            if (userProperties.exists()) {
                databaseProperties.load(new BufferedInputStream(new FileInputStream(userProperties)));
            }
            PropertiesSets.getInstance().setDatabaseProperties(databaseProperties);
            TSProperties.getInstance().setDatabaseDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Load properties of security
     */
    public void loadFromSecurityConfig() {
        try {
            Logger.consoleDebug("loadFromSecurityConfig called");
            final SortedProperties securityProperties = new SortedProperties();
            // Same base-then-user pattern, for the security settings.
            securityProperties.load(new BufferedInputStream(new FileInputStream(ConfigFile.SECURITY_URI.substring("file:".length()))));
            final File userProperties = new File(ConfigFile.SECURITY_URI_USER.substring("file:".length()));
            if (userProperties.exists()) {
                securityProperties.load(new BufferedInputStream(new FileInputStream(userProperties)));
            }
            PropertiesSets.getInstance().setSecurityProperties(securityProperties);
            TSProperties.getInstance().setSecurityDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.debug(e);
            }
        }
    }

    /**
     * Load properties of scm
     */
    public void loadFromSCMConfig() {
        try {
            Logger.consoleDebug("loadFromSCMConfig called");
            final SortedProperties SCMProperties = new SortedProperties();
            // Only the user SCM file is read; there is no base file to layer under it. Until the
            // first save there is no such file, and the set stays empty.
            final File scmFile = new File(ConfigFile.SCM_URI_USER.substring("file:".length()));
            if (scmFile.exists()) {
                SCMProperties.load(new BufferedInputStream(new FileInputStream(scmFile)));
            }

            // Any key containing ".tasknum" anywhere marks the new format; one match is enough, so
            // the scan stops there.
            boolean isNewSCMformat = false;
            Enumeration en = SCMProperties.propertyNames();
            while(en.hasMoreElements()) {
                if (en.nextElement().toString().indexOf(".tasknum")!=-1) {
                    isNewSCMformat = true;
                    break;
                }
            }
            // A sorted set, so each name appears once and in string order; "vallalio.scm.main.url"
            // and "vallalio.scm.main.user" both add "main" only once.
            Set<String> names = new TreeSet<String>();
            Enumeration en1 = SCMProperties.propertyNames();
            while(en1.hasMoreElements()) {
                String e = en1.nextElement().toString();
                // Empty keys are skipped.
                if (e.length()!=0) {
                    // Every non-empty key is taken to start with "vallalio.scm."; a shorter key
                    // throws here and the whole SCM set is left unloaded. For
                    // "vallalio.scm.main.url" the name is "main".
                    String sub = e.substring("vallalio.scm.".length());
                    int pos = sub.indexOf('.');
                    // Keys with no further dot after the prefix, such as "vallalio.scm.names",
                    // yield no name.
                    if (pos!=-1) {
                        String name = sub.substring(0, pos).trim();
                        names.add(name);
                        // In the old format each name gets a tasknum entry equal to the name
                        // itself, for example vallalio.scm.main.tasknum=main.
                        if (!isNewSCMformat) {
                            SCMProperties.setProperty("vallalio.scm."+name+".tasknum", name);
                        }
                    }
                }
            }
            // The set's bracketed text becomes a comma-separated list: {alpha, main} prints as
            // "[alpha, main]", the ";" replacement keeps the length unchanged, and the substring
            // drops both brackets to give "alpha, main". An empty set gives "". Any names entry
            // read from the file is overwritten.
            SCMProperties.setProperty("vallalio.scm.names", names.toString().replaceAll(";", ",").substring(1, names.toString().length()-1));
            PropertiesSets.getInstance().setSCMProperties(SCMProperties);
            TSProperties.getInstance().setSCMDirty(false);
        }catch (Exception e) {
            e.printStackTrace();
            if (ServerManager.log != null) {
                ServerManager.log.printStackTrace(e);
            }
        }
    }


}
