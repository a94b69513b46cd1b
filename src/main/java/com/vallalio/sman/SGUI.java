package com.vallalio.sman;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.listener.StartListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.JTableCheckBox;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelListener;

public class SGUI extends JFrame {

    /**
     * Handles a choice in the language menu: switches the UI locale, then refreshes every
     * locale-dependent widget.
     */
    class UILanguageListener2 implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            int ind = 0;
            // find the index of the selected language menu item
            for (ind = 0; ind < languageMenu.getItemCount() && !languageMenu.getItem(ind).isSelected(); ind++){}
            // Menu items and availableUILocales must stay in the same order, because the position
            // of the selected menu item is used directly as the list index.
            currentLocale = availableUILocales.get(ind).toString();
            // currentLocale is assigned first, because the menu refresh and the component updates
            // below run with the newly chosen locale.
            refreshLocaleUIMenu(currentLocale);
            updateUIComponents();
            // Stores the choice under "sman.defaultLocale" so the selected language is kept as the
            // import property.
            TSProperties.getInstance().setImportProperty("sman.defaultLocale", currentLocale);
            updateLocaleCombo();
            updateLocaleLdapImport();
            timezoneLDAP();
        }
    }

    private static final String LANGUAGE_FILE_PREFIX = "language_";
    private String currentLocale = null;
    private StartListener startListener;
    private UILanguageListener2 uiLanguageListener;

    public JMenu fileMenu;
    public JMenu editMenu;
    public JMenu serverMenu;
    public JMenu aboutMenu;

    public Action acCopy;
    public Action acPaste;
    public Action acSelectAll;

    public JLabel status;

    public JProgressBar startProgress;

    private ActionListener dbmsListener = null;
    private ActionListener driverListener = null;
    public ActionListener SCMtypeListener = null;
    public ActionListener SCMrootListener = null;
    public  TableModelListener SCMmodelListener =null ;

    protected CardLayout cardLayout;

    private List<UserBean> map = new ArrayList<UserBean>();

    public static final int MAGIC_HEIGHT = 17;
    protected JTextField ntlmDomain;
    protected JTextField ntlmWins;
    protected JCheckBox useNTLM;

    public JCheckBox useJOSSO;
    public JCheckBox useCrowd;
    public JLabel jossoLoginLabel;
    public JLabel jossoLogoutLabel;
    public JTextField jossoLoginText;
    public JTextField jossoLogoutText;
    public JLabel crowdLabel;
    public JTextField crowdText;
    public JButton jossoCheckButton;
    public JButton crowdCheckButton;

    protected JTextField minimumPasswordLength;
    protected JTextField changeFreq;
    protected JCheckBox complexReq;
    protected JTextField rememberPasswords;
    protected JCheckBox changePasswordFirst;
    protected JCheckBox caseInsencitiveLogin;

    /**
     * Separate arrays for the settings combo and the LDAP import combo, both holding every locale
     * the JVM offers.
     */
    protected Locale[] availableLocales = Locale.getAvailableLocales();
    private ArrayList availableUILocales = new ArrayList();
    protected Locale[] ldapImportUser = Locale.getAvailableLocales();
    /**
     * Time zone IDs offered for users created by the LDAP import.
     */
    protected String[] ldapImportUserTimeZone = SimpleTimeZone.getAvailableIDs();

    public ServerManager sman;

    public Color borderColor = new Color(6, 61, 113);
    public Color borderTitleColor = new Color(3, 51, 98);

    public JPanel tabPane;
    public JPanel panel;
    protected Hashtable<Object, Action> actions;

    public JComboBox encodingCombo, encodingSCMCombo, localeCombo, jdbcDriver,
            localeUICombo,
            selectLdapParamsComboBox, ldapLoginAttrComboBox,
            ldapLoginAttrComboBoxImport,
            selectLdapParamsComboBoxImport, selectDBMSCombobox,
            SCMrootCombo, SCMTypeCombo, ldapImportUserLocale, ldapImportTimeZone,
            ldapUserManager, ldapUserPrstatus, interfaceSite, ldapImportLoginField, ldapImportNameField, defaultNameGoogleCalendar;

    public JTextField hostName, uploadDirectory, indexDirectory, bugsEmail, serverPort,
            serverSSLPort, maxUploadSize, emailGoogleCalendar, databaseUrl, databaseLogin, smtpPort, mailFrom,
            smtpLogin, smtpHost,
            ldapHost, ldapPort, ldapBaseDN, ldapUserDN, ldapUserPassword, ldapUserTimezome,
            storeHost, storePort, storeLogin, forwardAddress;

    public JPasswordField databasePassword, smtpPassword, storePassword, SCMpassword, ldapUserDNPassword,
            passwordGoogleCalendar;

    public JLabel httpPortLabel, httpsPortLabel, hostLabel, uploadDirectoryLabel, maxUploadSizeLabel,
                indexDirectoryLabel, characterEncodingLabel, defaultLocaleLabel, bugsEmailLabel, updateIntervalLabel,
                connectionsLabel,
                ldapHostLabel, ldapPortLabel, ldapAuthByTSLabel, ldapBaseDNLabel, ldapUserDNLabel, ldapUserDNPasswordLabel, ldapAuthByLDAPLabel,
                storeHostLabel, storePortLabel, storeProtocolLabel, storeLoginLabel, storePasswordLabel, forwardAddressLabel,
                smtpHostLabel, smtpPortLabel, mailFromLabel, smtpProtocolLabel, smtpLoginLabel, smtpPasswordLabel,
                ntlmDomainLabel, ntlmWinsLabel, passLengthLabel, ageLabel, historyLabel, dbSelectLabel, dbDriverLabel, termUrlLabel,
            termLoginLabel, termPasswordLabel, ldapUserManagerLabel,
            ldapUserLocaleLabel, ldapUserTimezomeLabel, ldapUserPrstatusLabel, interfaceSiteLabel, intervalImportEmailLabel,
            ldapLoginFieldLabel, ldapNameFieldLabel, emailGoogleCalendarLabel, passwordGoogleCalendarLabel, defaultNameGoogleCalendarLabel,
            newPasswordRootLabel;

    public JButton testConnection, profileConnection, createDatabase, testSmtp, testLDAP,
                testStore, testNTLM, exportDataButton,
                upgradeDatabase, exportConfiguration, importConfiguration, joinDatabase, testSCM,
                addNewSCM, editSCM, delSCM,
                testImportLDAP,
                importLDAP, exportLdapDate, testGoogleCalendarConnet, resetRootPassword;

    public JTextField SCMlogin, SCMmodule, SCMtaskNumber, SCMupdateInterval,
        SCMconnectionName, intervalImportEmail, SCMrevision, SCMnativeClinet;

    public JTable SCMtable;
    public JScrollPane SCMscrollpane;
    public SCMTableModel SCMdataModel;

// Tool bars fields
    public JButton reloadButton, openWindowButton, cleanLogButton, saveLogButton, saveButton, startButton,
        stopButton, createDatabaseToolBar;

    public JMenu languageMenu;

    public ButtonGroup buttonGroup;
    public JMenuItem stopMenuItem, startMenuItem, openWindowMenuItem, saveMenuItem, loadMenuItem,
        exitMenuItem, aboutMenuItem, saveLogMenuItem, cleanLogMenuItem;

    public JCheckBox useEmailNotificationCheckbox, useSubmitByEmail, useLDAP, useLDAPSSL,
            useSoap, logonAsAnotherUser,
            useGZIPHTTP, useSmtpSslCheckbox, useSCMcheckbox, apopAuthorization, useGoogleCalendar;

    public JTabbedPane emailPane, securityPane, importPane;

    public  Set<String> encodingSet;

    /**
     * The outgoing mail transport offers only SMTP. The incoming store lists the POP3 and IMAP
     * variants, plain and SSL.
     */
    public JComboBox transportProtocol2 = new JComboBox(new String[]{"smtp"});
    public JComboBox storeProtocol2 = new JComboBox(new String[]{"pop3", "pop3s", "imap", "imaps"});

    public JRadioButton deleteEmails, forwardEmails;
    public JTextArea console;
    public JScrollPane scrolledConsole = new JScrollPane(console,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    private JToolBar mainTabPane;
    private JToggleButton generalToggle, databaseToggle, emailToggle, importToggle, securityToggle, scmToggle,
            logsToggle;
    private JTableCheckBox tableCheckBox = new JTableCheckBox(Integer.valueOf(4));
    /**
     * Field initializers run in declaration order, so tableCheckBox must be declared before this
     * table, and this table before scrollBar.
     */
    private JTable tableUsersLdap = new JTable(tableCheckBox);
    private JScrollPane scrollBar = new JScrollPane(tableUsersLdap);
    private JPanel jPanel = new JPanel();
    /**
     * Set to false until an LDAP import test has been run.
     */
    private boolean testImportLdap = false;

    /**
     * Label whose state is kept as bit flags in stateMask.
     */
    public static class RolloverLabel extends JLabel {

        /**
         * The state values are distinct single bits, so several can be combined in stateMask at
         * once.
         */
        public int NORMAL_STATE = 0x2;
        public int SELECTED_STATE = 0x4;
        public int ROLLOVERED_STATE = 0x8;
        protected int stateMask;

        /**
         * Tests only the rollover bit. This is false until some code sets that bit, because
         * stateMask starts at 0.
         */
        public boolean isRolledOver() {
            return ((stateMask & ROLLOVERED_STATE) != 0);
        }

        public RolloverLabel(String text, Icon icon) {
            super(text, icon, SwingConstants.LEFT);
            setIconTextGap(4);
            setHorizontalAlignment(SwingConstants.LEFT);
        }
    }

    /**
     * List renderer that shows RolloverLabel entries with their own text and icon. Any other value
     * is rendered the default way.
     */
    public class MyCustomListRendered extends DefaultListCellRenderer {

        /**
         * -1 means no row is under the pointer.
         */
        protected int overIndex = -1;

        public int getOverIndex() {
            return overIndex;
        }

        public void setOverIndex(int index) {
            overIndex = index;
        }

        /**
         * Always reports opaque, so the cell background is painted for every row.
         */
        public boolean isOpaque() {
            return true;
        }

        public Component getListCellRendererComponent(JList list, Object data,
                int idx, boolean isSelected, boolean hasFocus) {
            if (data instanceof RolloverLabel) {
                RolloverLabel lie = (RolloverLabel) data;
                Icon icon = ((RolloverLabel) data).getIcon();
                String text = ((RolloverLabel) data).getText();
                // Passes the text rather than the label itself. The default renderer would
                // otherwise show the label's toString() and clear the icon.
                JLabel label = (JLabel) super.getListCellRendererComponent(list, text, idx, isSelected, hasFocus);
                // The icon must be set after the super call, since the default renderer drops the
                // icon for any non-Icon value.
                label.setIcon(icon);
                label.setText(text);
                return label;
            } else {
                return super.getListCellRendererComponent(list, data, idx, isSelected, hasFocus);
            }
        }
    }
}
