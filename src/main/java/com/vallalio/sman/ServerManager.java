/*
 * Acts as the controller behind the SGUI configuration window: main picks a look and feel and
 * calls start, which builds the window and shows it on the Swing event thread. validateParameters
 * checks the settings held by the TSProperties singleton and stops at the first failure with an
 * error dialog. saveChanges runs those checks in save mode, then logs and persists the
 * configuration. As a WindowAdapter it routes window closing into tringToClose, which offers to
 * save unsaved changes and stops a running server process before exiting. As a stop listener it
 * counts closed server streams and resets the window's controls; the gui field and the static log
 * are used throughout, so start must run before the rest.
 */
package com.vallalio.sman;

import com.jgoodies.looks.Options;
import com.vallalio.sman.events.ServerManagerStopedEvent;
import com.vallalio.sman.events.ServerManagerStopedEventListener;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;

import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import jcifs.Config;
import jcifs.smb.NtlmChallenge;
import jcifs.smb.SmbException;
import jcifs.smb.SmbSession;

/**
 * One instance serves as both the window listener and the server-stop listener, and its
 * serverProcess and counter fields carry the server's lifecycle between tringToClose and
 * serverStoped.
 */
public class ServerManager extends WindowAdapter
    implements ServerManagerStopedEventListener {

    /**
     * Cleared by serverStoped, while validateParameters hands its value to the GUI's
     * database-button refresh; being public, other classes can also write it directly.
     */
    public boolean started;

    public boolean isStarted() { return started; }

    public void setStarted(boolean started) {
        this.started = started;
    }
	public static final String version = "4.0*";
	public static final String oldversion = "3.2";

    /**
     * Shared by instance and static methods alike, including ValidateNTLMAuth, and every use
     * dereferences it, so it must be assigned before any logging path runs.
     */
    public static Logger log;

    /**
     * Both lists are assigned once, during class initialization, from the Database and SCM factory
     * calls.
     */
    public static  final ArrayList<DBMSItem> DBMS = Database.getDBMSCollection();
    public static  final ArrayList<SCMItem> SCMS = SCM.getSCMCollection();

    /**
     * Application Server Process instance
     */
    public Process serverProcess;
    
    /**
     * Returns the serverProcess handle, which starts null and is set back to null by tringToClose
     * and serverStoped after they destroy the process.
     */
    public Process getAppServerProcess() {
    	return serverProcess;
    }

    protected Process shutdownProcess;

    public boolean shutdown = false;
    /**
     * Replaced by a fresh Database after every successful save, so callers of getDatabase should
     * not keep the returned object across saves.
     */
    private Database db = new Database();
    public String defaultBrowser = "";


    // counts closed server output streams; the process is released after both have closed
    private int streamClosedCounter = 0;
    /**
     * Assigned only in start(); the validation, stop and close paths all dereference it, so start
     * must run first.
     */
    public SGUI gui;

    public Database getDatabase() {
        return db;
    }

    public ServerManager() {
    }

    /**
     * The window is constructed on the calling thread but made visible through invokeLater, so
     * showing it happens on the Swing event dispatch thread.
     */
    public void start() {
    gui = new SGUI(this);
    SwingUtilities.invokeLater(new Runnable() {
                public void run () {
                    gui.setVisible(true);
                }
    });
    }

    /**
     * Runs the checks in a fixed order and returns false at the first failing one after showing
     * its error dialog, so at most one problem is reported per call. With validateForSave true,
     * the live mail store, SMTP, database and NTLM probes are skipped, while the LDAP, JOSSO and
     * Crowd connection tests and all local field checks still run. The upload and index
     * directories are checked, and created if absent, before anything else.
     */
    public boolean validateParameters(boolean validateForSave) {

        if (!checkUploadParameters())
            return false;
        // Either form-mail notification or email submission set to yes triggers the store test;
        // thanks to the null checks, a missing key counts as not enabled.
        if (!validateForSave && ((TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification")!=null && TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification").equals("yes")) ||
                (TSProperties.getInstance().getMailProperty("vallalio.emailSubmission")!=null && TSProperties.getInstance().getMailProperty("vallalio.emailSubmission").equals("yes")))) {
            // The wait cursor is shown only around the blocking network call and is restored
            // before any dialog appears.
            gui.setCursor(Cursor.
                          getPredefinedCursor(Cursor.WAIT_CURSOR));
            String result = MailManager.checkStoreHost(
                    TSProperties.getInstance().getMailProperty("mail.store.host"),
                    TSProperties.getInstance().getMailProperty("mail.store.protocol"),
                    TSProperties.getInstance().getMailProperty("mail.store.port"),
                    TSProperties.getInstance().getMailProperty("mail.store.user"),
                    TSProperties.getInstance().getMailProperty("mail.store.password"),
                    TSProperties.getInstance().getMailProperty("mail.pop3.apop.enable"));
            gui.setCursor(Cursor.
                          getDefaultCursor());
            // Success is recognised by comparing the returned text with the localised
            // TERM_TEST_PASSED string; any other text counts as failure.
            if (!result.equals(I18n.getString("TERM_TEST_PASSED"))) {
                JOptionPane.showMessageDialog(gui,
                                              I18n.getString("MSG_CANT_GET_STORE_CONN"),
                                              I18n.getString("MSG_PRODUCT"),
                                              JOptionPane.ERROR_MESSAGE);
                return false;
            }
            // Forwarding is checked only after the store connection passes; the InternetAddress
            // constructor throws AddressException for a malformed address, and the built object is
            // discarded.
            if (TSProperties.getInstance().getMailProperty("mail.store.forward").equals("yes")) {
                String mailProperty = TSProperties.getInstance().getMailProperty("mail.store.fwdaddress");
                try {
                    new InternetAddress(mailProperty);
                }
                catch (AddressException e) {
                    JOptionPane.showMessageDialog(gui,
                                              I18n.getString("MSG_INCORRECT_FWD_EMAIL"),
                                              I18n.getString("MSG_PRODUCT"),
                                              JOptionPane.ERROR_MESSAGE);
                    return false;
                }
            }
        }
        // Either outgoing-mail setting enables the SMTP probe, which receives the STARTTLS flag as
        // its last argument.
        if (!validateForSave && ((TSProperties.getInstance().getMailProperty("vallalio.sendMail") != null && TSProperties.getInstance().getMailProperty("vallalio.sendMail").equals("yes")) || (TSProperties.getInstance().getMailProperty("vallalio.emailNotification") != null && TSProperties.getInstance().getMailProperty("vallalio.emailNotification").equals("yes")))) {
            gui.setCursor(Cursor.
                          getPredefinedCursor(Cursor.WAIT_CURSOR));
            String result = MailManager.checkSmtpHost(
                    TSProperties.getInstance().getMailProperty("mail.smtp.host"),
                    TSProperties.getInstance().getMailProperty("mail.transport.protocol"),
                    TSProperties.getInstance().getMailProperty("mail.smtp.port"),
                    TSProperties.getInstance().getMailProperty("mail.smtp.user"),
                    TSProperties.getInstance().getMailProperty("mail.smtp.password"),
                    TSProperties.getInstance().getMailProperty("mail.smtp.starttls.enable"));
            gui.setCursor(Cursor.
                          getDefaultCursor());

            if (!result.equals(I18n.getString("TERM_TEST_PASSED"))) {
                JOptionPane.showMessageDialog(gui,
                                              I18n.getString("MSG_CANT_GET_SMTP_CONN"),
                                              I18n.getString("MSG_PRODUCT"),
                                              JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        //DATABASE VALIDATION
        if (!validateForSave) {
            gui.setCursor(Cursor.
                          getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The refresh runs with the current started flag, and the DatabaseState read just
            // below is whatever that refresh leaves behind, so this order must be kept.
            gui.refreshDatabaseButtons(isStarted());
            gui.setCursor(Cursor.
                          getDefaultCursor());
            if (DatabaseState.getCurrent().equals(DatabaseState.BROKEN)) {
                JOptionPane.showMessageDialog(gui,
                                              I18n.getString("MSG_DB_CONN_FAILED"),
                                              I18n.getString("MSG_PRODUCT"),
                                              JOptionPane.ERROR_MESSAGE);
                gui.status.setText(I18n.getString("MSG_DB_CONN_FAILED"));
                return false;
            }
        }
        //LDAP VALIDATION.
        if(TSProperties.getInstance().getSecurityProperty("vallalio.useLDAP").equals("yes")){
                gui.setCursor(Cursor.
                        getPredefinedCursor(Cursor.WAIT_CURSOR));
                String result = Ldap.testLdapConnection(
                 TSProperties.getInstance().getSecurityProperty("ldap.host"),
                 TSProperties.getInstance().getSecurityProperty("ldap.port"),
                 TSProperties.getInstance().getSecurityProperty("ldap.userDN"),
                 TSProperties.getInstance().getSecurityProperty("ldap.userDNpass"),
                 TSProperties.getInstance().getSecurityProperty("ldap.baseDN"),
                 TSProperties.getInstance().getSecurityProperty("ldap.useSSL"), log,
                 TSProperties.getInstance().getSecurityProperty("ldap.loginAttrLDAP"));
                gui.setCursor(Cursor.
                        getDefaultCursor());
                if(!result.equals(I18n.getString("TERM_TEST_PASSED"))){
                    JOptionPane.showMessageDialog(gui,
                             result,
                             I18n.getString("MSG_PRODUCT"),
                             JOptionPane.ERROR_MESSAGE);
                    return false;
                }
        }
        //JOSSO validation
        if(TSProperties.getInstance().getSecurityProperty("vallalio.useJOSSO").equals("yes")){
            gui.setCursor(Cursor.
                    getPredefinedCursor(Cursor.WAIT_CURSOR));
            String result = JOSSO.testJOSSOConnection(
             TSProperties.getInstance().getSecurityProperty("vallalio.josso.login.url"),
             TSProperties.getInstance().getSecurityProperty("vallalio.josso.logout.url"));
            gui.setCursor(Cursor.
                    getDefaultCursor());
            if(!result.equals(I18n.getString("TERM_TEST_PASSED"))){
                JOptionPane.showMessageDialog(
                        gui, result,
                        I18n.getString("MSG_PRODUCT"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        //CROWD validation
        if(TSProperties.getInstance().getSecurityProperty("vallalio.useCROWD").equals("yes")){
            gui.setCursor(Cursor.
                    getPredefinedCursor(Cursor.WAIT_CURSOR));
            String result = Crowd.testCrowdConnection(
             TSProperties.getInstance().getSecurityProperty("vallalio.crowd.openid.url"));
            gui.setCursor(Cursor.
                    getDefaultCursor());
            if(!result.equals(I18n.getString("TERM_TEST_PASSED"))){
                JOptionPane.showMessageDialog(
                        gui, result,
                        I18n.getString("MSG_PRODUCT"),
                        JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        //Validate site URL
        if(TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL").trim().length()==0) {
            JOptionPane.showMessageDialog(gui, I18n.getString("MSG_INCORRECT_SITE_CONF"),
            I18n.getString("MSG_PRODUCT"),
                            JOptionPane.ERROR_MESSAGE);
            return false;
        }
        //Validate ports
        if (gui.serverPort.getBackground().equals(Color.magenta)) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_SERVER_PORT"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (gui.serverSSLPort.getBackground().equals(Color.magenta)) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_SERVER_SSL_PORT"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }
        if (gui.maxUploadSize.getBackground().equals(Color.magenta)) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_MAX_UPLOAD_SIZE"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        if (gui.hostName.getBackground().equals(Color.magenta)) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_HOST"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // The update-interval field matters only while SCM use is switched on.
        if (TSProperties.getInstance().getSCMProperty("vallalio.scm.useSCM").equals("yes")
                && gui.SCMupdateInterval.getBackground().equals(Color.magenta)) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_SCM_UPDATE_INTERVAL"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        // Using "yes".equals treats a missing key as off. For example, with emailNotification
        // absent and emailSubmission set to yes, both operands are true and the settings are
        // rejected, because submission requires notification.
        if ( !"yes".equals(TSProperties.getInstance().getMailProperty("vallalio.emailNotification")) &&
             "yes".equals(TSProperties.getInstance().getMailProperty("vallalio.emailSubmission")) ) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_SUBMIT_BY_EMAIL_WITOUT_NOTIF"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        try{
            // Decoding three sample bytes with the configured charset name is only a probe: the
            // String constructor throws UnsupportedEncodingException when the JVM does not support
            // that name, and the result is thrown away.
            new String("123".getBytes("ISO-8859-1"), TSProperties.getInstance().getVallaLioProperty("vallalio.encoding") );
        }catch( UnsupportedEncodingException uee ){
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_ENCODING"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        String useNtlm = TSProperties.getInstance().getSecurityProperty("vallalio.useNTLM");
        // NTLM is probed only when not saving, and a missing key is treated as off.
        if (useNtlm!=null && useNtlm.equals("yes") && !validateForSave) {
            gui.setCursor(Cursor.
                    getPredefinedCursor(Cursor.WAIT_CURSOR));
            String result = ValidateNTLMAuth();
            gui.setCursor(Cursor.
                    getDefaultCursor());
            if(!result.equals(I18n.getString("TERM_TEST_PASSED"))){
                JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INCORRECT_LDAP_CONF"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
            }
        }

        return true;
    }

    /**
     * Probes the configured NTLM domain through jcifs and returns the localised TERM_TEST_PASSED
     * text on success, or MSG_BAD_NTLM_CONFIG on any exception, logging a short message either
     * way. Because it is static, it relies on the static log. The domain and WINS values it copies
     * into the jcifs Config stay set after it returns.
     */
    public static String ValidateNTLMAuth() {
        String ret = I18n.getString("TERM_TEST_PASSED");
        String domain = TSProperties.getInstance().getSecurityProperty("jcifs.smb.client.domain");
        String wins = TSProperties.getInstance().getSecurityProperty("jcifs.netbios.wins");
        // Each value is copied only when present, so an absent key leaves any earlier jcifs
        // setting in place.
        if (domain!=null)
            Config.setProperty( "jcifs.smb.client.domain", domain );
        if (wins!=null)
            Config.setProperty( "jcifs.netbios.wins", wins );
        // The current cache policy is saved first, with 1200 as the fallback when jcifs has none,
        // so that the finally block can put it back.
        int CACHE_POLICY = Config.getInt("jcifs.netbios.cachePolicy", 1200);
        // The value 0 applies only for the duration of this probe and is restored below.
        Config.setProperty("jcifs.netbios.cachePolicy", "0");
        try {
            // The challenge lookup is the actual test; reaching the log line means the domain
            // lookup returned a challenge.
            NtlmChallenge chalenge = SmbSession.getChallengeForDomain();
            log.println(chalenge.toString());
        } catch (SmbException e) {
            log.println(I18n.getString("MSG_SMB_ERROR"));
            ret = I18n.getString("MSG_BAD_NTLM_CONFIG");
            return ret;
        } catch (UnknownHostException e) {
            log.println(I18n.getString("MSG_UNK_HOST"));
            ret = I18n.getString("MSG_BAD_NTLM_CONFIG");
            return ret;
        } catch (Exception e) {
            log.println(I18n.getString("MSG_SMB_ERROR"));
            ret = I18n.getString("MSG_BAD_NTLM_CONFIG");
            return ret;
        }
        finally {
            // A finally block also runs after each catch's return, so the saved policy is restored
            // on every path. For example, a policy of 600 becomes 0 for the probe and is then
            // written back as "600".
            Config.setProperty("jcifs.netbios.cachePolicy", ""+CACHE_POLICY);
        }
        return ret;
    }

    /**
     * Validates in save mode, so the network probes for mail, database and NTLM are skipped. On
     * success the settings are logged, TSProperties.updateConfig persists them, and a new Database
     * replaces the one getDatabase returns. On failure nothing is written and the caller gets
     * false.
     */
    public boolean saveChanges() {
        if (this.validateParameters(true)) {
            this.saveLog();
            TSProperties.getInstance().updateConfig();
            this.db = new Database();
            return true;
        }
        else
            return false;
    }

    /**
     * Writes one line per key setting, each under the MSG_SAVE_LOG_PREFIX label; password values
     * go through Logger.toPasswd instead of being logged as read.
     */
    private void saveLog() {
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogSiteUrl + TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogUploadDir + TSProperties.getInstance().getVallaLioProperty("vallalio.uploadDir"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveEnc + TSProperties.getInstance().getVallaLioProperty("vallalio.encoding"));
        // When the emailNotification key is absent, the value of sendMail is logged under the same
        // label; the submission line below falls back from emailSubmission to FormMailNotification
        // in the same way.
        if(TSProperties.getInstance().getMailProperty("vallalio.emailNotification")!=null) {
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogSendMail + TSProperties.getInstance().getMailProperty("vallalio.emailNotification"));
        } else
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogSendMail + TSProperties.getInstance().getMailProperty("vallalio.sendMail"));
        if (TSProperties.getInstance().getMailProperty("vallalio.emailSubmission")!=null) {
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogFormMailNotification + TSProperties.getInstance().getMailProperty("vallalio.emailSubmission"));
        } else
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogFormMailNotification +  TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogJettyPort + TSProperties.getInstance().getServerPort());
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogDbUrl +
                    TSProperties.getInstance().getDatabaseProperty("hibernate.connection.url"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogDbDriver +
                    TSProperties.getInstance().getDatabaseProperty("hibernate.connection.driver_class"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogDbUser +
                    TSProperties.getInstance().getDatabaseProperty("hibernate.connection.username"));
        log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                    SMNaming.saveLogDbPasswd + Logger.toPasswd(
                            TSProperties.getInstance().getDatabaseProperty("hibernate.connection.password")));
        // SMTP details are logged only when notification is yes, and store details only when
        // submission is yes; a missing key counts as no.
        boolean notif = "yes".equals(TSProperties.getInstance().getMailProperty("vallalio.emailNotification"));
        boolean submit = "yes".equals(TSProperties.getInstance().getMailProperty("vallalio.emailSubmission"));
        if (notif) {
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogSmtpHost + TSProperties.getInstance().getMailProperty("mail.smtp.host"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogMailFrom + TSProperties.getInstance().getMailProperty("mail.from"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogSmtpPort + TSProperties.getInstance().getMailProperty("mail.smtp.port"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogSmtpLogin + TSProperties.getInstance().getMailProperty("mail.smtp.user"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogSmtpPasswd   + Logger.toPasswd(TSProperties.getInstance().getMailProperty("mail.smtp.password")));
        }
        if (submit) {
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogStoreHost + TSProperties.getInstance().getMailProperty("mail.store.host"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogStorePort + TSProperties.getInstance().getMailProperty("mail.store.port"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogStoreUser + TSProperties.getInstance().getMailProperty("mail.store.user"));
            log.println(I18n.getString("MSG_SAVE_LOG_PREFIX"),
                        SMNaming.saveLogStorePasswd  + Logger.toPasswd(TSProperties.getInstance().getMailProperty("mail.store.password")));
        }

    }


        /**
         * Closing goes through two prompts. With unsaved changes, Yes saves and stops here if
         * saving fails, Cancel stops, and any other answer, including closing the dialog,
         * continues without saving. A running server must then be confirmed for shutdown, after
         * which the window is disposed and the JVM exits with status 0.
         */
        public void tringToClose() {
            //if current configuration is changed
            if (TSProperties.getInstance().isDirty()) {
                int n = JOptionPane.showConfirmDialog(gui,
                                                      I18n.getString("MSG_CONF_NOT_SAVED_EXIT"),
                                                      I18n.getString("MSG_PRODUCT"),
                                                      JOptionPane.YES_NO_CANCEL_OPTION);

                if (n == JOptionPane.YES_OPTION) {
                    if (!this.saveChanges()) {
                        return;
                    }
                }
                else if (n == JOptionPane.CANCEL_OPTION)
                    return;
            }
            if (serverProcess != null) {
                int n = JOptionPane.showConfirmDialog(gui,
                                                      I18n.getString("MSG_SERVER_NOT_STOPED"),
                                                      I18n.getString("MSG_PRODUCT"),
                                                      JOptionPane.YES_NO_OPTION);

                // OK_OPTION and YES_OPTION share the value 0 in JOptionPane, so only a Yes answer
                // proceeds; No or closing the dialog keeps the application open.
                if (n!= JOptionPane.OK_OPTION)
                    return;
                try {
                    // Lower-casing with Locale.ENGLISH keeps the match independent of the default
                    // locale; for example, an os.name of Windows becomes windows, which contains
                    // win.
                    boolean osIsWin = System.getProperty("os.name").toLowerCase(Locale.ENGLISH).indexOf("win") != -1;
                    // The stop command is run directly on Windows and through sh elsewhere, and
                    // its process is not waited on.
                    if (osIsWin)
                        Runtime.getRuntime().exec(new String[]{"stopJetty"});
                    else
                        Runtime.getRuntime().exec(new String[]{"sh", "stopJetty"});
                }
                catch (Exception exc) {
                    log.println("Error in Jetty Start Runtime");
                }
                // The server process is destroyed even if launching the stop command failed,
                // because that exception is only logged.
                serverProcess.destroy();
                serverProcess = null;
                this.gui.refreshDatabaseButtons(true);
            }
            gui.setVisible(false);
            gui.dispose();
            System.exit(0);
        }

        /**
         * Called once per closed server stream. The process handle is released only on the second
         * call, while the started flag and the window controls are reset on every call.
         */
        public void serverStoped(ServerManagerStopedEvent ev) {
            this.setStarted(false);
            streamClosedCounter++;
            // Example: when the first stream closes, the count becomes 1 and the process is kept;
            // when the second closes, it reaches 2, the process is destroyed and cleared, and the
            // count goes back to 0 for the next run.
            if (streamClosedCounter == 2) {
                if (serverProcess != null)
                    serverProcess.destroy();
                serverProcess = null;
                streamClosedCounter = 0;
            }
            this.gui.refreshStartButtons();
            this.gui.stopMenuItem.setEnabled(false);
            this.gui.openWindowMenuItem.setEnabled(false);
            this.gui.refreshDatabaseButtons(false);
            this.gui.loadMenuItem.setEnabled(true);
            this.gui.lockDatabasePanel(true);
            this.gui.status.setText(I18n.getString("MSG_STATUS_READY"));
        }

        /**
         * Delegates to tringToClose, which may return without closing if the user cancels or
         * saving fails.
         */
        public void windowClosing(WindowEvent e) {

            tringToClose();
    }

    /**
     * This function removes ALL occurrences of the given character
     * @param stat String
     * @param s char
     * @return String
     */
    public static String removeSymbol(String stat, char s) {
        // Builds the result by appending the text before each match and continuing after it. For
        // example, removeSymbol("a,b,", ',') adds "a", then "b", then is left with an empty
        // remainder and returns "ab". A null stat throws NullPointerException at indexOf.
        String res = "";
        //find first symbol
        int i;
        while ( (i = stat.indexOf(s)) != -1) {
            res += stat.substring(0, i);
            ++i;
            // When the removed character was the last one, the remainder becomes empty and the
            // loop ends.
            if (i < stat.length())
                stat = stat.substring(i);
            else
                stat = "";
        }
        // Appends whatever follows the last match, or the whole input when there was no match.
        res += stat;
        return res;
    }

    /**
     * Makes sure the upload and index directories exist, creating missing ones together with their
     * parents. The upload directory is checked first, and a failure there returns false before the
     * index directory is looked at. Each failure shows an error dialog; an exception is printed
     * and logged rather than thrown.
     */
    public boolean checkUploadParameters() {

        boolean uploadDirFounded = false;
        String dir = TSProperties.getInstance().getVallaLioProperty("vallalio.uploadDir");
        try {
            File d = new File(dir);
            if (!d.exists()) {
                // mkdirs returns false when the directory could not be created; that is logged
                // here and reported by the dialog below.
                if (d.mkdirs()) {
                    uploadDirFounded = true;
                }
                else {
                    log.println(I18n.getString(
                            "MSG_UPLOAD_DIR_CREATION_FAILED"));
                }
            }
            else
                uploadDirFounded = true;
        }
        catch (Exception exc) {
            exc.printStackTrace();
            log.println(I18n.getString("MSG_UPLOAD_DIR_CREATION_FAILED") + ":");
            log.debug(exc);
        }
        if (!uploadDirFounded) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_UPLOAD_DIR_CREATION_FAILED"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }

        boolean indexDirFounded = false;
        String indexdir = TSProperties.getInstance().getVallaLioProperty("vallalio.indexDir");
        try {
            File d = new File(indexdir);
            if (!d.exists()) {
                if (d.mkdirs()) {
                    indexDirFounded = true;
                }
                else {
                    log.println(I18n.getString(
                            "MSG_INCORRECT_INDEX_CONF"));
                }
            }
            else
                indexDirFounded = true;
        }
        catch (Exception exc) {
            exc.printStackTrace();
            log.println(I18n.getString("MSG_INDEX_DIR_CREATION_FAILED") + ":");
            log.debug(exc);
        }
        if (!indexDirFounded) {
            JOptionPane.showMessageDialog(gui,
                                          I18n.getString("MSG_INDEX_DIR_CREATION_FAILED"),
                                          I18n.getString("MSG_PRODUCT"),
                                          JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Applies the look and feel before any window exists, then redirects standard error into
     * standard output and starts the manager.
     */
    public static void main(String[] args) {
        try {
            UIManager.put( "Application.useSystemFontSettings", Boolean.TRUE );
            Options.setUseSystemFonts( true );
            try {
                // Nimbus is chosen only if it is installed; otherwise the loop ends without a
                // change and the default look and feel stays.
                for ( UIManager.LookAndFeelInfo ii : UIManager.getInstalledLookAndFeels() ) {
                    if ( "Nimbus".equals( ii.getName() ) ) {
                        UIManager.setLookAndFeel( ii.getClassName() );
                        break;
                    }
                }
            } catch (UnsupportedLookAndFeelException e) {
                System.out.println("Sorry, unsupported PLAF");
                // The PlasticXP fallback is tried only for UnsupportedLookAndFeelException, and
                // class-loading or instantiation errors leave the default in place; any exception
                // from the fallback itself reaches the outer catch.
                UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");
            } catch (ClassNotFoundException e) {
                System.out.println("Sorry, classnot found for PLAF");
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e) {
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // From here on, stack traces printed with printStackTrace and any other standard-error
        // output go to standard output.
        System.setErr(System.out);
        ServerManager srvman = new ServerManager();
        srvman.start();
    }
}
