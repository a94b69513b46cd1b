package com.vallalio.sman.properties.action;

import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.ConfigFile;
import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.SortedProperties;
import com.vallalio.sman.properties.TSProperties;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the changed settings sections to their user files and clears their dirty flags.
 */
public class UpdateProperties {

    private static final String SCM_PREFIX = "vallalio.scm.";

    private UpdateProperties() {
    }

    /**
     * Each dirty section goes whole to its user file. The ports and the interface are written back
     * as the SystemProperty defaults of the Jetty files, where LoadProperties reads them (the
     * interface goes to both connectors). The license section has no user file and is never
     * written.
     */
    public static void updateProperties() {
        TSProperties ts = TSProperties.getInstance();
        PropertiesSets sets = PropertiesSets.getInstance();
        if (ts.isVallaLioDirty()) {
            ts.savePropFile(ConfigFile.PROPERTY_URI_USER, sets.getVallaLioProperties());
            // Only a dirty general section rewrites the Jetty files and resets the port baselines.
            updateJetty(ts);
            ts.setVallaLioDirty(false);
        }
        if (ts.isMailDirty()) {
            ts.savePropFile(ConfigFile.MAIL_SERVICE_URI_USER, sets.getMailProperties());
            ts.setMailDirty(false);
        }
        if (ts.isImportDirty()) {
            ts.savePropFile(ConfigFile.SMAN_URI_USER, sets.getImportProperties());
            ts.setImportDirty(false);
        }
        if (ts.isSecurityDirty()) {
            ts.savePropFile(ConfigFile.SECURITY_URI_USER, sets.getSecurityProperties());
            ts.setSecurityDirty(false);
        }
        if (ts.isDatabaseDirty()) {
            ts.savePropFile(ConfigFile.HIBERNATE_URI_USER, sets.getDatabaseProperties());
            ts.setDatabaseDirty(false);
        }
        if (ts.isSCMDirty()) {
            ts.savePropFile(ConfigFile.SCM_URI_USER, scmToSave(sets.getSCMProperties()));
            ts.setSCMDirty(false);
        }
        if (ts.isLicenseDirty()) {
            // Only the flag is reset; license edits stay in memory unsaved.
            ts.setLicenseDirty(false);
        }
    }

    /**
     * LoadProperties rebuilds the connection list from the keys it finds, so the keys of a deleted
     * connection are left out: only the general keys and those of the connections named in
     * vallalio.scm.names are kept.
     */
    private static SortedProperties scmToSave(SortedProperties all) {
        Set<String> names = new HashSet<String>();
        // Example: names "a, b" keeps vallalio.scm.a.root and vallalio.scm.names, and drops
        // vallalio.scm.c.root. A missing names key splits into one empty name.
        for (String name : all.getProperty(SCM_PREFIX + "names", "").split(",")) {
            names.add(name.trim());
        }
        SortedProperties result = new SortedProperties();
        for (String key : all.stringPropertyNames()) {
            // Keys outside the vallalio.scm. prefix are not written.
            if (key.startsWith(SCM_PREFIX)) {
                String sub = key.substring(SCM_PREFIX.length());
                int pos = sub.indexOf('.');
                // No dot after the prefix marks a general key, such as vallalio.scm.names.
                if (pos == -1 || names.contains(sub.substring(0, pos).trim())) {
                    result.setProperty(key, all.getProperty(key));
                }
            }
        }
        return result;
    }

    private static void updateJetty(TSProperties ts) {
        // A null vallalio.siteURLOut leaves jetty.host as it is in both files.
        String host = ts.getVallaLioProperty("vallalio.siteURLOut");
        setJettyDefaults("jetty/etc/jetty.xml", "jetty.port", ts.getServerPort(), "jetty.host", host);
        setJettyDefaults("jetty/etc/jetty-ssl.xml", "jetty.ssl.port", ts.getServerSSLPort(), "jetty.host", host);
        // The written ports are the new clean baselines.
        ts.saveServerPort(ts.getServerPort());
        ts.saveServerSSLPort(ts.getServerSSLPort());
    }

    /**
     * Replaces the default attribute of the named SystemProperty elements in place, so the rest
     * of the file keeps its layout. A null value leaves its element as it is.
     */
    private static void setJettyDefaults(String file, String name1, String value1, String name2, String value2) {
        try {
            Path path = Paths.get(file);
            String xml = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
            xml = setDefault(xml, name1, value1);
            xml = setDefault(xml, name2, value2);
            Files.write(path, xml.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A failure is only logged. The other file is still tried, and the caller still clears
            // the dirty flag.
            ServerManager.log.printStackTrace(e);
        }
    }

    private static String setDefault(String xml, String name, String value) {
        if (name == null || value == null) {
            return xml;
        }
        // Matches only name followed by default, both double-quoted and separated by whitespace.
        // For example, name="jetty.port" default="8080" with 8081 becomes default="8081". Other
        // layouts stay unchanged.
        Pattern p = Pattern.compile("(<SystemProperty\\s+name=\"" + Pattern.quote(name) + "\"\\s+default=\")[^\"]*(\")");
        // Every matching element is replaced. quoteReplacement keeps $ and backslashes in the
        // value literal, and the value is trimmed.
        return p.matcher(xml).replaceAll("$1" + Matcher.quoteReplacement(value.trim()) + "$2");
    }
}
