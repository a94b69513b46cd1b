package com.vallalio.sman;
import com.vallalio.sman.properties.TSProperties;
import java.awt.event.ActionListener;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class SGUI extends JFrame {

  public JLabel status;
  private ActionListener dbmsListener = null;
  private ActionListener driverListener = null;
  public TableModelListener SCMmodelListener = null;
  protected JTextField minimumPasswordLength;
  protected JTextField changeFreq;
  protected JCheckBox complexReq;
  protected JTextField rememberPasswords;
  protected JCheckBox changePasswordFirst;
  protected JCheckBox caseInsencitiveLogin;
  public JComboBox encodingCombo;
  public JComboBox encodingSCMCombo;
  public JComboBox jdbcDriver;
  public JComboBox selectDBMSCombobox;
  public JComboBox selectLdapParamsComboBox;
  public JComboBox ldapLoginAttrComboBox;
  public JComboBox ldapLoginAttrComboBoxImport;
  public JComboBox selectLdapParamsComboBoxImport;
  public JComboBox interfaceSite;
  public JTextField hostName;
  public JTextField uploadDirectory;
  public JTextField indexDirectory;
  public JTextField bugsEmail;
  public JTextField serverPort;
  public JTextField serverSSLPort;
  public JTextField maxUploadSize;
  public JTextField emailGoogleCalendar;
  public JPasswordField passwordGoogleCalendar;

  public JTextField databaseUrl;
  public JTextField databaseLogin;
  public JPasswordField databasePassword;

  public JTextField smtpPort;
  public JTextField mailFrom;
  public JTextField smtpLogin;
  public JTextField smtpHost;
  public JPasswordField smtpPassword;

  public JCheckBox useEmailNotificationCheckbox;
  public JCheckBox useSubmitByEmail;
  public JCheckBox useSmtpSslCheckbox;
  public JCheckBox apopAuthorization;
  public JComboBox transportProtocol2 = new JComboBox<>(new String[]{"smtp"});

  public JTextField storeHost;
  public JTextField storePort;
  public JTextField storeLogin;
  public JTextField forwardAddress;
  public JPasswordField storePassword;

  public JComboBox storeProtocol2 = new JComboBox<>(new String[]{"pop3", "pop3s", "imap", "imaps"});

  public JTextField ldapHost;
  public JTextField ldapPort;
  public JTextField ldapBaseDN;
  public JTextField ldapUserDN;
  public JPasswordField ldapUserDNPassword;
  public JTextField ldapUserTimezome;
  public JCheckBox useLDAP;
  protected JTextField ntlmDomain, ntlmWins;
  public JTextField jossoLoginText, jossoLogoutText, crowdText;
  protected JCheckBox useNTLM;
  public JCheckBox useJOSSO, useCrowd;
  public JLabel jossoLoginLabel, jossoLogoutLabel, crowdLabel;
  public JButton jossoCheckButton, crowdCheckButton;
  public JCheckBox useLDAPSSL;
  public JCheckBox useSoap;
  public JCheckBox useGoogleCalendar;
  public JCheckBox logonAsAnotherUser;
  public JCheckBox useGZIPHTTP;

  public JButton testSmtp;
  public JButton testLDAP;
  public JButton testStore;
  public JButton testNTLM;
  public JButton addNewSCM;
  public JButton editSCM;
  public JButton delSCM;
  public JTextField SCMupdateInterval;
  public JTextField intervalImportEmail;
  public JTable SCMtable;
  public SCMTableModel SCMdataModel;
  public JMenuItem saveMenuItem;
  public JCheckBox useSCMcheckbox;

  public Set<String> encodingSet;
  public JRadioButton deleteEmails, forwardEmails;

  public JTextField TS_INPUT_XML_FILE_VALUE  = new JTextField(30);
  public JTextField JIRA_INPUT_XML_FILE_VALUE  = new JTextField(30);
  public JTextField OUPUT_XML_FILE_VALUE  = new JTextField(30);
  public JTextField DEFAULT_COMMENT_MSTATUS_NAME_VALUE = new JTextField(10);

  public JTextField JIRA_ATTACHMENTS_DIR_VALUE = new JTextField(10);
  public JTextField TS_ATTACHMENTS_DIR_VALUE = new JTextField(10);
  public JCheckBox IMPORT_MESSAGES_CHECKBOX = new JCheckBox();
  public JCheckBox IMPORT_CUSTOM_FIELDS_CHECKBOX = new JCheckBox();
  public JCheckBox IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX = new JCheckBox();
  public JCheckBox IMPORT_ATTACHMENTS_CHECKBOX = new JCheckBox();
  public JTextField DEFAULT_COMPONENT_FIELD_NAME_VALUE = new JTextField(10);
  public JTextField DEFAULT_VERSION_REPEAT_NAME_VALUE = new JTextField(10);
  public JTextField DEFAULT_VERSION_FIX_NAME_VALUE = new JTextField(10);


  public void updateFields() {
    // Events are switched off so that the setter calls below, which only mirror stored values into
    // the form, are not seen as user edits. They are switched back on only by the last line of
    // this method.
    TSProperties.getInstance().setEventsEnabled(false);
    // Email submission counts as on if either of the two keys is "yes". Both keys are
    // null-checked, so a missing key just reads as off.
    boolean submit = ((TSProperties.getInstance().getMailProperty("vallalio.emailSubmission") != null) && TSProperties.getInstance().getMailProperty("vallalio.emailSubmission").equals("yes")) || ((TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification") != null) && TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification").equals("yes"));
    // Notification counts as on if either of the two keys is "yes", with the same null handling as
    // submission.
    boolean notif = ((TSProperties.getInstance().getMailProperty("vallalio.emailNotification") != null) && TSProperties.getInstance().getMailProperty("vallalio.emailNotification").equals("yes")) || ((TSProperties.getInstance().getMailProperty("vallalio.sendMail") != null) && TSProperties.getInstance().getMailProperty("vallalio.sendMail").equals("yes"));
    // These lookups call equals directly, so each of these keys must be present or the refresh
    // fails with a NullPointerException.
    boolean ldap = TSProperties.getInstance().getSecurityProperty("vallalio.useLDAP").equals("yes");
    boolean josso = TSProperties.getInstance().getSecurityProperty("vallalio.useJOSSO").equals("yes");
    boolean crowd = TSProperties.getInstance().getSecurityProperty("vallalio.useCROWD").equals("yes");
    boolean useldapSSL = TSProperties.getInstance().getSecurityProperty("ldap.useSSL").equals("yes");
    boolean ntlm = TSProperties.getInstance().getSecurityProperty("vallalio.useNTLM").equals("yes");
    boolean soap = TSProperties.getInstance().getVallaLioProperty("vallalio.soap").equals("yes");
    boolean forward = TSProperties.getInstance().getMailProperty("mail.store.forward").equals("yes");
    boolean logon = TSProperties.getInstance().getSecurityProperty("vallalio.loginAsAnotherUser").equals("yes");
    boolean gzip = ((TSProperties.getInstance().getVallaLioProperty("vallalio.gzipHTTP") != null) && TSProperties.getInstance().getVallaLioProperty("vallalio.gzipHTTP").equals("yes"));
    boolean SCM = TSProperties.getInstance().getSCMProperty("vallalio.scm.useSCM").equals("yes");
    // This flag is compared with "true", not "yes" like the other switches.
    boolean useGC = TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.use").equals("true");
    hostName.setText(getHostName());
    interfaceSite.setSelectedItem(TSProperties.getInstance().getVallaLioProperty("vallalio.siteURLOut"));
    uploadDirectory.setText(TSProperties.getInstance().getVallaLioProperty("vallalio.uploadDir"));
    indexDirectory.setText(TSProperties.getInstance().getVallaLioProperty("vallalio.indexDir"));
    bugsEmail.setText(TSProperties.getInstance().getVallaLioProperty("vallalio.reportBugsTo"));
    maxUploadSize.setText(TSProperties.getInstance().getVallaLioProperty("vallalio.maxUploadSize"));
    emailGoogleCalendar.setText(TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.email"));
    passwordGoogleCalendar.setText(TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.password"));
    serverPort.setText(TSProperties.getInstance().getServerPort());
    serverSSLPort.setText(TSProperties.getInstance().getServerSSLPort());
    smtpHost.setText(TSProperties.getInstance().getMailProperty("mail.smtp.host"));
    smtpPort.setText(TSProperties.getInstance().getMailProperty("mail.smtp.port"));
    mailFrom.setText(TSProperties.getInstance().getMailProperty("mail.from"));
    transportProtocol2.setSelectedItem(TSProperties.getInstance().getMailProperty("mail.transport.protocol"));
    smtpLogin.setText(TSProperties.getInstance().getMailProperty("mail.smtp.user"));
    smtpPassword.setText(TSProperties.getInstance().getMailProperty("mail.smtp.password"));
    // The STARTTLS and APOP keys are also stored as "true", not "yes".
    if (TSProperties.getInstance().getMailProperty("mail.smtp.starttls.enable").equals("true")) {
      useSmtpSslCheckbox.setSelected(true);
    } else
      useSmtpSslCheckbox.setSelected(false);
    if (TSProperties.getInstance().getMailProperty("mail.pop3.apop.enable").equals("true")) {
      apopAuthorization.setSelected(true);
    } else
      apopAuthorization.setSelected(false);
    intervalImportEmail.setText(TSProperties.getInstance().getMailProperty("vallalio.mailimport.interval"));
    storeHost.setText(TSProperties.getInstance().getMailProperty("mail.store.host"));
    storePort.setText(TSProperties.getInstance().getMailProperty("mail.store.port"));
    storeProtocol2.setSelectedItem(TSProperties.getInstance().getMailProperty("mail.store.protocol"));
    storeLogin.setText(TSProperties.getInstance().getMailProperty("mail.store.user"));
    storePassword.setText(TSProperties.getInstance().getMailProperty("mail.store.password"));

    forwardAddress.setText(TSProperties.getInstance().getMailProperty("mail.store.fwdaddress"));
    ldapHost.setText(TSProperties.getInstance().getSecurityProperty("ldap.host"));
    ldapPort.setText(TSProperties.getInstance().getSecurityProperty("ldap.port"));
    selectLdapParamsComboBox.setSelectedItem(TSProperties.getInstance().getSecurityProperty("ldap.loginAttrTS"));
    ldapLoginAttrComboBox.setSelectedItem(TSProperties.getInstance().getSecurityProperty("ldap.loginAttrLDAP"));
    ldapBaseDN.setText(TSProperties.getInstance().getSecurityProperty("ldap.baseDN"));
    ldapUserDN.setText(TSProperties.getInstance().getSecurityProperty("ldap.userDN"));
    ldapUserDNPassword.setText(TSProperties.getInstance().getSecurityProperty("ldap.userDNpass"));
    ntlmDomain.setText(TSProperties.getInstance().getSecurityProperty("jcifs.smb.client.domain"));
    ntlmWins.setText(TSProperties.getInstance().getSecurityProperty("jcifs.netbios.wins"));
    jossoLoginText.setText(TSProperties.getInstance().getSecurityProperty("vallalio.josso.login.url"));
    jossoLogoutText.setText(TSProperties.getInstance().getSecurityProperty("vallalio.josso.logout.url"));
    crowdText.setText(TSProperties.getInstance().getSecurityProperty("vallalio.crowd.openid.url"));

    ldapUserTimezome.setText(TSProperties.getInstance().getImportProperty("vallalio.import.ldap.timezone"));
    selectLdapParamsComboBoxImport.setSelectedItem(TSProperties.getInstance().getImportProperty("vallalio.import.ldap.loginAttrTS"));
    ldapLoginAttrComboBoxImport.setSelectedItem(TSProperties.getInstance().getImportProperty("vallalio.import.ldap.loginAttrLDAP"));

    TS_INPUT_XML_FILE_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.TS_INPUT_XML_FILE"));
    JIRA_INPUT_XML_FILE_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.JIRA_INPUT_XML_FILE"));
    OUPUT_XML_FILE_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.OUTPUT_XML_FILE"));
    DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_COMMENT_MSTATUS_NAME"));

    JIRA_ATTACHMENTS_DIR_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.JIRA_ATTACHMENTS_DIR"));
    TS_ATTACHMENTS_DIR_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.TS_ATTACHMENTS_DIR"));

    DEFAULT_COMPONENT_FIELD_NAME_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_COMPONENT_FIELD_NAME"));
    DEFAULT_VERSION_REPEAT_NAME_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_VERSION_REPEAT_NAME"));
    DEFAULT_VERSION_FIX_NAME_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_VERSION_FIX_NAME"));

    PROBLEM_TASK_CATEGORY_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.PROBLEM_TASK_CATEGORY"));
    DEFAULT_USER_PRSTATUS_NAME_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_USER_PRSTATUS_NAME"));
    DEFAULT_USER_MANAGER_LOGIN_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_USER_MANAGER_LOGIN"));
    DEFAULT_USER_PASSWORD_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_USER_PASSWORD"));
    DEFAULT_USER_LOCALE_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_USER_LOCALE"));
    DEFAULT_USER_TIMEZONE_VALUE.setText(TSProperties.getInstance().getImportProperty("vallalio.import.jira.DEFAULT_USER_TIMEZONE"));
    
    // The import switches use equalsIgnoreCase, so "YES" or "Yes" also count as on here, unlike
    // the security and mail switches above.
    if (TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_MESSAGES") != null && TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_MESSAGES").equalsIgnoreCase("yes")) {
      IMPORT_MESSAGES_CHECKBOX.setSelected(true);
      DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(true);
    } else {
      IMPORT_MESSAGES_CHECKBOX.setSelected(false);
      DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(false);
    }
    
    if (TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_CUSTOM_FIELDS") != null && TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_CUSTOM_FIELDS").equalsIgnoreCase("yes")) {
      IMPORT_CUSTOM_FIELDS_CHECKBOX.setSelected(true);
    } else {
      IMPORT_CUSTOM_FIELDS_CHECKBOX.setSelected(false);
    }

    if (TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_COMPONENTS_AND_VERSIONS") != null && TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_COMPONENTS_AND_VERSIONS").equalsIgnoreCase("yes")) {
      IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.setSelected(true);
      DEFAULT_COMPONENT_FIELD_NAME_VALUE.setEnabled(true);
      DEFAULT_VERSION_REPEAT_NAME_VALUE.setEnabled(true);
      DEFAULT_VERSION_FIX_NAME_VALUE.setEnabled(true);
    } else {
      IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.setSelected(false);
      DEFAULT_COMPONENT_FIELD_NAME_VALUE.setEnabled(false);
      DEFAULT_VERSION_REPEAT_NAME_VALUE.setEnabled(false);
      DEFAULT_VERSION_FIX_NAME_VALUE.setEnabled(false);
    }

    if (TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_ATTACHMENTS") != null && TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_ATTACHMENTS").equalsIgnoreCase("yes")) {
      IMPORT_ATTACHMENTS_CHECKBOX.setSelected(true);
      JIRA_ATTACHMENTS_DIR_VALUE.setEnabled(true);
      TS_ATTACHMENTS_DIR_VALUE.setEnabled(true);
    } else {
      IMPORT_ATTACHMENTS_CHECKBOX.setSelected(false);
      JIRA_ATTACHMENTS_DIR_VALUE.setEnabled(false);
      TS_ATTACHMENTS_DIR_VALUE.setEnabled(false);
    }

    if (TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_PROBLEM_TASKS") != null && TSProperties.getInstance().getImportProperty("vallalio.import.jira.IMPORT_PROBLEM_TASKS").equalsIgnoreCase("yes")) {
      IMPORT_PROBLEM_TASKS_CHECKBOX.setSelected(true);
      PROBLEM_TASK_CATEGORY_VALUE.setEnabled(true);
    } else {
      IMPORT_PROBLEM_TASKS_CHECKBOX.setSelected(false);
      PROBLEM_TASK_CATEGORY_VALUE.setEnabled(false);
    }
    
    // This choice can be overridden by the notification block below. When notification is off,
    // submission is forced unselected and disabled, so this block must stay before that one.
    if (submit) {
      useSubmitByEmail.setSelected(true);
    } else {
      useSubmitByEmail.setSelected(false);
    }
    
    // The two radio buttons are always set to opposite states: forward when the key is "yes",
    // delete otherwise.
    if (forward) {
      forwardEmails.setSelected(true);
      deleteEmails.setSelected(false);
    } else {
      deleteEmails.setSelected(true);
      forwardEmails.setSelected(false);
    }
    if (notif) {
      useEmailNotificationCheckbox.setSelected(true);
      useSubmitByEmail.setEnabled(true);
    } else {
      useEmailNotificationCheckbox.setSelected(false);
      useSubmitByEmail.setSelected(false);
      useSubmitByEmail.setEnabled(false);
    }
    if (ldap) {
      useLDAP.setSelected(true);
    } else {
      useLDAP.setSelected(false);
    }

    if (josso) {
      useJOSSO.setSelected(true);
      jossoLoginLabel.setEnabled(true);
      jossoLogoutLabel.setEnabled(true);
      jossoLoginText.setEnabled(true);
      jossoLogoutText.setEnabled(true);
      jossoCheckButton.setEnabled(true);
    } else {
      useJOSSO.setSelected(false);
      jossoLoginLabel.setEnabled(false);
      jossoLogoutLabel.setEnabled(false);
      jossoLoginText.setEnabled(false);
      jossoLogoutText.setEnabled(false);
      jossoCheckButton.setEnabled(false);
    }

    if (crowd) {
      useCrowd.setSelected(true);
      crowdLabel.setEnabled(true);
      crowdText.setEnabled(true);
      crowdCheckButton.setEnabled(true);
    } else {
      useCrowd.setSelected(false);
      crowdLabel.setEnabled(false);
      crowdText.setEnabled(false);
      crowdCheckButton.setEnabled(false);
    }

    if (useldapSSL) {
      useLDAPSSL.setSelected(true);
    } else {
      useLDAPSSL.setSelected(false);
    }
    if (ntlm) {
      useNTLM.setSelected(true);
    } else {
      useNTLM.setSelected(false);
    }
    if (soap) {
      useSoap.setSelected(true);
    } else {
      useSoap.setSelected(false);
    }

    useGoogleCalendar.setSelected(useGC);

    if (gzip) {
      useGZIPHTTP.setSelected(true);
    } else {
      useGZIPHTTP.setSelected(false);
    }
    if (logon) {
      logonAsAnotherUser.setSelected(true);
    } else {
      logonAsAnotherUser.setSelected(false);
    }
    if (SCM) {
      useSCMcheckbox.setSelected(true);
    } else {
      useSCMcheckbox.setSelected(false);
    }
    // The password policy controls and the login-as-another-user box are always enabled, whatever
    // the stored values are.
    minimumPasswordLength.setEnabled(true);
    changeFreq.setEnabled(true);
    complexReq.setEnabled(true);
    rememberPasswords.setEnabled(true);
    changePasswordFirst.setEnabled(true);
    caseInsencitiveLogin.setEnabled(true);
    logonAsAnotherUser.setEnabled(true);
    // A missing or empty value shows as 0. A non-numeric value makes Integer.parseInt throw
    // NumberFormatException.
    String minPassw = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.min");
    int minPasswLength = 0;
    if (minPassw != null && minPassw.length() > 0) {
      minPasswLength = Integer.parseInt(minPassw);
    }
    minimumPasswordLength.setText(Integer.toString(minPasswLength));
    // Same rule as the minimum length: missing or empty becomes 0.
    String maxPasswordAge = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.maxage");
    int maxAge = 0;
    if (maxPasswordAge != null && maxPasswordAge.length() > 0) {
      maxAge = Integer.parseInt(maxPasswordAge);
    }
    changeFreq.setText(Integer.toString(maxAge));

    String securityProperty = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.complex");
    if (securityProperty != null && securityProperty.equals("yes")) {
      complexReq.setSelected(true);
    } else {
      complexReq.setSelected(false);
    }
    // Same rule again: missing or empty history becomes 0.
    String historyPassw = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.history");
    int history = 0;
    if (historyPassw != null && historyPassw.length() > 0) {
      history = Integer.parseInt(historyPassw);
    }
    rememberPasswords.setText(Integer.toString(history));

    securityProperty = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.changefirst");
    if (securityProperty != null && securityProperty.equals("yes")) {
      changePasswordFirst.setSelected(true);
    } else {
      changePasswordFirst.setSelected(false);
    }

    securityProperty = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.case");
    if (securityProperty != null && securityProperty.equals("yes")) {
      caseInsencitiveLogin.setSelected(true);
    } else {
      caseInsencitiveLogin.setSelected(false);
    }


    // The blocks from here on only disable controls. When a feature is on, its controls keep
    // whatever enabled state they already had.
    if (!notif) {
      smtpHost.setEnabled(false);
      smtpPort.setEnabled(false);
      mailFrom.setEnabled(false);
      transportProtocol2.setEnabled(false);
      smtpLogin.setEnabled(false);
      smtpPassword.setEnabled(false);
      testSmtp.setEnabled(false);
      useSmtpSslCheckbox.setEnabled(false);
    }
    if (!submit) {
      storeHost.setEnabled(false);
      storePort.setEnabled(false);
      storeProtocol2.setEnabled(false);
      storeLogin.setEnabled(false);
      storePassword.setEnabled(false);
      forwardAddress.setEnabled(false);
      forwardEmails.setEnabled(false);
      deleteEmails.setEnabled(false);
      testStore.setEnabled(false);
      apopAuthorization.setEnabled(false);
      intervalImportEmail.setEnabled(false);
    }
    if (!ldap) {
      ldapHost.setEnabled(false);
      ldapPort.setEnabled(false);
      ldapBaseDN.setEnabled(false);
      ldapUserDN.setEnabled(false);
      ldapUserDNPassword.setEnabled(false);
      testLDAP.setEnabled(false);
      selectLdapParamsComboBox.setEnabled(false);
      ldapLoginAttrComboBox.setEnabled(false);
      useLDAPSSL.setEnabled(false);
    }
    if (!ntlm) {
      ntlmDomain.setEnabled(false);
      ntlmWins.setEnabled(false);
      testNTLM.setEnabled(false);
    }
    // Besides disabling the SCM table, this also stops it taking focus and selecting rows.
    if (!SCM) {
      addNewSCM.setEnabled(false);
      editSCM.setEnabled(false);
      delSCM.setEnabled(false);
      SCMupdateInterval.setEnabled(false);
      SCMtable.setEnabled(false);
      SCMtable.setFocusable(false);
      SCMtable.setRowSelectionAllowed(false);
    }
    // On newer JVMs this set is replaced by the key set of Charset.availableCharsets(), which is
    // sorted by name. On the old JVMs only this fixed list of four charsets is offered.
    encodingSet = new HashSet<String>();

    // Only the 1.1 to 1.3 specification prefixes take the fixed list; any other version, such as
    // "1.8" or "11", uses the JVM's charset list.
    String jdk = System.getProperty("java.specification.version");
    if (jdk.startsWith("1.2") || jdk.startsWith("1.3") || jdk.startsWith("1.1") || jdk.startsWith("1.1")) {
      encodingSet.add("ISO-8859-1");
      encodingSet.add("ISO-8859-15");
      encodingSet.add("US-ASCII");
      encodingSet.add("UTF-8");
    } else
      encodingSet = Charset.availableCharsets().keySet();

    // Listeners are detached while the combo is cleared and refilled, so that removeAllItems,
    // addItem and the default selection fire no action events. They are reattached afterwards.
    ActionListener[] jLiSCM = encodingSCMCombo.getActionListeners();
    for (int j = 0; j < jLiSCM.length; j++) {
      encodingSCMCombo.removeActionListener(jLiSCM[j]);
    }
    encodingSCMCombo.removeAllItems();
    Iterator SCMcharsetsIterator = encodingSet.iterator();
    while (SCMcharsetsIterator.hasNext()) {
      encodingSCMCombo.addItem(SCMcharsetsIterator.next());
    }
    // If "windows-1252" is not in the list, a non-editable JComboBox ignores this call. The combo
    // then keeps the first item, which addItem selected.
    encodingSCMCombo.setSelectedItem("windows-1252");
    for (int j = 0; j < jLiSCM.length; j++) {
      encodingSCMCombo.addActionListener(jLiSCM[j]);
    }

    // Same detach and reattach pattern as for the SCM encoding combo.
    ActionListener[] jLi = encodingCombo.getActionListeners();
    for (int j = 0; j < jLi.length; j++) {
      encodingCombo.removeActionListener(jLi[j]);
    }

    encodingCombo.removeAllItems();
    // enc must not be null, because length() is called on it. An empty value adds no extra entry.
    String enc = TSProperties.getInstance().getVallaLioProperty("vallalio.encoding");

    // A configured encoding the JVM does not list is put first, so it can still be shown and kept.
    if (enc.length() != 0) {
      if (!encodingSet.contains(enc)) {
        encodingCombo.addItem(enc);
      }
    }

    Iterator charsetsIterator = encodingSet.iterator();
    while (charsetsIterator.hasNext()) {
      encodingCombo.addItem(charsetsIterator.next());
    }
    // Unlike the SCM combo, the listeners are restored before the stored encoding is selected.
    // Registered listeners therefore see this selection.
    for (int j = 0; j < jLi.length; j++) {
      encodingCombo.addActionListener(jLi[j]);
    }
    encodingCombo.setSelectedItem(enc);

    // The DBMS whose dialect matches the stored one is selected with its listener detached, so the
    // listener does not react to this programmatic change. If no dialect matches, the combo stays
    // as it was. If several match, the last one wins.
    for (Object o : ServerManager.DBMS) {
      DBMSItem t = (DBMSItem) o;
      if (t.getDialect().equals(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect"))) {
        selectDBMSCombobox.removeActionListener(dbmsListener);
        selectDBMSCombobox.setSelectedItem(t.getName());
        selectDBMSCombobox.addActionListener(dbmsListener);
      }
    }
    // The driver is selected with its listener detached for the same reason.
    jdbcDriver.removeActionListener(driverListener);
    jdbcDriver.setSelectedItem(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.driver_class"));
    jdbcDriver.addActionListener(driverListener);

    databaseUrl.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.url"));
    databaseLogin.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.username"));
    databasePassword.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.password"));

    // The names are a comma-separated list. For "a, b", rows are built for "a" and "b", and each
    // reads keys such as "vallalio.scm.a.tasknum".
    String namesProp = TSProperties.getInstance().getSCMProperty("vallalio.scm.names");
    namesProp = namesProp != null ? namesProp.trim() : "";
    // Existing rows are cleared only when at least one name is configured. With an empty list, the
    // table keeps the rows it already had.
    if (namesProp.length() != 0) {
      String[] names = namesProp.split(",");
      while (SCMdataModel.getRowCount() > 0)
        SCMdataModel.removeRow(0);
      for (String name1 : names) {
        String name = name1.trim();
        // Each row has ten columns in this order: name, tasknum, type, root, module, login,
        // password, encoding, initialRevision, native.client.
        Vector<String> row = new Vector<String>();
        row.addElement(name);
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".tasknum"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".type"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".root"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".module"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".login"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".password"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".encoding"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".initialRevision"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".native.client"));
        // The model listener is detached around each addRow, so loading rows is not reported as an
        // edit.
        SCMdataModel.removeTableModelListener(SCMmodelListener);
        SCMdataModel.addRow(row);
        SCMdataModel.addTableModelListener(SCMmodelListener);
      }
      // The first row is selected so that a row is selected after loading.
      SCMtable.getSelectionModel().addSelectionInterval(0, 0);
    }
    SCMupdateInterval.setText(TSProperties.getInstance().getSCMProperty("vallalio.scm.updateInterval"));
    // The form now matches the stored properties, so there is nothing to save until the user
    // changes something.
    saveMenuItem.setEnabled(false);
    status.setText(I18n.getString("MSG_STATUS_READY"));
    refreshStartButtons();
    TSProperties.getInstance().setEventsEnabled(true);
  }



}
