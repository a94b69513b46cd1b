package com.vallalio.sman.properties.action;

import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.ConfigFile;
import com.vallalio.sman.properties.PropertiesSets;
import com.vallalio.sman.properties.SortedProperties;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

public class InitProperties {

    /**
     * init runs before the group defaults, so on a first start the import and database setters of
     * PropertiesSets are each called twice, first with the file-based set and then with the
     * placeholder set.
     */
    public InitProperties() {
        init();
        createVallaLioProperties();
        createMailProperties();
        createSecurityProperties();
        createDatabaseProperties();
        createSCMProperties();
        createLicenseProperties();
        createImportProperties();
    }

    private void init() {

        // A missing or unreadable file is logged and leaves this set empty, which then counts as a
        // first start below.
        SortedProperties _smanProperties = new SortedProperties();
        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(ConfigFile.SMAN_URI.substring("file:".length())));
            _smanProperties.load(bis);
            bis.close();
        } catch (IOException e) {
            ServerManager.log.printStackTrace(e);
        }

        // The absence of sman.started selects the first-start path; the flag is then set to "yes"
        // in this in-memory set.
        if (_smanProperties.get("sman.started")== null) {// fire first time
            _smanProperties.setProperty("sman.started",  "yes");
            // The whole sman file content, including the new flag, is handed over as the import
            // set.
            PropertiesSets.getInstance().setImportProperties(_smanProperties);

            // Same pattern as above: a read failure leaves the hibernate set empty, and only the
            // URL below gets added to it.
            SortedProperties _hibernateProperties = new SortedProperties();
            try {
                BufferedInputStream bis = new BufferedInputStream(new FileInputStream(ConfigFile.HIBERNATE_URI.substring("file:".length())));
                _hibernateProperties.load(bis);
                bis.close();
            } catch (IOException e) {
                ServerManager.log.printStackTrace(e);
            }

            String smanHome = System.getProperty("sman.Home");
            // Without sman.Home the lookup is relative to the working directory.
            String tsdbHome = smanHome!=null?smanHome+"/tsdb/":"./tsdb/";

            // Default locale country, lower-cased: de_DE gives "de", so tsdb/de/tsdb.script is
            // looked for; a locale with no country makes the check fall on tsdbHome itself.
            String lc = Locale.getDefault().getCountry().toLowerCase();
            File f = new File(tsdbHome+lc);
            String prfx = "en";
            // Both the directory and its tsdb.script file must exist; otherwise the prefix stays
            // "en".
            if (f.exists() && f.isDirectory()) {
                File ff= new File(tsdbHome+lc+"/tsdb.script");
                if (ff.exists() && ff.isFile()) {
                    prfx = lc;
                }
            }

            // Example: prefix "de" gives jdbc:hsqldb:file:tsdb/de/tsdb;shutdown=true, where
            // shutdown=true makes HSQLDB close the database when its last connection closes. The
            // path here is relative even when sman.Home was used for the check.
            _hibernateProperties.setProperty("hibernate.connection.url", "jdbc:hsqldb:file:tsdb/"+prfx+"/tsdb;shutdown=true");

            PropertiesSets.getInstance().setDatabaseProperties(_hibernateProperties);

        }
    }

    /**
     * The key list fixes which VallaLio settings exist; each starts as a single space rather than
     * an empty value.
     */
    private void createVallaLioProperties() {
        SortedProperties _vallaLioProperties = new SortedProperties();

        _vallaLioProperties.setProperty("vallalio.siteURL", " ");
        _vallaLioProperties.setProperty("vallalio.uploadDir", " ");
        _vallaLioProperties.setProperty("vallalio.maxUploadSize", " ");
        _vallaLioProperties.setProperty("vallalio.indexDir", " ");
        _vallaLioProperties.setProperty("vallalio.gzipHTTP", " ");
        _vallaLioProperties.setProperty("vallalio.reportBugsTo", " ");
        _vallaLioProperties.setProperty("vallalio.soap", " ");
        _vallaLioProperties.setProperty("vallalio.siteURLOut", " ");
        _vallaLioProperties.setProperty("vallalio.encoding", " ");
        _vallaLioProperties.setProperty("vallalio.defaultLocale", " ");

        PropertiesSets.getInstance().setVallaLioProperties(_vallaLioProperties);
    }

    /**
     * Notification is off by default ("no"); every SMTP and mail-store key is a single-space
     * placeholder.
     */
    private void createMailProperties() {
        SortedProperties _mailProperties = new SortedProperties();
        _mailProperties.setProperty("vallalio.emailNotification", "no");
        _mailProperties.setProperty("mail.transport.protocol", " ");
        _mailProperties.setProperty("mail.smtp.host", " ");
        _mailProperties.setProperty("mail.smtp.port", " ");
        _mailProperties.setProperty("mail.from", " ");
        _mailProperties.setProperty("mail.smtp.user", " ");
        _mailProperties.setProperty("mail.smtp.password", " ");
        _mailProperties.setProperty("mail.smtp.starttls.enable", " ");
        _mailProperties.setProperty("mail.smtp.socketFactory.class", " ");
        _mailProperties.setProperty("mail.smtp.socketFactory.fallback", " ");
        _mailProperties.setProperty("vallalio.emailSubmission", " ");
        _mailProperties.setProperty("mail.store.protocol", " ");
        _mailProperties.setProperty("mail.store.host", " ");
        _mailProperties.setProperty("mail.store.port", " ");
        _mailProperties.setProperty("mail.store.user", " ");
        _mailProperties.setProperty("mail.store.password", " ");
        _mailProperties.setProperty("mail.pop3.apop.enable", " ");
        _mailProperties.setProperty("vallalio.mailimport.interval", " ");
        _mailProperties.setProperty("mail.store.forward", " ");
        _mailProperties.setProperty("mail.store.fwdaddress", " ");
        PropertiesSets.getInstance().setMailProperties(_mailProperties);
    }

    /**
     * Jira and LDAP import keys plus sman.defaultLocale, all single-space placeholders; this set
     * is passed after any first-start import set from init.
     */
    private void createImportProperties() {
        SortedProperties _importProperties = new SortedProperties();

        _importProperties.setProperty("vallalio.import.jira.TS_INPUT_XML_FILE", " ");
        _importProperties.setProperty("vallalio.import.jira.JIRA_INPUT_XML_FILE", " ");
        _importProperties.setProperty("vallalio.import.jira.OUTPUT_XML_FILE", " ");
        _importProperties.setProperty("vallalio.import.jira.IMPORT_MESSAGES", " ");
        _importProperties.setProperty("vallalio.import.jira.IMPORT_CUSTOM_FIELDS", " ");
        _importProperties.setProperty("vallalio.import.jira.IMPORT_COMPONENTS_AND_VERSIONS", " ");
        _importProperties.setProperty("vallalio.import.jira.IMPORT_ATTACHMENTS", " ");
        _importProperties.setProperty("vallalio.import.jira.JIRA_ATTACHMENTS_DIR", " ");
        _importProperties.setProperty("vallalio.import.jira.TS_ATTACHMENTS_DIR", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_USER_PRSTATUS_NAME", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_USER_MANAGER_LOGIN", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_USER_PASSWORD", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_USER_LOCALE", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_USER_TIMEZONE", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_COMMENT_MSTATUS_NAME", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_COMPONENT_FIELD_NAME", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_VERSION_REPEAT_NAME", " ");
        _importProperties.setProperty("vallalio.import.jira.DEFAULT_VERSION_FIX_NAME", " ");
        _importProperties.setProperty("vallalio.import.jira.IMPORT_PROBLEM_TASKS", " ");
        _importProperties.setProperty("vallalio.import.jira.PROBLEM_TASK_CATEGORY", " ");

        _importProperties.setProperty("vallalio.import.ldap.ssl", " ");
        _importProperties.setProperty("vallalio.import.ldap.baseDN", " ");
        _importProperties.setProperty("vallalio.import.ldap.userDN", " ");
        _importProperties.setProperty("vallalio.import.ldap.userDNpass", " ");
        _importProperties.setProperty("vallalio.import.ldap.loginAttrLDAP", " ");
        _importProperties.setProperty("vallalio.import.ldap.loginAttrTS", " ");
        _importProperties.setProperty("vallalio.import.ldap.port", " ");
        _importProperties.setProperty("vallalio.import.ldap.locale", " ");
        _importProperties.setProperty("vallalio.import.ldap.timezone", " ");
        
        _importProperties.setProperty("sman.defaultLocale", " ");

        PropertiesSets.getInstance().setImportProperties(_importProperties);
    }

    /**
     * The five hibernate keys, connection URL included, are placeholders here, passed after the
     * URL that init may have set on a first start.
     */
    private void createDatabaseProperties() {
        SortedProperties _databaseProperties = new SortedProperties();

        _databaseProperties.setProperty("hibernate.dialect", " ");
        _databaseProperties.setProperty("hibernate.connection.url", " ");
        _databaseProperties.setProperty("hibernate.connection.driver_class", " ");
        _databaseProperties.setProperty("hibernate.connection.username", " ");
        _databaseProperties.setProperty("hibernate.connection.password", " ");

        PropertiesSets.getInstance().setDatabaseProperties(_databaseProperties);
    }

    /**
     * SCM use is off ("no") by default; the update interval stays a placeholder.
     */
    private void createSCMProperties() {
        SortedProperties _SCMProperties = new SortedProperties();

        _SCMProperties.setProperty("vallalio.scm.useSCM", "no");
        _SCMProperties.setProperty("vallalio.scm.updateInterval", " ");

        PropertiesSets.getInstance().setSCMProperties(_SCMProperties);
    }

    private void createSecurityProperties() {
        SortedProperties _securityProperties = new SortedProperties();

        _securityProperties.setProperty("vallalio.useLDAP", "no");

        _securityProperties.setProperty("vallalio.useJOSSO", "no");
        _securityProperties.setProperty("vallalio.useCROWD", "no");
        _securityProperties.setProperty("vallalio.crowd.openid.url", "http://");

        _securityProperties.setProperty("vallalio.josso.login.url", "http://");
        _securityProperties.setProperty("vallalio.josso.logout.url", "http://");

        _securityProperties.setProperty("ldap.host", " ");
        _securityProperties.setProperty("ldap.useSSL", "no");
        _securityProperties.setProperty("ldap.port", " ");
        _securityProperties.setProperty("ldap.loginAttrTS", " ");
        _securityProperties.setProperty("ldap.baseDN", " ");
        _securityProperties.setProperty("ldap.userDN", " ");
        _securityProperties.setProperty("ldap.userDNpass", " ");
        _securityProperties.setProperty("ldap.userDNpass", " ");
        _securityProperties.setProperty("vallalio.useNTLM", "no");
        _securityProperties.setProperty("jcifs.smb.client.domain", " ");
        _securityProperties.setProperty("jcifs.netbios.wins", " ");
        // Password policy defaults: numeric limits are "0" and the switches are "no".
        _securityProperties.setProperty("vallalio.security.password.min", "0");
        _securityProperties.setProperty("vallalio.security.password.maxage", "0");
        _securityProperties.setProperty("vallalio.security.password.complex", "no");
        _securityProperties.setProperty("vallalio.security.password.history", "0");
        _securityProperties.setProperty("vallalio.security.password.changefirst", "no");
        _securityProperties.setProperty("vallalio.security.password.case", "no");
        _securityProperties.setProperty("vallalio.loginAsAnotherUser", " ");
        
        // The calendar keys belong to the security group and start as placeholders.
        _securityProperties.setProperty("vallalio.google.calendar.use", " ");
        _securityProperties.setProperty("vallalio.google.calendar.email", " ");
        _securityProperties.setProperty("vallalio.google.calendar.password", " ");
        _securityProperties.setProperty("vallalio.google.calendar.default.name", " ");

        PropertiesSets.getInstance().setSecurityProperties(_securityProperties);
    }

    /**
     * The license group starts with no keys at all.
     */
    private void createLicenseProperties() {
        SortedProperties _licenseProperties = new SortedProperties();
        PropertiesSets.getInstance().setLicenseProperties(_licenseProperties);
    }
}
