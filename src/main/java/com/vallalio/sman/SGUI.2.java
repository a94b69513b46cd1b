package com.vallalio.sman;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;

/**
 * Main settings window. Its components are fields so that updateUIComponents can reach each one
 * and relabel it in place without rebuilding the layout.
 */
public class SGUI extends JFrame {

    public JMenu fileMenu, editMenu, serverMenu, aboutMenu;
    public Action acCopy, acPaste, acSelectAll;

    protected JCheckBox useNTLM;
    public JCheckBox useJOSSO;
    public JCheckBox useCrowd;
    public JLabel jossoLoginLabel, jossoLogoutLabel, crowdLabel;
    public JButton jossoCheckButton, crowdCheckButton;
    protected JCheckBox complexReq, changePasswordFirst, caseInsencitiveLogin;

    // labels
    public JLabel httpPortLabel, httpsPortLabel, hostLabel, uploadDirectoryLabel, maxUploadSizeLabel, indexDirectoryLabel, characterEncodingLabel, defaultLocaleLabel,
                  bugsEmailLabel, updateIntervalLabel, connectionsLabel, ldapHostLabel, ldapPortLabel, ldapAuthByTSLabel, ldapBaseDNLabel,
                  ldapUserDNLabel, ldapUserDNPasswordLabel, ldapAuthByLDAPLabel, storeHostLabel, storePortLabel, storeProtocolLabel,
                  storeLoginLabel, storePasswordLabel, forwardAddressLabel, smtpHostLabel, smtpPortLabel, mailFromLabel, smtpProtocolLabel,
                  smtpLoginLabel, smtpPasswordLabel, ntlmDomainLabel, ntlmWinsLabel, passLengthLabel, ageLabel, historyLabel, dbSelectLabel,
                  dbDriverLabel, termUrlLabel, termLoginLabel, termPasswordLabel, ldapUserManagerLabel, ldapUserLocaleLabel,
                  ldapUserTimezomeLabel, ldapUserPrstatusLabel, interfaceSiteLabel, intervalImportEmailLabel, ldapLoginFieldLabel, ldapNameFieldLabel,
                  emailGoogleCalendarLabel, passwordGoogleCalendarLabel, defaultNameGoogleCalendarLabel, newPasswordRootLabel;

    // buttons

    public JButton testConnection, createDatabase, testSmtp, testLDAP, testStore, testNTLM, exportDataButton,
                   upgradeDatabase, exportConfiguration, importConfiguration, joinDatabase, addNewSCM,
                   editSCM, delSCM, testImportLDAP, importLDAP, exportLdapDate, testGoogleCalendarConnet, resetRootPassword;

    // tables
    public JTable SCMtable;

    // main toolbar buttons
    public JButton reloadButton, openWindowButton, cleanLogButton, saveLogButton;

    // toolbar buttons
    public JButton saveButton, startButton, stopButton, createDatabaseToolBar;

    // menu bar

    public JMenu languageMenu;
    public JMenuItem stopMenuItem, startMenuItem, openWindowMenuItem, saveMenuItem, loadMenuItem, exitMenuItem, aboutMenuItem, saveLogMenuItem, cleanLogMenuItem;

    // check boxes
    public JCheckBox useEmailNotificationCheckbox, useSubmitByEmail, useLDAP, useLDAPSSL, useSoap, logonAsAnotherUser, useGZIPHTTP, useSmtpSslCheckbox, useSCMcheckbox, apopAuthorization, useGoogleCalendar;

    // tabbed panes
    public JTabbedPane emailPane, securityPane, importPane;
    public JRadioButton deleteEmails, forwardEmails;


    /**
     * Re-reads every visible caption from I18n, so it can be called again whenever the I18n
     * strings change. Every component it touches must already exist. A null field throws
     * NullPointerException, and the captions after it keep their old text.
     */
    public void updateUIComponents() {

        // The window title is also taken from I18n, so it changes with the rest of the captions.
        setTitle(I18n.getString("MSG_TITLE"));

        // menu
        fileMenu.setText(I18n.getString("MSG_FILE_MENU"));
        // The menu item and the toolbar button share MSG_SAVE, so the two always read the same.
        // The same applies to Reload, Start, Stop and Open Window.
        saveMenuItem.setText(I18n.getString("MSG_SAVE"));
        loadMenuItem.setText(I18n.getString("MSG_RELOAD"));
        saveLogMenuItem.setText(I18n.getString("MSG_MENU_ITEM_SAVE_LOG"));
        cleanLogMenuItem.setText(I18n.getString("MSG_CLEAN_LOG"));
        exitMenuItem.setText(I18n.getString("MSG_MENU_ITEM_EXIT"));

        editMenu.setText(I18n.getString("MSG_MENU_EDIT"));
        // The Edit entries take their caption from the Action's NAME rather than from setText.
        // Swing updates every button or menu item built from the action when NAME changes, so one
        // call relabels all of them.
        acCopy.putValue(Action.NAME, I18n.getString("MSG_MENU_COPY"));
        acPaste.putValue(Action.NAME, I18n.getString("MSG_MENU_PASTE"));
        acSelectAll.putValue(Action.NAME, I18n.getString("MSG_MENU_SELECT_ALL"));

        serverMenu.setText(I18n.getString("MSG_MENU_SERVER"));
        startMenuItem.setText(I18n.getString("MSG_START"));
        stopMenuItem.setText(I18n.getString("MSG_STOP"));
        openWindowMenuItem.setText(I18n.getString("MSG_OPEN_WINDOW"));

        // The About menu and its single item both use MSG_ABOUT.
        aboutMenu.setText(I18n.getString("MSG_ABOUT"));
        aboutMenuItem.setText(I18n.getString("MSG_ABOUT"));
        languageMenu.setText(I18n.getString("MSG_LANGUAGE"));

        // tool bars
        saveButton.setText(I18n.getString("MSG_SAVE"));
        startButton.setText(I18n.getString("MSG_START"));
        // This uses the same key as the Create button on the database page, so both read alike.
        createDatabaseToolBar.setText(I18n.getString("MSG_CREATE_BUTTON"));
        stopButton.setText(I18n.getString("MSG_STOP"));
        reloadButton.setText(I18n.getString("MSG_RELOAD"));
        openWindowButton.setText(I18n.getString("MSG_OPEN_WINDOW"));

        // labels
        httpPortLabel.setText(I18n.getString("MSG_PORT"));
        httpsPortLabel.setText(I18n.getString("MSG_SSL_PORT"));
        hostLabel.setText(I18n.getString("MSG_HOST"));
        uploadDirectoryLabel.setText(I18n.getString("MSG_UPLOAD_DIRECTORY"));
        maxUploadSizeLabel.setText(I18n.getString("MSG_MAX_UPLOAD_SIZE"));
        indexDirectoryLabel.setText(I18n.getString("MSG_INDEX_DIRECTORY"));
        characterEncodingLabel.setText(I18n.getString("MSG_CHARACTER_ENCODING"));
        defaultLocaleLabel.setText(I18n.getString("MSG_DEFAULT_LOCALE"));
        bugsEmailLabel.setText(I18n.getString("MSG_BUGS_EMAIL"));
        interfaceSiteLabel.setText(I18n.getString("MSG_SMTP_URL_SITE"));
        emailGoogleCalendarLabel.setText(I18n.getString("EMAIL_GOOGLE_CALENDAR"));
        passwordGoogleCalendarLabel.setText(I18n.getString("PASSWORD_GOOGLE_CALENDAR"));
        defaultNameGoogleCalendarLabel.setText(I18n.getString("DEFAULT_NAME_GOOGLE_CALENDAR"));
        newPasswordRootLabel.setText(I18n.getString("LABEL_NEW_ROOT_PASSWORD"));
        updateIntervalLabel.setText(I18n.getString("MSG_UPDATE_INTERVAL"));
        connectionsLabel.setText(I18n.getString("MSG_CONNECTIONS"));
        smtpProtocolLabel.setText(I18n.getString("MSG_SMTP_PROTOCOL"));
        smtpLoginLabel.setText(I18n.getString("MSG_SMTP_LOGIN"));

        ldapHostLabel.setText(I18n.getString("MSG_LDAP_HOST"));
        ldapPortLabel.setText(I18n.getString("MSG_LDAP_PORT"));
        ldapAuthByTSLabel.setText(I18n.getString("MSG_LDAP_AUTH_BY_TS"));
        ldapBaseDNLabel.setText(I18n.getString("MSG_LDAP_BASE_DN"));
        ldapUserDNLabel.setText(I18n.getString("MSG_LDAP_USER_DN"));
        ldapUserDNPasswordLabel.setText(I18n.getString("MSG_LDAP_USER_DN_PASSWORD"));
        ldapAuthByLDAPLabel.setText(I18n.getString("MSG_LDAP_AUTH_BY_LDAP"));
        ldapUserManagerLabel.setText(I18n.getString("LDAP_USER_MANAGER_LOGIN"));
        ldapUserLocaleLabel.setText(I18n.getString("LDAP_USER_LOCALE"));
        ldapUserTimezomeLabel.setText(I18n.getString("LDAP_USER_TIMEZONE"));
        ldapUserPrstatusLabel.setText(I18n.getString("LDAP_PRSTATUS_NAME"));
        ldapLoginFieldLabel.setText(I18n.getString("LDAP_LOGIN_FIELD"));
        ldapNameFieldLabel.setText(I18n.getString("LDAP_NAME_FIELD"));

        storeHostLabel.setText(I18n.getString("MSG_STORE_HOST"));
        storePortLabel.setText(I18n.getString("MSG_STORE_PORT"));
        storeProtocolLabel.setText(I18n.getString("MSG_STORE_PROTOCOL"));
        storeLoginLabel.setText(I18n.getString("MSG_STORE_LOGIN"));
        storePasswordLabel.setText(I18n.getString("MSG_STORE_PASSWORD"));
        forwardAddressLabel.setText(I18n.getString("MSG_FORWARD_ADDRESS"));
        smtpHostLabel.setText(I18n.getString("MSG_SMTP_HOST"));
        smtpPortLabel.setText(I18n.getString("MSG_SMTP_PORT"));
        mailFromLabel.setText(I18n.getString("MSG_MAIL_FROM"));
        smtpPasswordLabel.setText(I18n.getString("MSG_SMTP_PASSWORD"));
        ntlmDomainLabel.setText(I18n.getString("MSG_NTLM_DOMAIN"));
        ntlmWinsLabel.setText(I18n.getString("MSG_NTLM_WINS"));
        passLengthLabel.setText(I18n.getString("MSG_MINIMUM_PASSWORD_LENGTH"));
        ageLabel.setText(I18n.getString("MSG_MAXIMUM_PASSWORD_AGE"));
        historyLabel.setText(I18n.getString("MSG_ENFORCE_PASSWORDS_HISTORY"));
        dbSelectLabel.setText(I18n.getString("MSG_DB_SELECT"));
        dbDriverLabel.setText(I18n.getString("MSG_DB_DRIVER"));
        // These labels use the bare keys URL, LOGIN and PASSWORD, not MSG_-prefixed ones. The keys
        // must exist under exactly these names.
        termUrlLabel.setText(I18n.getString("URL"));
        termLoginLabel.setText(I18n.getString("LOGIN"));
        termPasswordLabel.setText(I18n.getString("PASSWORD"));

        // check boxes
        useEmailNotificationCheckbox.setText(I18n.getString("MSG_USE_NOTIFICATION"));
        useSubmitByEmail.setText(I18n.getString("MSG_USE_SUBMIT_CHECKBOX"));
        useLDAP.setText(I18n.getString("MSG_USE_LDAP"));
        useLDAPSSL.setText(I18n.getString("MSG_USE_LDAP_SSL"));
        useSoap.setText(I18n.getString("MSG_ENABLE_SOAP"));
        logonAsAnotherUser.setText(I18n.getString("MSG_LOGON_AS_ANOTHER_USER"));
        useGZIPHTTP.setText(I18n.getString("MSG_USE_GZIP"));
        useSmtpSslCheckbox.setText(I18n.getString("MSG_SMTP_SSL"));
        useSCMcheckbox.setText(I18n.getString("MSG_USE_SCM"));
        apopAuthorization.setText(I18n.getString("USE_APOP_AUTHORIZATION"));
        intervalImportEmailLabel.setText(I18n.getString("INTERVAL_IMPORT_EMAIL"));
        useGoogleCalendar.setText(I18n.getString("USE_GOOGLE_CALENDAR"));


        // buttons
        testConnection.setText(I18n.getString("MSG_TEST_CONNECTION"));
        createDatabase.setText(I18n.getString("MSG_CREATE_BUTTON"));
        testSmtp.setText(I18n.getString("MSG_TEST_CONNECTION"));
        testLDAP.setText(I18n.getString("MSG_TEST_CONNECTION"));
        testStore.setText(I18n.getString("MSG_TEST_CONNECTION"));
        testNTLM.setText(I18n.getString("MSG_TEST_CONNECTION"));
        exportDataButton.setText(I18n.getString("MSG_BUTTON_EXPORT"));
        upgradeDatabase.setText(I18n.getString("MSG_UPGRADE_BUTTON"));
        exportConfiguration.setText(I18n.getString("MSG_DATABASE_CONFIGURATIONS_EXPORT_BUTTON"));
        importConfiguration.setText(I18n.getString("MSG_DATABASE_CONFIGURATIONS_IMPORT_BUTTON"));
        joinDatabase.setText(I18n.getString("MSG_DATABASE_JOIN_BUTTON"));
        addNewSCM.setText(I18n.getString("MSG_ADD"));
        editSCM.setText(I18n.getString("MSG_EDIT"));
        delSCM.setText(I18n.getString("MSG_DELETE"));
        saveLogButton.setText(I18n.getString("MSG_SAVE_LOG"));
        cleanLogButton.setText(I18n.getString("MSG_CLEAN_LOG"));
        testImportLDAP.setText(I18n.getString("MSG_TEST_CONNECTION"));
        importLDAP.setText(I18n.getString("START_IMPORT"));
        exportLdapDate.setText(I18n.getString("PREVIEW"));

        // The two options for handling imported mail are labelled side by side, so their wording
        // can be kept parallel.
        deleteEmails.setText(I18n.getString("MSG_DELETE_EMAILS"));
        forwardEmails.setText(I18n.getString("MSG_FORWARD_EMAILS"));

        testGoogleCalendarConnet.setText(I18n.getString("MSG_TEST_CONNECTION"));
        resetRootPassword.setText(I18n.getString("RESET_PASSWORD"));

        // The protected check boxes are relabelled here too. Subclasses that replace them must
        // assign them before this runs.
        useNTLM.setText(I18n.getString("MSG_USE_NTLM"));
        useJOSSO.setText(I18n.getString("MSG_USE_JOSSO"));
        useCrowd.setText(I18n.getString("MSG_USE_CROWD"));
        complexReq.setText(I18n.getString("MSG_USE_PASSWORD_COMPLEX"));
        changePasswordFirst.setText(I18n.getString("MSG_CHANGE_PASSWORD_FIRST"));
        caseInsencitiveLogin.setText(I18n.getString("MSG_CASE_INSENSITIVE_LOGIN"));
        logonAsAnotherUser.setText(I18n.getString("MSG_LOGON_AS_ANOTHER_USER"));


        // Tab titles are set by index, so indices 0 and 1 must follow the order the tabs were
        // added to emailPane. A pane with fewer tabs throws IndexOutOfBoundsException here, and
        // the captions after this point are left in the old language.
        emailPane.setTitleAt(0, I18n.getString("MSG_TAB_EMAIL_NOTIFICATION_NAME"));
        emailPane.setTitleAt(1, I18n.getString("MSG_TAB_EMAIL_SUBMISSION_NAME"));


        // securityPane must hold at least five tabs, in the order general, LDAP, NTLM, JOSSO,
        // Crowd. Inserting a tab elsewhere shifts every title after it onto the wrong tab.
        securityPane.setTitleAt(0, I18n.getString("MSG_TAB_GENERAL_SECURITY"));
        securityPane.setTitleAt(1, I18n.getString("MSG_TAB_LDAP_NAME"));
        securityPane.setTitleAt(2, I18n.getString("MSG_TAB_NTLM_NAME"));
        securityPane.setTitleAt(3, I18n.getString("MSG_TAB_JOSSO_NAME"));
        securityPane.setTitleAt(4, I18n.getString("MSG_TAB_CROWD_NAME"));


        // importPane needs two tabs, with the Jira import tab first and the LDAP import tab
        // second.
        importPane.setTitleAt(0, I18n.getString("MSG_TAB_JIRA_IMPORT_NAME"));
        importPane.setTitleAt(1, I18n.getString("LDAP_IMPORT_NAME"));


        jossoLoginLabel.setText(I18n.getString("MSG_JOSSO_LOGIN_URL"));
        jossoLogoutLabel.setText(I18n.getString("MSG_JOSSO_LOGOUT_URL"));
        crowdLabel.setText(I18n.getString("MSG_CROWD_OPENID_SERVER_URL"));

        jossoCheckButton.setText(I18n.getString("MSG_TEST_CONNECTION"));
        crowdCheckButton.setText(I18n.getString("MSG_TEST_CONNECTION"));

        // The toggle captions give the page names, and each one pairs with its page's key above.
        generalToggle.setText(I18n.getString("MSG_TAB_GENERAL_NAME"));
        databaseToggle.setText(I18n.getString("MSG_TAB_DATABASE"));
        emailToggle.setText(I18n.getString("MSG_TAB_EMAIL"));
        importToggle.setText(I18n.getString("MSG_TAB_IMPORT"));
        securityToggle.setText(I18n.getString("MSG_TAB_SECURITY"));
        scmToggle.setText(I18n.getString("MSG_SCM"));
        logsToggle.setText(I18n.getString("MSG_TAB_STARTUP_NAME"));
        // This runs after all seven toggle captions are set, so it works from the new text. Any
        // toggle added to the row must be listed both above and in this array.
        equalizeButtonSizes(new JToggleButton[] { generalToggle, databaseToggle, emailToggle, securityToggle, scmToggle, importToggle, logsToggle });
        // getColumn takes a position in the column model, so the table needs at least nine
        // columns. Each header caption follows the column order 0 to 8 listed here.
        SCMtable.getTableHeader().getColumnModel().getColumn(0).setHeaderValue(I18n.getString("MSG_CONNECTION_NAME"));
        // Column 1 keeps a literal "#" that is the same in every language, so it does not go
        // through I18n.
        SCMtable.getTableHeader().getColumnModel().getColumn(1).setHeaderValue("#");
        SCMtable.getTableHeader().getColumnModel().getColumn(2).setHeaderValue(I18n.getString("MSG_TYPE"));
        SCMtable.getTableHeader().getColumnModel().getColumn(3).setHeaderValue(I18n.getString("MSG_ROOT"));
        SCMtable.getTableHeader().getColumnModel().getColumn(4).setHeaderValue(I18n.getString("TERM_MODULE"));
        SCMtable.getTableHeader().getColumnModel().getColumn(5).setHeaderValue(I18n.getString("TERM_LOGIN"));
        SCMtable.getTableHeader().getColumnModel().getColumn(6).setHeaderValue(I18n.getString("TERM_PASSWORD"));
        SCMtable.getTableHeader().getColumnModel().getColumn(7).setHeaderValue(I18n.getString("MSG_CHARACTER_ENCODING"));
        SCMtable.getTableHeader().getColumnModel().getColumn(8).setHeaderValue(I18n.getString("TERM_INITIAL_REVISION"));

        // The Jira import keys are full dotted names under vallalio.import.jira, unlike the
        // short keys above.
        TS_INPUT_XML_FILE_LABEL.setText(I18n.getString("vallalio.import.jira.TS_INPUT_XML_FILE"));
        JIRA_INPUT_XML_FILE_LABEL.setText(I18n.getString("vallalio.import.jira.JIRA_INPUT_XML_FILE"));
        OUTPUT_XML_FILE_LABEL.setText(I18n.getString("vallalio.import.jira.OUTPUT_XML_FILE"));
        IMPORT_MESSAGES_CHECKBOX.setText(I18n.getString("vallalio.import.jira.IMPORT_MESSAGES"));
        IMPORT_CUSTOM_FIELDS_CHECKBOX.setText(I18n.getString("vallalio.import.jira.IMPORT_CUSTOM_FIELDS"));
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.setText(I18n.getString("vallalio.import.jira.IMPORT_COMPONENTS_AND_VERSIONS"));
        IMPORT_ATTACHMENTS_CHECKBOX.setText(I18n.getString("vallalio.import.jira.IMPORT_ATTACHMENTS"));
        DEFAULT_COMMENT_MSTATUS_NAME_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_COMMENT_MSTATUS_NAME"));
        DEFAULT_COMPONENT_FIELD_NAME_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_COMPONENT_FIELD_NAME"));
        DEFAULT_VERSION_REPEAT_NAME_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_VERSION_REPEAT_NAME"));
        DEFAULT_VERSION_FIX_NAME_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_VERSION_FIX_NAME"));
        JIRA_ATTACHMENTS_DIR_LABEL.setText(I18n.getString("vallalio.import.jira.JIRA_ATTACHMENTS_DIR"));
        TS_ATTACHMENTS_DIR_LABEL.setText(I18n.getString("vallalio.import.jira.TS_ATTACHMENTS_DIR"));
        IMPORT_PROBLEM_TASKS_CHECKBOX.setText(I18n.getString("vallalio.import.jira.IMPORT_PROBLEM_TASKS"));
        PROBLEM_TASK_CATEGORY_LABEL.setText(I18n.getString("vallalio.import.jira.PROBLEM_TASK_CATEGORY"));
        DEFAULT_USER_PRSTATUS_NAME_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_USER_PRSTATUS_NAME"));
        DEFAULT_USER_MANAGER_LOGIN_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_USER_MANAGER_LOGIN"));
        DEFAULT_USER_PASSWORD_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_USER_PASSWORD"));
        DEFAULT_USER_LOCALE_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_USER_LOCALE"));
        DEFAULT_USER_TIMEZONE_LABEL.setText(I18n.getString("vallalio.import.jira.DEFAULT_USER_TIMEZONE"));
        // This shares START_IMPORT with the LDAP import button.
        jiraImportStart.setText(I18n.getString("START_IMPORT"));


        // This runs last, so a single repaint of the frame covers every caption changed above.
        this.repaint();


    }

}
