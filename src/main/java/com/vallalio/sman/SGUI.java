/*
 * Builds and runs the main Swing window of the server manager: a menu bar, a top toolbar, a column
 * of toggle buttons that switch a CardLayout between settings panels, a status bar and a log
 * console. The form controls mirror the shared TSProperties singleton in both directions.
 * updateFields copies stored values into the controls with property events switched off, and each
 * control's listener writes edits back under a fixed key. Captions are never fixed at build time:
 * updateUIComponents reloads every one from I18n, and the language menu calls it after switching
 * locale. Start, stop and database buttons follow the server process and the state reported by
 * Database.isDbInitialized, and init fixes the build order all this depends on.
 */
package com.vallalio.sman;
import com.vallalio.sman.events.ApplicationServerStartedEvent;
import com.vallalio.sman.events.ApplicationServerStartedEventListener;
import com.vallalio.sman.events.ServerManagerStartedEvent;
import com.vallalio.sman.events.ServerManagerStartedEventListener;
import com.vallalio.sman.events.TSPropertiesStateChangeEvent;
import com.vallalio.sman.events.TSPropertiesStateChangeEventListener;
import com.vallalio.sman.importer.LDAP.ImportDBinLDAP;
import com.vallalio.sman.importer.LDAP.UtilImportLdap;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.listener.AboutListener;
import com.vallalio.sman.listener.AddNewSCMListener;
import com.vallalio.sman.listener.CreateDBListener;
import com.vallalio.sman.listener.DatabasePropertiesDocumentListener;
import com.vallalio.sman.listener.DeleteEmailsRadiobuttonListener;
import com.vallalio.sman.listener.ExportConfigurationListener;
import com.vallalio.sman.listener.ExportDataListener;
import com.vallalio.sman.listener.ForwardEmailsRadiobuttonListener;
import com.vallalio.sman.listener.GoogleCalendarConnetListener;
import com.vallalio.sman.listener.HostDocumentListener;
import com.vallalio.sman.listener.ImportCheckboxListener;
import com.vallalio.sman.listener.ImportConfigurationListener;
import com.vallalio.sman.listener.ImportLDAPListener;
import com.vallalio.sman.listener.ImportPropertiesDocumentListener;
import com.vallalio.sman.listener.InterfaceSiteListene;
import com.vallalio.sman.listener.JiraImportListener;
import com.vallalio.sman.listener.JoinDatabasesListener;
import com.vallalio.sman.listener.LdapPropertiesDocumentListener;
import com.vallalio.sman.listener.MailPropertiesDocumentListener;
import com.vallalio.sman.listener.OpenWindowListener;
import com.vallalio.sman.listener.ProfileConnectionListener;
import com.vallalio.sman.listener.ReloadListener;
import com.vallalio.sman.listener.ResetRootPasswordListener;
import com.vallalio.sman.listener.SaveListener;
import com.vallalio.sman.listener.SaveLogListener;
import com.vallalio.sman.listener.StartListener;
import com.vallalio.sman.listener.StopListener;
import com.vallalio.sman.listener.TestConnectionListener;
import com.vallalio.sman.listener.TestCrowdListener;
import com.vallalio.sman.listener.TestJOSSOListener;
import com.vallalio.sman.listener.TestLDAPListener;
import com.vallalio.sman.listener.TestLdapImportAction;
import com.vallalio.sman.listener.TestNTLMListener;
import com.vallalio.sman.listener.TestSmtpListener;
import com.vallalio.sman.listener.TestStoreListener;
import com.vallalio.sman.listener.UseApopAuthorizationListener;
import com.vallalio.sman.listener.UseCrowdCheckboxListener;
import com.vallalio.sman.listener.UseEmailNotificationCheckboxListener;
import com.vallalio.sman.listener.UseGCCheckboxListener;
import com.vallalio.sman.listener.UseJOSSOCheckboxListener;
import com.vallalio.sman.listener.UseLDAPCheckboxListener;
import com.vallalio.sman.listener.UseLDAPSSLCheckboxListener;
import com.vallalio.sman.listener.UseSCMcheckboxListener;
import com.vallalio.sman.listener.UseSmtpSslCheckboxListener;
import com.vallalio.sman.listener.UseSoapCheckboxListener;
import com.vallalio.sman.listener.UseSubmitByEmailCheckboxListener;
import com.vallalio.sman.listener.VallaLioPropertiesDocumentListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.properties.action.LoadProperties;
import com.vallalio.sman.tools.CheckAccess;
import com.vallalio.sman.tools.CheckBoxHeader;
import com.vallalio.sman.tools.CheckBoxListener;
import com.vallalio.sman.tools.IntegerVerifier;
import com.vallalio.sman.tools.JTableCheckBox;
import com.vallalio.sman.tools.KeyValue;
import com.vallalio.sman.tools.NetWorkInterfaces;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * create main window of aplication
 */
/**
 * Main GUI window
 */
public class SGUI extends JFrame {

    private static final String LANGUAGE_FILE_PREFIX = "language_";
    /**
     * Language code for the interface, such as "de". createMenuBar takes it from the import
     * property "sman.defaultLocale", or from the JVM default language when that property is
     * "default". The language menu listeners overwrite it later.
     */
    private String currentLocale = null;
    /**
     * Created in initEvents and shared by the Start menu item and the Start toolbar button.
     * initEvents must therefore run before createMenuBar and createTopToolBar, or both would
     * register a null listener.
     */
    private StartListener startListener;
    /**
     * Replaced on every rebuild of the language menu and attached to each new radio item of that
     * rebuild.
     */
    private UILanguageListener2 uiLanguageListener;

    /**
     * Created empty in createMenuBar; their captions come only from updateUIComponents.
     */
    public JMenu fileMenu;
    public JMenu editMenu;
    public JMenu serverMenu;
    public JMenu aboutMenu;

    /**
     * Taken by name from the console's own text actions. The Edit menu holds these same Action
     * objects, so updateUIComponents renames the Edit items by putting a new Action.NAME on them.
     */
    public Action acCopy;
    public Action acPaste;
    public Action acSelectAll;

    /**
     * Status bar text. refreshStartButtons and the listeners set up in initEvents switch it among
     * the ready, starting and started messages.
     */
    public JLabel status;

    /**
     * Range 0 to 100. It is shown only while the server is starting and is hidden again once the
     * server has started or is back to ready.
     */
    public JProgressBar startProgress;

    /**
     * Kept as fields so updateFields can detach exactly these listeners while it selects stored
     * values. Without that, selecting the stored DBMS would run SelectDBMSActionListener and
     * overwrite login, password and driver with the DBMS presets.
     */
    private ActionListener dbmsListener = null;
    private ActionListener driverListener = null;
    public ActionListener SCMtypeListener = null;
    public ActionListener SCMrootListener = null;
    /**
     * Detached around programmatic row inserts and removals so that building or editing the table
     * does not rewrite every SCM property once per row.
     */
    public  TableModelListener SCMmodelListener =null ;

    /**
     * Shows one panel of tabPane at a time. Each card is registered under the caption its toggle
     * had when createToggle ran.
     */
    protected CardLayout cardLayout;

    /**
     * Users read by the last LDAP preview in refreshLdapImport. They are handed to
     * ImportLDAPListener together with the rows ticked in the preview table.
     */
    private List<UserBean> map = new ArrayList<UserBean>();

    public static final int MAGIC_HEIGHT = 17;
    /**
     * Created in createNTLMAuthenticationTabPanel, not in init, so they stay null until
     * createSidePanel has run.
     */
    protected JTextField ntlmDomain;
    protected JTextField ntlmWins;
    protected JCheckBox useNTLM;

    /**
     * The single sign-on checkboxes, labels, URL fields and test buttons are created in their tab
     * builders. updateFields switches their enabled state itself because the checkboxes react only
     * to action events.
     */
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

    /**
     * Password policy controls built in createGeneralSecurityTabPanel. updateFields enables all of
     * them whatever the stored values are, then fills them from the vallalio.security.password.*
     * keys.
     */
    protected JTextField minimumPasswordLength;
    protected JTextField changeFreq;
    protected JCheckBox complexReq;
    protected JTextField rememberPasswords;
    protected JCheckBox changePasswordFirst;
    protected JCheckBox caseInsencitiveLogin;

    /**
     * Every locale the JVM offers. updateLocaleCombo sorts this array in place by English display
     * name each time it runs, so after the first call its order is not the JVM's order.
     */
    protected Locale[] availableLocales = Locale.getAvailableLocales();
    /**
     * Language codes cut from the names of the language resource files. The language menu adds one
     * radio item per entry in this order, and UILanguageListener2 maps a menu position back to an
     * entry by the same index, so the two must never be reordered separately.
     */
    private ArrayList availableUILocales = new ArrayList();
    /**
     * A second locale array, used only for the LDAP import combo and sorted in place by
     * updateLocaleLdapImport.
     */
    protected Locale[] ldapImportUser = Locale.getAvailableLocales();
    /**
     * Time zone IDs offered in the LDAP import combo. timezoneLDAP sorts them alphabetically in
     * place before listing them.
     */
    protected String[] ldapImportUserTimeZone = SimpleTimeZone.getAvailableIDs();

    /**
     * Owning manager. It supplies serverProcess, the started flag and the window listener, and it
     * is handed to most of the action listeners built here.
     */
    public ServerManager sman;

    public Color borderColor = new Color(6, 61, 113);
    public Color borderTitleColor = new Color(3, 51, 98);

    /**
     * tabPane holds the cards that the toggles switch between. panel is the root of the content
     * pane, holding the toolbar, the side panel and the status bar.
     */
    public JPanel tabPane;
    public JPanel panel;
    /**
     * Text actions of the console keyed by their Action.NAME; filled by createActionTable and read
     * by getActionByName.
     */
    protected Hashtable<Object, Action> actions;

    /**
     * Most combos are created in init. selectLdapParamsComboBox and ldapLoginAttrComboBox are
     * created again by createLdapTabPanel, and those later instances are the ones placed on screen
     * and read by updateFields.
     */
    public JComboBox encodingCombo, encodingSCMCombo, localeCombo, jdbcDriver,
            localeUICombo,
            selectLdapParamsComboBox, ldapLoginAttrComboBox,
            ldapLoginAttrComboBoxImport,
            selectLdapParamsComboBoxImport, selectDBMSCombobox,
            SCMrootCombo, SCMTypeCombo, ldapImportUserLocale, ldapImportTimeZone,
            ldapUserManager, ldapUserPrstatus, interfaceSite, ldapImportLoginField, ldapImportNameField, defaultNameGoogleCalendar;

    /**
     * Some of these fields are created in init and others, such as smtpHost, storeLogin and
     * forwardAddress, only inside the tab builders. updateFields may therefore run only after both
     * init's early part and createSidePanel.
     */
    public JTextField hostName, uploadDirectory, indexDirectory, bugsEmail, serverPort,
            serverSSLPort, maxUploadSize, emailGoogleCalendar, databaseUrl, databaseLogin, smtpPort, mailFrom,
            smtpLogin, smtpHost,
            ldapHost, ldapPort, ldapBaseDN, ldapUserDN, ldapUserPassword, ldapUserTimezome,
            storeHost, storePort, storeLogin, forwardAddress;

    /**
     * databasePassword, smtpPassword, storePassword and ldapUserDNPassword are created by the tab
     * builders, SCMpassword by createSCMTabPanel and passwordGoogleCalendar by init.
     */
    public JPasswordField databasePassword, smtpPassword, storePassword, SCMpassword, ldapUserDNPassword,
            passwordGoogleCalendar;

    /**
     * All labels are created without text in the tab builders. updateUIComponents gives each its
     * caption, so it must run after createSidePanel or it will meet null labels.
     */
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

    /**
     * Buttons are created with no text or with a provisional caption, and updateUIComponents sets
     * their localized text.
     */
    public JButton testConnection, profileConnection, createDatabase, testSmtp, testLDAP,
                testStore, testNTLM, exportDataButton,
                upgradeDatabase, exportConfiguration, importConfiguration, joinDatabase, testSCM,
                addNewSCM, editSCM, delSCM,
                testImportLDAP,
                importLDAP, exportLdapDate, testGoogleCalendarConnet, resetRootPassword;

    public JTextField SCMlogin, SCMmodule, SCMtaskNumber, SCMupdateInterval,
        SCMconnectionName, intervalImportEmail, SCMrevision, SCMnativeClinet;

    /**
     * SCMdataModel holds one row per SCM connection with ten cells in a fixed order: name, task
     * number, type, root, module, login, password, encoding, initial revision and native client.
     * updateFields, SCMTableModelListener and the column headers all rely on this order.
     */
    public JTable SCMtable;
    public JScrollPane SCMscrollpane;
    public SCMTableModel SCMdataModel;

// Tool bars fields
    public JButton reloadButton, openWindowButton, cleanLogButton, saveLogButton, saveButton, startButton,
        stopButton, createDatabaseToolBar;

    /**
     * Rebuilt from scratch by refreshLocaleUIMenu, with one radio item per available UI language.
     */
    public JMenu languageMenu;

    /**
     * A new group is made on each rebuild, so only the radio items of the current menu exclude one
     * another.
     */
    public ButtonGroup buttonGroup;
    public JMenuItem stopMenuItem, startMenuItem, openWindowMenuItem, saveMenuItem, loadMenuItem,
        exitMenuItem, aboutMenuItem, saveLogMenuItem, cleanLogMenuItem;

    /**
     * useGoogleCalendar is created in init and again in createGoogleCalendarPanel; the second
     * instance is the one shown and read.
     */
    public JCheckBox useEmailNotificationCheckbox, useSubmitByEmail, useLDAP, useLDAPSSL,
            useSoap, logonAsAnotherUser,
            useGZIPHTTP, useSmtpSslCheckbox, useSCMcheckbox, apopAuthorization, useGoogleCalendar;

    /**
     * Tab indices are fixed by the order of the addTab calls in createSidePanel, and
     * updateUIComponents sets titles by those indices.
     */
    public JTabbedPane emailPane, securityPane, importPane;

    /**
     * Charset names offered by the two encoding combos, replaced on every updateFields call. On
     * later runtimes it is the key set of Charset.availableCharsets, which is a sorted map, so the
     * combos list names in that sorted order.
     */
    public  Set<String> encodingSet;

    /**
     * The only transport offered. updateFields selects the stored mail.transport.protocol, and a
     * value outside this list leaves the non-editable combo's selection unchanged.
     */
    public JComboBox transportProtocol2 = new JComboBox(new String[]{"smtp"});
    /**
     * Store protocols offered for incoming mail. The stored mail.store.protocol is selected only
     * when it is one of these four.
     */
    public JComboBox storeProtocol2 = new JComboBox(new String[]{"pop3", "pop3s", "imap", "imaps"});

    /**
     * Created in the submission tab as an exclusive pair, with deleteEmails selected at first.
     */
    public JRadioButton deleteEmails, forwardEmails;
    /**
     * Created in init before anything else, because ServerManager.log is pointed at it there.
     */
    public JTextArea console;
    public JScrollPane scrolledConsole = new JScrollPane(console,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
    /**
     * Vertical bar holding the seven toggles. Every component in it must be a JToggleButton with
     * an icon, since equalizeButtonSizes casts each one and reads the first one's icon.
     */
    private JToolBar mainTabPane;
    private JToggleButton generalToggle, databaseToggle, emailToggle, importToggle, securityToggle, scmToggle,
            logsToggle;
    /**
     * Model of the LDAP preview table. refreshLdapImport replaces it with a model built from
     * directory data, and the import button reads the ticked rows from it.
     */
    private JTableCheckBox tableCheckBox = new JTableCheckBox(Integer.valueOf(4));
    private JTable tableUsersLdap = new JTable(tableCheckBox);
    private JScrollPane scrollBar = new JScrollPane(tableUsersLdap);
    /**
     * Wrapper for the preview table's scroll pane inside the LDAP import tab.
     */
    private JPanel jPanel = new JPanel();
    /**
     * Set by setFieldLdapImport once the manager and attribute lists have been loaded. While it is
     * false refreshLdapImport shows an error instead of a preview.
     */
    private boolean testImportLdap = false;

    /**
     * Label and value pairs for the import settings. Labels get their text in updateUIComponents,
     * and values are bound to vallalio.import.jira.* keys in createJiraImporterTabPanel.
     */
    public JLabel TS_INPUT_XML_FILE_LABEL = new JLabel();
    public JTextField TS_INPUT_XML_FILE_VALUE = new JTextField(30);

    public JLabel JIRA_INPUT_XML_FILE_LABEL = new JLabel();
    public JTextField JIRA_INPUT_XML_FILE_VALUE = new JTextField(30);

    public JLabel OUTPUT_XML_FILE_LABEL = new JLabel();
    public JTextField OUPUT_XML_FILE_VALUE = new JTextField(30);

    public JLabel DEFAULT_COMMENT_MSTATUS_NAME_LABEL = new JLabel();
    public JTextField DEFAULT_COMMENT_MSTATUS_NAME_VALUE = new JTextField(10);

    public JLabel JIRA_ATTACHMENTS_DIR_LABEL = new JLabel();
    public JTextField JIRA_ATTACHMENTS_DIR_VALUE = new JTextField(10);

    public JLabel TS_ATTACHMENTS_DIR_LABEL = new JLabel();
    public JTextField TS_ATTACHMENTS_DIR_VALUE = new JTextField(10);

    /**
     * These field-initialised checkboxes are replaced by new instances inside
     * createJiraImporterTabPanel. Only the replacements get listeners and are placed on the tab.
     */
    public JCheckBox IMPORT_MESSAGES_CHECKBOX = new JCheckBox();
    public JCheckBox IMPORT_CUSTOM_FIELDS_CHECKBOX = new JCheckBox();
    public JCheckBox IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX = new JCheckBox();
    public JCheckBox IMPORT_ATTACHMENTS_CHECKBOX = new JCheckBox();

    public JLabel DEFAULT_COMPONENT_FIELD_NAME_LABEL = new JLabel();
    public JTextField DEFAULT_COMPONENT_FIELD_NAME_VALUE = new JTextField(10);

    public JLabel DEFAULT_VERSION_REPEAT_NAME_LABEL = new JLabel();
    public JTextField DEFAULT_VERSION_REPEAT_NAME_VALUE = new JTextField(10);

    public JLabel DEFAULT_VERSION_FIX_NAME_LABEL = new JLabel();
    public JTextField DEFAULT_VERSION_FIX_NAME_VALUE = new JTextField(10);

    public JCheckBox IMPORT_PROBLEM_TASKS_CHECKBOX = new JCheckBox();
    public JLabel PROBLEM_TASK_CATEGORY_LABEL = new JLabel();
    public JTextField PROBLEM_TASK_CATEGORY_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_PRSTATUS_NAME_LABEL = new JLabel();
    public JTextField DEFAULT_USER_PRSTATUS_NAME_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_MANAGER_LOGIN_LABEL = new JLabel();
    public JTextField DEFAULT_USER_MANAGER_LOGIN_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_PASSWORD_LABEL = new JLabel();
    public JTextField DEFAULT_USER_PASSWORD_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_LOCALE_LABEL = new JLabel();
    public JTextField DEFAULT_USER_LOCALE_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_TIMEZONE_LABEL = new JLabel();
    public JTextField DEFAULT_USER_TIMEZONE_VALUE = new JTextField(10);

    /**
     * Start button of the import tab. Its text is set in updateUIComponents and its click goes to
     * JiraImportListener.
     */
    JButton jiraImportStart = new JButton();

    /**
     * Label that carries rollover state as bit flags in stateMask; MyCustomListRendered draws its
     * text and icon in list cells.
     */
    public static class RolloverLabel extends JLabel {

        /**
         * Each flag is a distinct bit (2, 4 and 8), so several can be held in stateMask at once
         * and each tested with a bitwise and.
         */
        public int NORMAL_STATE = 0x2;
        public int SELECTED_STATE = 0x4;
        public int ROLLOVERED_STATE = 0x8;
        /**
         * Starts at 0, so a new label has none of the flags set.
         */
        protected int stateMask;

        /**
         * True when the ROLLOVERED bit is set. For stateMask 0xA, which is 8 plus 2, the and gives
         * 8 and the result is true; for 0x6 it gives 0 and the result is false.
         */
        public boolean isRolledOver() {
            return ((stateMask & ROLLOVERED_STATE) != 0);
        }

        /**
         * Text sits to the right of the icon with a four pixel gap, and the whole label is aligned
         * left.
         */
        public RolloverLabel(String text, Icon icon) {
            super(text, icon, SwingConstants.LEFT);
            setIconTextGap(4);
            setHorizontalAlignment(SwingConstants.LEFT);
        }
    }

    /**
     * List cell renderer that unpacks a RolloverLabel into the default renderer label, so
     * selection colours and fonts stay those of the list.
     */
    public class MyCustomListRendered extends DefaultListCellRenderer {

        /**
         * Starts at -1 and is only stored and returned by the two accessors below.
         */
        protected int overIndex = -1;

        public int getOverIndex() {
            return overIndex;
        }

        public void setOverIndex(int index) {
            overIndex = index;
        }

        /**
         * Forcing opacity makes the renderer always paint its background, so selected and
         * unselected cells both get their full colour.
         */
        public boolean isOpaque() {
            return true;
        }

        /**
         * For a RolloverLabel the superclass is given only the text, which applies list colours
         * and the focus border, and the icon is set afterwards. The returned component is the
         * renderer itself, reused for every cell. Any other value goes through the default
         * rendering unchanged.
         */
        public Component getListCellRendererComponent(JList list, Object data,
                int idx, boolean isSelected, boolean hasFocus) {
            if (data instanceof RolloverLabel) {
                RolloverLabel lie = (RolloverLabel) data;
                Icon icon = ((RolloverLabel) data).getIcon();
                String text = ((RolloverLabel) data).getText();
                JLabel label = (JLabel) super.getListCellRendererComponent(list, text, idx, isSelected, hasFocus);
                label.setIcon(icon);
                label.setText(text);
                return label;
            } else {
                return super.getListCellRendererComponent(list, data, idx, isSelected, hasFocus);
            }
        }
    }


    /**
     * Reloads every visible caption from I18n for its current locale. It touches nearly every
     * component field, so it may only run after init has built all panels, menus and toolbars.
     * After a language change it must follow I18n.setLocale, which refreshLocaleUIMenu performs.
     */
    public void updateUIComponents() {

        setTitle(I18n.getString("MSG_TITLE"));

        // menu
        fileMenu.setText(I18n.getString("MSG_FILE_MENU"));
        saveMenuItem.setText(I18n.getString("MSG_SAVE"));
        loadMenuItem.setText(I18n.getString("MSG_RELOAD"));
        saveLogMenuItem.setText(I18n.getString("MSG_MENU_ITEM_SAVE_LOG"));
        cleanLogMenuItem.setText(I18n.getString("MSG_CLEAN_LOG"));
        exitMenuItem.setText(I18n.getString("MSG_MENU_ITEM_EXIT"));

        editMenu.setText(I18n.getString("MSG_MENU_EDIT"));
        acCopy.putValue(Action.NAME, I18n.getString("MSG_MENU_COPY"));
        acPaste.putValue(Action.NAME, I18n.getString("MSG_MENU_PASTE"));
        acSelectAll.putValue(Action.NAME, I18n.getString("MSG_MENU_SELECT_ALL"));

        serverMenu.setText(I18n.getString("MSG_MENU_SERVER"));
        startMenuItem.setText(I18n.getString("MSG_START"));
        stopMenuItem.setText(I18n.getString("MSG_STOP"));
        openWindowMenuItem.setText(I18n.getString("MSG_OPEN_WINDOW"));

        aboutMenu.setText(I18n.getString("MSG_ABOUT"));
        aboutMenuItem.setText(I18n.getString("MSG_ABOUT"));
        languageMenu.setText(I18n.getString("MSG_LANGUAGE"));

        // tool bars
        saveButton.setText(I18n.getString("MSG_SAVE"));
        startButton.setText(I18n.getString("MSG_START"));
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

        deleteEmails.setText(I18n.getString("MSG_DELETE_EMAILS"));
        forwardEmails.setText(I18n.getString("MSG_FORWARD_EMAILS"));

        testGoogleCalendarConnet.setText(I18n.getString("MSG_TEST_CONNECTION"));
        resetRootPassword.setText(I18n.getString("RESET_PASSWORD"));

        useNTLM.setText(I18n.getString("MSG_USE_NTLM"));
        useJOSSO.setText(I18n.getString("MSG_USE_JOSSO"));
        useCrowd.setText(I18n.getString("MSG_USE_CROWD"));
        complexReq.setText(I18n.getString("MSG_USE_PASSWORD_COMPLEX"));
        changePasswordFirst.setText(I18n.getString("MSG_CHANGE_PASSWORD_FIRST"));
        caseInsencitiveLogin.setText(I18n.getString("MSG_CASE_INSENSITIVE_LOGIN"));
        logonAsAnotherUser.setText(I18n.getString("MSG_LOGON_AS_ANOTHER_USER"));


        // Index 0 and 1 follow the addTab order in createSidePanel: notification first, submission
        // second.
        emailPane.setTitleAt(0, I18n.getString("MSG_TAB_EMAIL_NOTIFICATION_NAME"));
        emailPane.setTitleAt(1, I18n.getString("MSG_TAB_EMAIL_SUBMISSION_NAME"));


        // Indices 0 to 4 follow the addTab order in createSidePanel. The sixth security tab, index
        // 5, is not retitled here.
        securityPane.setTitleAt(0, I18n.getString("MSG_TAB_GENERAL_SECURITY"));
        securityPane.setTitleAt(1, I18n.getString("MSG_TAB_LDAP_NAME"));
        securityPane.setTitleAt(2, I18n.getString("MSG_TAB_NTLM_NAME"));
        securityPane.setTitleAt(3, I18n.getString("MSG_TAB_JOSSO_NAME"));
        securityPane.setTitleAt(4, I18n.getString("MSG_TAB_CROWD_NAME"));


        // Index 0 is the tab built by createJiraImporterTabPanel and index 1 the LDAP import tab,
        // matching their addTab order.
        importPane.setTitleAt(0, I18n.getString("MSG_TAB_JIRA_IMPORT_NAME"));
        importPane.setTitleAt(1, I18n.getString("LDAP_IMPORT_NAME"));


        jossoLoginLabel.setText(I18n.getString("MSG_JOSSO_LOGIN_URL"));
        jossoLogoutLabel.setText(I18n.getString("MSG_JOSSO_LOGOUT_URL"));
        crowdLabel.setText(I18n.getString("MSG_CROWD_OPENID_SERVER_URL"));

        jossoCheckButton.setText(I18n.getString("MSG_TEST_CONNECTION"));
        crowdCheckButton.setText(I18n.getString("MSG_TEST_CONNECTION"));

        generalToggle.setText(I18n.getString("MSG_TAB_GENERAL_NAME"));
        databaseToggle.setText(I18n.getString("MSG_TAB_DATABASE"));
        emailToggle.setText(I18n.getString("MSG_TAB_EMAIL"));
        importToggle.setText(I18n.getString("MSG_TAB_IMPORT"));
        securityToggle.setText(I18n.getString("MSG_TAB_SECURITY"));
        scmToggle.setText(I18n.getString("MSG_SCM"));
        logsToggle.setText(I18n.getString("MSG_TAB_STARTUP_NAME"));
        // Button widths depend on caption widths, so the toggles are resized after relabelling,
        // and all seven end up with one common size.
        equalizeButtonSizes(new JToggleButton[] { generalToggle, databaseToggle, emailToggle, securityToggle, scmToggle, importToggle, logsToggle });
        // Headers are set by column position and must follow the row cell order used by
        // updateFields. Column 9 keeps the header it was created with.
        SCMtable.getTableHeader().getColumnModel().getColumn(0).setHeaderValue(I18n.getString("MSG_CONNECTION_NAME"));
        // The task number column gets a fixed "#", the one header not taken from I18n.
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
        jiraImportStart.setText(I18n.getString("START_IMPORT"));


        // Repaint so all relabelled components redraw at once.
        this.repaint();


    }


  /**
   * Copies all stored settings from TSProperties into the controls, then fixes which controls are
   * enabled. Property events are switched off first so the listeners that echo each value back do
   * not announce a change. They are switched on again only on the last line, so an exception in
   * between leaves them off.
   */
  public void updateFields() {
    TSProperties.getInstance().setEventsEnabled(false);
    // Submission counts as on when either of two mail keys reads "yes", and each key is
    // null-checked before comparing. With vallalio.emailSubmission missing and
    // vallalio.FormMailNotification "yes", submit is true.
    boolean submit = ((TSProperties.getInstance().getMailProperty("vallalio.emailSubmission") != null) && TSProperties.getInstance().getMailProperty("vallalio.emailSubmission").equals("yes")) || ((TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification") != null) && TSProperties.getInstance().getMailProperty("vallalio.FormMailNotification").equals("yes"));
    // Notification likewise counts as on when vallalio.emailNotification or vallalio.sendMail is
    // "yes".
    boolean notif = ((TSProperties.getInstance().getMailProperty("vallalio.emailNotification") != null) && TSProperties.getInstance().getMailProperty("vallalio.emailNotification").equals("yes")) || ((TSProperties.getInstance().getMailProperty("vallalio.sendMail") != null) && TSProperties.getInstance().getMailProperty("vallalio.sendMail").equals("yes"));
    // These flags call equals on the returned value without a null check, so each key must exist
    // in the loaded properties or a NullPointerException ends the load.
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
    // This flag compares with "true", not "yes" like the flags around it, so the stored value must
    // be exactly "true".
    boolean useGC = TSProperties.getInstance().getSecurityProperty("vallalio.google.calendar.use").equals("true");
    // The host is not stored under a key of its own; getHostName cuts it out of vallalio.siteURL.
    hostName.setText(getHostName());
    // A stored address that is not one of the interface IPs leaves the current selection
    // unchanged, because this combo is not editable.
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
    // Both mail flags here are compared with "true" and must be present; any other value clears
    // the checkbox.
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
    
    // Import flags are compared case-insensitively with "yes", and a missing key counts as off.
    // The dependent fields are switched here as well, because setSelected fires the checkbox's
    // item listeners only when its state actually changes.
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
    
    // setSelected on useSubmitByEmail fires its item listener when the state flips, and that
    // listener enables or disables all the store fields.
    if (submit) {
      useSubmitByEmail.setSelected(true);
    } else {
      useSubmitByEmail.setSelected(false);
    }
    
    // Exactly one radio button ends up selected: forwarding when mail.store.forward is "yes",
    // deletion otherwise.
    if (forward) {
      forwardEmails.setSelected(true);
      deleteEmails.setSelected(false);
    } else {
      deleteEmails.setSelected(true);
      forwardEmails.setSelected(false);
    }
    // Without notification, submission is forced off and disabled as well. The notification
    // checkbox's own listener keeps the same rule when the user clears it.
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

    // useJOSSO reacts only to action events, which setSelected does not fire, so its dependent
    // controls are switched here by hand in both branches.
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

    // This checkbox has only an action listener, so setting it here writes nothing back to the
    // properties.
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
    // The password policy controls are enabled whatever the stored values are.
    minimumPasswordLength.setEnabled(true);
    changeFreq.setEnabled(true);
    complexReq.setEnabled(true);
    rememberPasswords.setEnabled(true);
    changePasswordFirst.setEnabled(true);
    caseInsencitiveLogin.setEnabled(true);
    logonAsAnotherUser.setEnabled(true);
    // A missing or empty value shows as 0, while "8" shows as "8". A non-numeric value throws
    // NumberFormatException. The same rule holds for the maximum age and the history below.
    String minPassw = TSProperties.getInstance().getSecurityProperty("vallalio.security.password.min");
    int minPasswLength = 0;
    if (minPassw != null && minPassw.length() > 0) {
      minPasswLength = Integer.parseInt(minPassw);
    }
    minimumPasswordLength.setText(Integer.toString(minPasswLength));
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


    // Only the disabling half is needed here. The fields start enabled, and when the checkbox
    // flips to selected its item listener enables them. This block covers the case where the box
    // was clear and stays clear, in which no item event fires.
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
    // Same reasoning for the store fields: when useSubmitByEmail stays clear no item event fires,
    // so without this block they would remain enabled.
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
    // useLDAP has only action listeners, so setSelected never switches its fields. Here they are
    // disabled when LDAP is off and otherwise keep the enabled state they were built with.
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
    // The SCM controls follow the same pattern; the SCM checkbox's item listener enables them when
    // it turns on during loading.
    if (!SCM) {
      addNewSCM.setEnabled(false);
      editSCM.setEnabled(false);
      delSCM.setEnabled(false);
      SCMupdateInterval.setEnabled(false);
      SCMtable.setEnabled(false);
      SCMtable.setFocusable(false);
      SCMtable.setRowSelectionAllowed(false);
    }
    encodingSet = new HashSet<String>();

    // Runtimes whose specification version starts with 1.1, 1.2 or 1.3 get a fixed list of four
    // charsets. Any later version, such as "1.8" or "11", gets every charset the runtime provides.
    String jdk = System.getProperty("java.specification.version");
    if (jdk.startsWith("1.2") || jdk.startsWith("1.3") || jdk.startsWith("1.1") || jdk.startsWith("1.1")) {
      encodingSet.add("ISO-8859-1");
      encodingSet.add("ISO-8859-15");
      encodingSet.add("US-ASCII");
      encodingSet.add("UTF-8");
    } else
      encodingSet = Charset.availableCharsets().keySet();

    // Refilling a combo fires its action listeners as the selection moves, so every listener is
    // detached first and reattached after the refill.
    ActionListener[] jLiSCM = encodingSCMCombo.getActionListeners();
    for (int j = 0; j < jLiSCM.length; j++) {
      encodingSCMCombo.removeActionListener(jLiSCM[j]);
    }
    encodingSCMCombo.removeAllItems();
    Iterator SCMcharsetsIterator = encodingSet.iterator();
    while (SCMcharsetsIterator.hasNext()) {
      encodingSCMCombo.addItem(SCMcharsetsIterator.next());
    }
    // The SCM encoding combo defaults to windows-1252, which is selected only if that name is in
    // the set.
    encodingSCMCombo.setSelectedItem("windows-1252");
    for (int j = 0; j < jLiSCM.length; j++) {
      encodingSCMCombo.addActionListener(jLiSCM[j]);
    }

    ActionListener[] jLi = encodingCombo.getActionListeners();
    for (int j = 0; j < jLi.length; j++) {
      encodingCombo.removeActionListener(jLi[j]);
    }

    encodingCombo.removeAllItems();
    // The stored encoding must not be null. A value missing from the charset set is added as the
    // first item so it can still be shown and selected, and an empty value adds nothing.
    String enc = TSProperties.getInstance().getVallaLioProperty("vallalio.encoding");

    if (enc.length() != 0) {
      if (!encodingSet.contains(enc)) {
        encodingCombo.addItem(enc);
      }
    }

    Iterator charsetsIterator = encodingSet.iterator();
    while (charsetsIterator.hasNext()) {
      encodingCombo.addItem(charsetsIterator.next());
    }
    for (int j = 0; j < jLi.length; j++) {
      encodingCombo.addActionListener(jLi[j]);
    }
    // Selection happens after the listeners are back, so the encoding listener writes the same
    // value to vallalio.encoding while events are still off.
    encodingCombo.setSelectedItem(enc);

    // Only dbmsListener is detached. The second listener on this combo stays attached, so each
    // matching selection still calls refreshDatabaseButtons(true), which disables the database
    // action buttons.
    for (Object o : ServerManager.DBMS) {
      DBMSItem t = (DBMSItem) o;
      if (t.getDialect().equals(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect"))) {
        selectDBMSCombobox.removeActionListener(dbmsListener);
        selectDBMSCombobox.setSelectedItem(t);
        selectDBMSCombobox.addActionListener(dbmsListener);
      }
    }
    // Same for the driver: with driverListener detached the stored driver does not rewrite the URL
    // field, while the refresh listener on jdbcDriver still runs.
    jdbcDriver.removeActionListener(driverListener);
    jdbcDriver.setSelectedItem(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.driver_class"));
    jdbcDriver.addActionListener(driverListener);

    databaseUrl.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.url"));
    databaseLogin.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.username"));
    databasePassword.setText(TSProperties.getInstance().getDatabaseProperty("hibernate.connection.password"));

    // The names are a comma-separated list. For "a, b", rows are built for "a" and "b", and each
    // reads keys such as "vallalio.scm.a.tasknum".
    String namesProp = TSProperties.getInstance().getSCMProperty("vallalio.scm.names");
    // A missing names property counts as empty, and in that case the table keeps whatever rows it
    // already had.
    namesProp = namesProp != null ? namesProp.trim() : "";
    if (namesProp.length() != 0) {
      // split drops trailing empty strings, so "a,b," as written by SCMTableModelListener yields
      // just "a" and "b".
      String[] names = namesProp.split(",");
      while (SCMdataModel.getRowCount() > 0)
        SCMdataModel.removeRow(0);
      for (String name1 : names) {
        String name = name1.trim();
        Vector<String> row = new Vector<String>();
        row.addElement(name);
        // Cells are appended in the fixed column order that SCMTableModelListener reads back by
        // index.
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".tasknum"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".type"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".root"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".module"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".login"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".password"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".encoding"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".initialRevision"));
        row.addElement(TSProperties.getInstance().getSCMProperty("vallalio.scm." + name + ".native.client"));
        // The model listener is detached around addRow so that building the table does not write
        // the SCM properties back row by row.
        SCMdataModel.removeTableModelListener(SCMmodelListener);
        SCMdataModel.addRow(row);
        SCMdataModel.addTableModelListener(SCMmodelListener);
      }
      // The first row is selected so the edit and delete buttons have a target right after
      // loading.
      SCMtable.getSelectionModel().addSelectionInterval(0, 0);
    }
    SCMupdateInterval.setText(TSProperties.getInstance().getSCMProperty("vallalio.scm.updateInterval"));
    // The controls now match the stored values, so there is nothing to save.
    saveMenuItem.setEnabled(false);
    status.setText(I18n.getString("MSG_STATUS_READY"));
    // Start and stop buttons depend on the server process and the database state rather than on
    // the fields, and are refreshed as a last step.
    refreshStartButtons();
    TSProperties.getInstance().setEventsEnabled(true);
  }

	/**
	 * Listener shared by all radio items of the language menu; it switches the interface language
	 * and stores the choice.
	 */
	class UILanguageListener2 implements ActionListener
	{

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			int ind = 0;

			// Finds the position of the selected radio item. That position indexes
			// availableUILocales because refreshLocaleUIMenu adds the items in that list's order.
			for (ind = 0; ind < languageMenu.getItemCount(); ind++)
			{
				if (languageMenu.getItem(ind).isSelected())
				{
					break;
				}
			}

			// refreshLocaleUIMenu already refreshes the locale and time zone combos, but it does
			// so before the choice is stored under sman.defaultLocale. The three calls after
			// setImportProperty repeat that work so the combos name their entries in the newly
			// chosen language.
			currentLocale = availableUILocales.get(ind).toString();
			refreshLocaleUIMenu(currentLocale);
			// Captions are reloaded after the menu rebuild because refreshLocaleUIMenu is what
			// sets the I18n locale.
			updateUIComponents();
			TSProperties.getInstance().setImportProperty("sman.defaultLocale", currentLocale);
			updateLocaleCombo();
			updateLocaleLdapImport();
			timezoneLDAP();

		}

	}

    /**
     * Orders locales by their English display name. "French" against "German" gives -1, the
     * reverse pair gives 1, and equal names give 0.
     */
    private static class LocaleSorter implements Comparator<Locale> {

        public int compare(Locale o1, Locale o2) {
            String l1Name = o1.getDisplayName(Locale.ENGLISH);
            String l2Name = o2.getDisplayName(Locale.ENGLISH);

            if (l1Name.equals(l2Name)) return 0;

            // For two distinct names the TreeSet keeps them in string order, and which one comes
            // first decides the sign.
            SortedSet<String> set = new TreeSet<String>();
            set.add(l1Name);
            set.add(l2Name);

            if (set.first().equals(l1Name) && set.last().equals(l2Name)) {
                return -1;
            } else if (set.first().equals(l2Name) && set.last().equals(l1Name)) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Rebuilds the default locale combo. Entry 0 stands for "default" and is labelled with the
     * localized default caption plus the JVM default locale's name. Entries 1 onward are the
     * sorted available locales, all named in the interface language taken from sman.defaultLocale.
     */
    public void updateLocaleCombo() {
        // "default" is resolved to the JVM default language, such as "en", before the matching
        // entry is searched.
        String loc = TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").equals("default") ?
            Locale.getDefault().getLanguage() :
            TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale");

        Locale localeLang = TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default") ?
            Locale.getDefault() :
            new Locale(TSProperties.getInstance().getImportProperty("sman.defaultLocale"));

        localeCombo.removeAllItems();
        int ind = 0;
        int indDefault = 0;
        Arrays.sort(availableLocales, new LocaleSorter());
        localeCombo.addItem(new SGUI.LocaleBean(Locale.getDefault(), localeLang, I18n.getString("MSG_DEFAULT_LOCALE")));
        // ind keeps the last array position whose locale string equals loc. With loc "de" at
        // sorted position 40, entry 41 is selected; when nothing matches ind stays 0 and entry 1
        // is selected.
        for (int i = 0; i < availableLocales.length; i++) {
            localeCombo.addItem(new SGUI.LocaleBean(availableLocales[i], localeLang));
            if (availableLocales[i].toString().equals(loc)) {
                ind = i;
            }
        }
        // Any stored value containing "default" selects entry 0 instead.
        if (TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").indexOf("default") != -1) {
            localeCombo.setSelectedIndex(indDefault);
        } else {
            // list start from index 1 instead 0
            localeCombo.setSelectedIndex(ind + 1);
        }
    }

    /**
     * Same construction as updateLocaleCombo, for the LDAP import locale read from
     * vallalio.import.ldap.locale. That value must not be null, since it is compared with equals
     * before any other check.
     */
    public void updateLocaleLdapImport() {
        String loc = TSProperties.getInstance().getImportProperty("vallalio.import.ldap.locale").equals("default") ?
            Locale.getDefault().getLanguage() :
            TSProperties.getInstance().getImportProperty("vallalio.import.ldap.locale");

        Locale localeLang = TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default") ?
            Locale.getDefault() :
            new Locale(TSProperties.getInstance().getImportProperty("sman.defaultLocale"));

        ldapImportUserLocale.removeAllItems();
        int ind = 0;
        int indDefault = 0;
        Arrays.sort(ldapImportUser, new SGUI.LocaleSorter());
        ldapImportUserLocale.addItem(new SGUI.LocaleBean(Locale.getDefault(), localeLang, I18n.getString("MSG_DEFAULT_LOCALE")));
        for (int i = 0; i < ldapImportUser.length; i++) {
            ldapImportUserLocale.addItem(new SGUI.LocaleBean(ldapImportUser[i], localeLang));
            if (ldapImportUser[i].toString().equals(loc)) {
                ind = i;
            }
        }
        // A value containing "default" selects entry 0; otherwise the matched position plus one is
        // selected, which is entry 1 when nothing matched.
        if (TSProperties.getInstance().getImportProperty("vallalio.import.ldap.locale").indexOf("default") != -1) {
            ldapImportUserLocale.setSelectedIndex(indDefault);
        } else {
            // list start from index 1 instead 0
            ldapImportUserLocale.setSelectedIndex(ind + 1);
        }
    }



    public static String getHostName() {
        String url = TSProperties.getInstance().getVallaLioProperty("vallalio.siteURL");
        String urlWithOutHttp;
        if (url.startsWith("http://")) {
            urlWithOutHttp = url.substring("http://".length()).trim();
        } else if (url.startsWith("https://")) {
            urlWithOutHttp = url.substring("https://".length()).trim();
        } else {
            urlWithOutHttp = url;
        }
        int portStarts = urlWithOutHttp.indexOf(":");
        portStarts = portStarts == -1 ? urlWithOutHttp.length() : portStarts;
        return urlWithOutHttp.substring(0, portStarts);
    }

    /**
     * Builds a file URL under etc/resources/images, relative to the working directory. The file's
     * existence is not checked, so a missing image still yields an ImageIcon. null is returned
     * only when the URL cannot be formed, and that failure is logged.
     */
    public static ImageIcon getIcon(String file) {
        URL systemResource = null;
        try {
            systemResource = new File("etc/resources/images/" + file).toURI().toURL();
        } catch (MalformedURLException e) {
            ServerManager.log.println("File don't found: "+file);
        }

	    if(systemResource!=null) return new ImageIcon(systemResource);
	    else return null;
	 }

    /**
     * Builds the whole window through init before the access check runs.
     */
    public SGUI(ServerManager sman) {
        this.sman = sman;
        init();
        CheckAccess.chekAccess(sman.gui);
    }

    /**
     * Console panel: the text area is shown eleven rows high inside a fresh scroll pane, with 17
     * pixels of empty space below.
     */
    private JPanel createConsolePanel() {
        JPanel consolePanel = new JPanel();
        consolePanel.setLayout(new BorderLayout());
        consolePanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 17, 0));
        scrolledConsole.setAutoscrolls(true);
        console.setRows(11);
        console.setAutoscrolls(true);
        consolePanel.add(new JScrollPane(console));
        return consolePanel;
    }

    /**
     * With process true every database action button is disabled, as after a DBMS or driver change
     * and on server start. With false the database is queried and the buttons follow its state.
     * EMPTY enables creation only, CURRENT enables creation, export and the configuration actions,
     * and READY_TO_UPDATE enables only the upgrade. Any other state enables the configuration
     * actions and shows an error for OLD or PREVIOUS_INVALID.
     */
    public void refreshDatabaseButtons(boolean process) {
        // The toolbar's start and create buttons are refreshed first, in both modes.
        refreshStartAndCreate();
        if (process) {
            createDatabase.setEnabled(false);
            upgradeDatabase.setEnabled(false);
            exportDataButton.setEnabled(false);
            exportConfiguration.setEnabled(false);
            importConfiguration.setEnabled(false);
            joinDatabase.setEnabled(false);
        } else {
            Database d = new Database();
            DatabaseState status = d.isDbInitialized();
            // Warn that MySQL 5 servers are not supported
            if ("MySQL".equals(DatabaseState.getDbServerName()) && DatabaseState.getDbServerVer().startsWith("5")) {

                // The dialog is modal and reappears on every refresh with process false while the
                // connected server matches the name and version check.
                JOptionPane.showMessageDialog(this, I18n.getString("MSG_DATABASE_SERVER_MYSQL5_NOT_SUPPORTED"), I18n.getString("MSG_PRODUCT"), JOptionPane.WARNING_MESSAGE);       
                    
            } 
            // For an empty database the configuration export, import and join buttons are not
            // touched and keep their previous state.
            if (status.equals(DatabaseState.EMPTY)) {
                createDatabase.setEnabled(true);
                upgradeDatabase.setEnabled(false);
                exportDataButton.setEnabled(false);
            } else {
                if (status.equals(DatabaseState.CURRENT)) {
                    createDatabase.setEnabled(true);
                    upgradeDatabase.setEnabled(false);
                    exportDataButton.setEnabled(true);
                    exportConfiguration.setEnabled(true);
                    importConfiguration.setEnabled(true);
                    joinDatabase.setEnabled(true);
                } else {
                    if (status.equals(DatabaseState.READY_TO_UPDATE)) {
                        createDatabase.setEnabled(false);
                        upgradeDatabase.setEnabled(true);
                        exportDataButton.setEnabled(false);
                        exportConfiguration.setEnabled(false);
                        importConfiguration.setEnabled(false);
                        joinDatabase.setEnabled(false);
                    } else {
                        createDatabase.setEnabled(false);
                        upgradeDatabase.setEnabled(false);
                        exportDataButton.setEnabled(false);
                        // OLD and PREVIOUS_INVALID each show an error dialog and any other state
                        // shows none, but all of them end with the three configuration buttons
                        // enabled.
                        if (status.equals(DatabaseState.OLD)) {
                            JOptionPane.showMessageDialog(this, I18n.getString("MSG_DATABASE_IS_NOT_30"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                        } else {
                            if (status.equals(DatabaseState.PREVIOUS_INVALID)) {
                                JOptionPane.showMessageDialog(this, I18n.getString("MSG_YOU_MUST_RUN_TS_30"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                            }

                        }
                        exportConfiguration.setEnabled(true);
                        importConfiguration.setEnabled(true);
                        joinDatabase.setEnabled(true);
                    }
                }
            }
        }
    }



    /**
     * Sets I18n to the first two letters of newLocale, falling back to I18n.DEFAULT when no
     * language file offers them. It then refills localeUICombo with every available language,
     * named in that language. newLocale needs at least two characters.
     */
    public void refreshLocaleUICombo(String newLocale) {
        String langLocale = newLocale.substring(0, 2);
        Iterator it = availableUILocales.iterator();
        boolean isExistLocale = false;
        while (it.hasNext()) {
            if (it.next().toString().equals(langLocale)) {
                isExistLocale = true;
            }
        }
        if (!isExistLocale) {
            langLocale = I18n.DEFAULT;
        }
        I18n.setLocale(langLocale);

        localeUICombo.removeAllItems();
        for (Iterator itr = availableUILocales.iterator(); itr.hasNext();) {
            Locale loc = new Locale(itr.next().toString());
            localeUICombo.addItem(loc.getDisplayName(new Locale(langLocale)));
        }
        Locale loc = new Locale(langLocale);
        // The entry picked is the one whose text equals the language name as given in the JVM
        // default locale.
        for (int i = 0; i < localeUICombo.getItemCount(); i++) {
            if (localeUICombo.getItemAt(i).toString().equals(loc.getDisplayLanguage())) {
                localeUICombo.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Rebuilds the language menu for newLocale and makes it the I18n locale. "de_DE" becomes "de",
     * a value of one character or an empty one becomes "en", and a code with no language file
     * becomes I18n.DEFAULT.
     */
    public void refreshLocaleUIMenu(String newLocale) {
    	String langLocale;
    	if(newLocale.length()>1) 
    		langLocale = newLocale.substring(0, 2);
    	else langLocale="en";
        Iterator it = availableUILocales.iterator();
        boolean isExistLocale = false;
        while (it.hasNext()) {
            if (it.next().toString().equals(langLocale)) {
                isExistLocale = true;
            }
        }
        if (!isExistLocale) {
            langLocale = I18n.DEFAULT;
        }
        I18n.setLocale(langLocale);

        // The old items, their group and their listener are all discarded, and this rebuild
        // creates new ones.
        languageMenu.removeAll();
        buttonGroup = new ButtonGroup();
        uiLanguageListener = new UILanguageListener2();
        for (Iterator itr = availableUILocales.iterator(); itr.hasNext();) {
            Locale loc = new Locale(itr.next().toString());
            JRadioButtonMenuItem menuItem;
            // The item whose language equals the JVM default language is prefixed with the default
            // caption, for example "Default (English)".
            if (loc.getLanguage().equals(Locale.getDefault().getLanguage())) {
                menuItem = new JRadioButtonMenuItem(I18n.getString("MSG_DEFAULT_LOCALE") + " (" + loc.getDisplayName(new Locale(langLocale)) + ")");
            } else {
                menuItem = new JRadioButtonMenuItem(loc.getDisplayName(new Locale(langLocale)));
            }
            menuItem.addActionListener(uiLanguageListener);
            languageMenu.add(menuItem);
            buttonGroup.add(menuItem);
        }
        Locale loc = new Locale(langLocale);
        for(int i=0; i<languageMenu.getItemCount(); i++) {
            // lastIndexOf serves as a contains test, so the prefixed default item also matches.
            // The first matching item is selected and the search stops.
            if (languageMenu.getItem(i).getText().lastIndexOf(loc.getDisplayLanguage(new Locale(langLocale))) != -1) {
                languageMenu.getItem(i).setSelected(true);
                break;
            }
        }
        // The combos are rebuilt last, so their default captions come from the locale set above.
        updateLocaleCombo();
        updateLocaleLdapImport();
        timezoneLDAP();
    }


    /**
     * With no server process, creation is allowed only on an empty database and starting only on a
     * non-empty one, and the status returns to ready. With a process only stopping is allowed.
     * Each call without a process queries the database.
     */
    public void refreshStartButtons() {
        if (sman.serverProcess == null) {
            DatabaseState status = new Database().isDbInitialized();
            createDatabaseToolBar.setEnabled(status.equals(DatabaseState.EMPTY));
            startMenuItem.setEnabled(true);
            startButton.setEnabled(!status.equals(DatabaseState.EMPTY));
            stopButton.setEnabled(false);
            this.status.setText(I18n.getString("MSG_STATUS_READY"));
            startProgress.setVisible(false);
        } else {
            startMenuItem.setEnabled(false);
            startButton.setEnabled(false);
            stopButton.setEnabled(true);
            createDatabaseToolBar.setEnabled(false);
        }
    }

    /**
     * Start is allowed only on a non-empty database and only while the stop button is disabled.
     */
    public void refreshStartAndCreate() {
        DatabaseState status = new Database().isDbInitialized();
        createDatabaseToolBar.setEnabled(status.equals(DatabaseState.EMPTY));
        startButton.setEnabled(!status.equals(DatabaseState.EMPTY) && !stopButton.isEnabled());
    }

    /**
     * Runs in init before the menus and toolbars exist, which is why the property listener below
     * checks every component for null before using it.
     */
    private void initEvents() {
        startListener = new StartListener(sman);
        startListener.addServerManagerStopedEventListener(sman);
        TSProperties.getInstance().addTSPropertiesStateChangeEventListener(new TSPropertiesStateChangeEventListener() {
            public void stateChanged(TSPropertiesStateChangeEvent e) {
                // Dirty properties enable Save. Clean properties set the status from button
                // states: stop and open window both enabled means started, stop alone means
                // starting, and neither means ready with start enabled again. Save is disabled in
                // every clean case.
                if (e.isDirty()) {
                    if (saveMenuItem != null) {
                        saveMenuItem.setEnabled(true);
                    }
                } else {
                    if (stopButton != null && stopButton.isEnabled()) {
                        // openWindowButton shares its model with openWindowMenuItem, so it is
                        // enabled exactly when afterStart has enabled the menu item.
                        if (openWindowButton != null && openWindowButton.isEnabled()) {
                            if (status != null) {
                                status.setText(I18n.getString("MSG_STATUS_STARTED"));
                            }
                            if (startProgress != null) {
                                startProgress.setValue(100);
                                startProgress.setVisible(false);
                            }
                        } else {
                            if (status != null) {
                                status.setText(I18n.getString("MSG_STATUS_STARTING"));
                            }
                            if (startProgress != null) {
                                startProgress.setValue(0);
                                startProgress.setVisible(true);
                            }
                        }
                    } else {
                        if (status != null) {
                            status.setText(I18n.getString("MSG_STATUS_READY"));
                        }
                        if (startProgress != null) {
                            startProgress.setVisible(false);
                        }
                        if (startMenuItem != null) {
                            startMenuItem.setEnabled(true);
                        }
                        if (startButton != null) {
                            startButton.setEnabled(true);
                        }
                        if (stopButton != null) {
                            stopButton.setEnabled(false);
                        }
                    }
                    if (saveMenuItem != null) {
                        saveMenuItem.setEnabled(false);
                    }
                }
            }
        });
        // On server start the start controls are disabled and stop enabled, the database panel and
        // buttons are locked, reload and save are disabled, and the manager is marked as started.
        startListener.addServerManagerStartedEventListener(new ServerManagerStartedEventListener() {
            public void serverStarted(ServerManagerStartedEvent e) {
                status.setText(I18n.getString("MSG_STATUS_STARTING"));
                startProgress.setValue(0);
                startProgress.setVisible(true);
                stopMenuItem.setEnabled(true);
                stopButton.setEnabled(true);
                startMenuItem.setEnabled(false);
                startButton.setEnabled(false);
                refreshDatabaseButtons(true);
                lockDatabasePanel(false);
                loadMenuItem.setEnabled(false);
                saveMenuItem.setEnabled(false);
                sman.setStarted(true);
            }
        });
        // When the application server reports it is up, the progress bar is filled and hidden, and
        // the Open Window item is enabled together with the toolbar button that shares its model.
        startListener.addApplicationServerStartedEventListener(new ApplicationServerStartedEventListener() {
            public void afterStart(ApplicationServerStartedEvent e) {
                status.setText(I18n.getString("MSG_STATUS_STARTED"));
                startProgress.setValue(100);
                startProgress.setVisible(false);
                openWindowMenuItem.setEnabled(true);
            }
        });
    }

    /**
     * The argument is the enabled state: false disables the DBMS, driver, URL, login and password
     * controls and the connection test, and true enables them.
     */
    public void lockDatabasePanel(boolean value) {
        selectDBMSCombobox.setEnabled(value);
        jdbcDriver.setEnabled(value);
        databaseUrl.setEnabled(value);
        databaseLogin.setEnabled(value);
        databasePassword.setEnabled(value);
        testConnection.setEnabled(value);
    }



	// UI languages are taken from the suffix of the language resource file names
	private ArrayList<String> getAvailableUILocales() {
        // Each file name in etc/resources/lang containing both "_" and "." contributes the text
        // between its first "_" and its first ".", so "language_de.properties" gives "de". The
        // order is whatever File.list returns. A missing directory makes list return null, and the
        // resulting exception is caught, leaving an empty list. A name whose first "." comes
        // before its first "_" throws inside the loop and stops it, keeping only the codes found
        // so far.
        ArrayList<String> result = new ArrayList<String>();
        try {
            File dir = new File("etc/resources/lang/");
            for (String file : dir.list()) {
                if (file.indexOf("_") != -1 && file.indexOf(".") != -1) {
                    result.add(file.substring(file.indexOf("_") + "_".length(), file.indexOf(".")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
	
	/**
	 * Shared by the Clean Log menu item and the clean log button on the log card.
	 */
	private class CleanLogActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			console.setText("");
		}
	}
	
	/**
	 * Builds the window in a fixed order. The UI font comes first, so later components pick it up,
	 * then the console and its logger, then the combos and text fields used by both updateFields
	 * and the tab builders. initEvents precedes the menu so the Start listener exists, and the
	 * action table precedes the menu, which reads the Edit actions from it. The menu precedes the
	 * toolbar, whose buttons borrow menu item models, followed by the panels, stored values,
	 * packing, centring and finally the captions.
	 */
	public void init() {
		// setUIFont only changes the UIManager defaults, so it must come before component creation
		// to have any effect.
		setUIFont(new FontUIResource("Unicode", Font.PLAIN, 12));

		console = new JTextArea();
		console.setTabSize(4);
		// From here on ServerManager.log writes into this text area.
		ServerManager.log = new Logger(console);
		console.setEditable(false);

		JPanel statusBar = new JPanel();
		statusBar.setLayout(new FlowLayout(FlowLayout.LEFT));
		status = new JLabel();
		status.setFont(status.getFont().deriveFont(Font.BOLD));
		statusBar.add(status);
			
		startProgress = new JProgressBar(0,100);
		statusBar.add(startProgress);			
		startProgress.setVisible(false);
			
		encodingCombo = new JComboBox();
		encodingSCMCombo = new JComboBox();
		localeCombo = new JComboBox();

		jdbcDriver = new JComboBox();
		
		selectDBMSCombobox = new JComboBox();
		// A new combo is always empty here. The DBMS entries are added before any listener exists,
		// so selecting the stored dialect has no side effects.
		if (selectDBMSCombobox.getItemCount() == 0) {
			Iterator dbmsIterator = ServerManager.DBMS.iterator();
			while(dbmsIterator.hasNext()) {
				Object aDBMS = (DBMSItem) dbmsIterator.next();
				DBMSItem item = (DBMSItem)aDBMS;
				selectDBMSCombobox.addItem(item);
				if (item.getDialect().equals(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect"))) {
					selectDBMSCombobox.setSelectedItem(item);
				}
			}
		}
		
		// setSelectedIndex(0) requires ServerManager.SCMS to hold at least one entry.
		SCMTypeCombo = new JComboBox();
		if (SCMTypeCombo.getItemCount() == 0) {
			Iterator iterator = ServerManager.SCMS.iterator();
			while(iterator.hasNext()) {
				SCMItem item = (SCMItem) iterator.next();
				SCMTypeCombo.addItem(item.getName());
			}
			SCMTypeCombo.setSelectedIndex(0);
		}

		selectLdapParamsComboBox = new JComboBox(); 
		ldapLoginAttrComboBox = new JComboBox();
		selectLdapParamsComboBoxImport = new JComboBox();
		ldapLoginAttrComboBoxImport = new JComboBox();
		
		SCMrootCombo = new JComboBox();
		// Swing consults these verifiers when focus tries to leave the field, not while the user
		// types.
		SCMrootCombo.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());
		
		hostName = new JTextField(10);
		hostName.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		uploadDirectory = new JTextField(10);
		uploadDirectory.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		indexDirectory = new JTextField(10);
		indexDirectory.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		bugsEmail = new JTextField(10);

		maxUploadSize = new JTextField(10);
		maxUploadSize.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(-1, Integer.MAX_VALUE));

		serverPort = new JTextField(4);
		serverPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier()));

		serverSSLPort = new JTextField(4);
		serverSSLPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier());

		interfaceSite = new JComboBox();
		// One entry per address from NetWorkInterfaces.getInterfaceIP. createGeneralTabPanel
		// refills the list if the selection is not among the addresses.
		for (String ip : com.vallalio.sman.tools.NetWorkInterfaces.getInterfaceIP())  {
			interfaceSite.addItem(ip);
		}

		smtpPort = new JTextField(10);
		smtpPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier());
		
		emailGoogleCalendar = new JTextField(10);
		passwordGoogleCalendar = new JPasswordField(10);
		
		useGoogleCalendar = new JCheckBox();
		defaultNameGoogleCalendar = new JComboBox(); 
		
		databaseUrl = new JTextField(10);
		databaseUrl.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		databaseLogin = new JTextField(10);
		mailFrom = new JTextField(10);
		smtpLogin = new JTextField(10);
		
		SCMlogin = new JTextField(10);
		SCMmodule = new JTextField(10);
		SCMtaskNumber = new JTextField(10);
		SCMtaskNumber.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier()));;

		SCMupdateInterval = new JTextField(4);
		SCMupdateInterval.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier()));;
		
		SCMconnectionName = new JTextField(10);
		SCMconnectionName.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());
		SCMrevision = new JTextField(10);
		SCMnativeClinet = new JTextField(10);
		
		ldapHost = new JTextField(10);
		ldapPort = new JTextField(10);
		ldapPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier());
		ldapBaseDN = new JTextField(10);
		ldapUserDN = new JTextField(10);
		ldapUserManager = new JComboBox();
		ldapUserPassword = new JPasswordField(10);
		// Created here rather than in createLdapImportTabPanel because refreshLocaleUIMenu, called
		// from createMenuBar, already fills ldapImportUserLocale and ldapImportTimeZone.
		ldapImportUserLocale = new JComboBox();
		ldapUserTimezome = new JTextField(10);
		ldapUserPrstatus = new JComboBox();
		ldapImportTimeZone = new JComboBox();
		// param for import process.
		ldapImportLoginField = new JComboBox();
		ldapImportNameField = new JComboBox();
		storeHost = new JTextField(10);
		storePort = new JTextField(10);
		storePort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier());
		// Must precede createMenuBar, which attaches startListener to the Start item.
		initEvents();
		// The window does nothing on close by itself. sman, registered as window listener, decides
		// what happens, as the Exit item does through sman.tringToClose.
		addWindowListener(sman);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// The Edit actions come from the console, so they must be in the table before
		// createMenuBar asks for them.
		createActionTable(console);

		setJMenuBar(createMenuBar());

		panel = new JPanel();
		panel.setLayout(new BorderLayout());

		panel.add(createTopToolBar(), BorderLayout.NORTH);

		panel.add(createSidePanel(), BorderLayout.CENTER);
		
		panel.add(statusBar, BorderLayout.SOUTH);
		
		getContentPane().add(panel);

		// Runs once every control exists, so it can fill them all and set the initial enabled
		// states.
		updateFields();

		setIconImage(getIcon("sman16x16.png").getImage());

		setResizable(false);

		pack();
		
		// centre uses the window size, so it must follow pack.
		centre(this);
		
		// Captions are set last because updateUIComponents needs every menu, button and panel
		// already built.
		updateUIComponents();
	}

	/**
	 * Replaces every FontUIResource entry in the UIManager defaults with f, leaving keys with
	 * other value types alone. Components created before the call keep their fonts.
	 */
	public static void setUIFont(FontUIResource f) {
		Enumeration keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			if (value != null && value instanceof FontUIResource) {
				UIManager.put(key, f);
			}
		}
	}

	/**
	 * Builds the File, Edit, Server and About menus. Items are created with empty text, which
	 * updateUIComponents fills in later.
	 */
	public JMenuBar createMenuBar() {
		JMenuBar mainMenuBar = new JMenuBar();

		fileMenu = new JMenu(); 
		mainMenuBar.add(fileMenu);

		saveMenuItem = new JMenuItem("", KeyEvent.VK_T);
		saveMenuItem.setIcon(getIcon("save16x16.gif"));
		// Save is triggered by Ctrl+S or by the toolbar Save button, which shares this item's
		// model.
		SaveListener saveListener = new SaveListener(sman);
		saveMenuItem.addActionListener(saveListener);
		saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_S, ActionEvent.CTRL_MASK));
		fileMenu.add(saveMenuItem);

		loadMenuItem = new JMenuItem("", KeyEvent.VK_T);
		loadMenuItem.setIcon(getIcon("refresh16x16.gif"));
		loadMenuItem.addActionListener(new ReloadListener(this));		
		fileMenu.add(loadMenuItem);
		fileMenu.addSeparator();
		
		// Create languageMenu sub menu
		languageMenu = new JMenu();
				
		// Properties are loaded here because the language choice below reads sman.defaultLocale
		// from them.
		LoadProperties.loadParameters();
		
		currentLocale = TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default") ?
				Locale.getDefault().getLanguage() : TSProperties.getInstance().getImportProperty("sman.defaultLocale");
		
		// The language list must exist before refreshLocaleUIMenu iterates it. That call also
		// fills the locale and time zone combos created earlier in init.
		availableUILocales = getAvailableUILocales();
		refreshLocaleUIMenu( currentLocale );

		fileMenu.add(languageMenu);
		fileMenu.addSeparator();
		
		// Create logging sub-menu
			
		saveLogMenuItem = new JMenuItem("", KeyEvent.VK_T);
		saveLogMenuItem.addActionListener(new SaveLogListener(this));
		saveLogMenuItem.setIcon(getIcon("save16x16.gif"));
		fileMenu.add(saveLogMenuItem);

		cleanLogMenuItem = new JMenuItem("", KeyEvent.VK_T);
		cleanLogMenuItem.addActionListener(new CleanLogActionListener());
		cleanLogMenuItem.setIcon(getIcon("cleanlog16x16.gif"));
		fileMenu.add(cleanLogMenuItem);
		
		fileMenu.addSeparator();
		exitMenuItem = new JMenuItem("");
		exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				sman.tringToClose();
			}
		});

		exitMenuItem.setIcon(getIcon("close16x16.gif"));
		fileMenu.add(exitMenuItem);

		editMenu = new JMenu();
		mainMenuBar.add(editMenu);

		// Text actions act on the text component that has focus when invoked from a menu, so Copy,
		// Paste and Select All work in any field, not only in the console.
		acCopy = getActionByName(DefaultEditorKit.copyAction);
		editMenu.add(acCopy).setIcon(getIcon("copy16x16.gif"));;
		
		acPaste = getActionByName(DefaultEditorKit.pasteAction);
		editMenu.add(acPaste).setIcon(getIcon("paste16x16.gif"));;
	
		editMenu.addSeparator();
		
		acSelectAll = getActionByName(DefaultEditorKit.selectAllAction);
		editMenu.add(acSelectAll).setIcon(getIcon("selectall16x16.gif"));;
		
		serverMenu = new JMenu();
		mainMenuBar.add(serverMenu);

		// The Start and Stop items are checked against the server process and the database every
		// time the Server menu opens.
		serverMenu.addMenuListener(new MenuListener() {
			public void menuCanceled(MenuEvent m) {
			}
		
			public void menuDeselected(MenuEvent m) {
			}
		
			public void menuSelected(MenuEvent m) {
				refreshStartButtons();
			}
			
		});
		
		startMenuItem = new JMenuItem("", KeyEvent.VK_R);
		startMenuItem.addActionListener(startListener);
		startMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_R, ActionEvent.ALT_MASK));
		startMenuItem.setIcon(getIcon("start16x16.gif"));
		serverMenu.add(startMenuItem);

		stopMenuItem = new JMenuItem("", KeyEvent.VK_P);
		stopMenuItem.addActionListener(new StopListener(this));
		stopMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_P, ActionEvent.ALT_MASK));
		stopMenuItem.setIcon(getIcon("stop16x16.gif"));
		// Stop and Open Window start disabled; the start events enable them.
		stopMenuItem.setEnabled(false);
		serverMenu.add(stopMenuItem);
		serverMenu.addSeparator();

		openWindowMenuItem = new JMenuItem("", KeyEvent.VK_T);
		
		openWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_W, ActionEvent.ALT_MASK));
		openWindowMenuItem.addActionListener(new OpenWindowListener());
		openWindowMenuItem.setIcon(getIcon("openwindow16x16.gif"));
		openWindowMenuItem.setEnabled(false);
		serverMenu.add(openWindowMenuItem);
		aboutMenu = new JMenu();
		
		mainMenuBar.add(aboutMenu);

		aboutMenuItem = new JMenuItem();
		aboutMenuItem.addActionListener(new AboutListener(this));
		aboutMenu.add(aboutMenuItem);
		aboutMenuItem.setIcon(getIcon("about16x16.gif"));

		return mainMenuBar;
	}


	/**
	 * Indexes the component's actions by name; with duplicate names the later action wins.
	 */
	private void createActionTable(JTextComponent textComponent) {
		actions = new Hashtable<Object, Action>();
		Action[] actionsArray = textComponent.getActions();
		for (Action a : actionsArray)
			actions.put(a.getValue(Action.NAME), a);
	}


	/**
	 * Returns null for a name the console does not provide.
	 */
	public Action getActionByName(String name) {
		return actions.get(name);
	}

	/**
	 * Places the window in the screen centre: an 800 by 600 window on a 1920 by 1080 screen goes
	 * to (560, 240). A window larger than the screen gets negative coordinates.
	 */
	public static void centre(Window w) {
        Dimension us = w.getSize(),
                  them = Toolkit.getDefaultToolkit().getScreenSize();
        int newX = (them.width  - us.width) / 2;
        int newY = (them.height - us.height) / 2;
        w.setLocation(newX, newY);
    }

	/**
	 * Toolbar of server and file actions. Open Window, Reload and Save take over the models of
	 * their menu items, so they share enabled state and a click on them runs the menu item's
	 * listeners. createMenuBar must therefore run first.
	 */
	public JToolBar createTopToolBar() {
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setLayout(new FlowLayout( FlowLayout.LEFT));
		toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);

		createDatabaseToolBar = new JButton(I18n.getString("MSG_CREATE_BUTTON"));
		createDatabaseToolBar.setIcon(getIcon("createdatabase16x16.gif"));
		createDatabaseToolBar.addActionListener(new CreateDBListener(sman));
		toolBar.add(createDatabaseToolBar);

		
		// Start uses the same startListener as the Start menu item.
		startButton = new JButton(I18n.getString("MSG_START"));
		startButton.setIcon(getIcon("start16x16.gif"));
		startButton.addActionListener(startListener);
		toolBar.add(startButton);

		stopButton = new JButton(I18n.getString("MSG_STOP"));
		stopButton.setIcon(getIcon("stop16x16.gif"));
		stopButton.addActionListener(new StopListener(this));
		stopButton.setEnabled(false);
		toolBar.add(stopButton);

		openWindowButton = new JButton(I18n.getString("MSG_OPEN_WINDOW"));
		openWindowButton.setIcon(getIcon("openwindow16x16.gif"));
		openWindowButton.setModel(openWindowMenuItem.getModel());
		toolBar.add(openWindowButton);

 		toolBar.addSeparator();

 		reloadButton = new JButton(I18n.getString("MSG_RELOAD"));
		reloadButton.setIcon(getIcon("refresh16x16.gif"));
		reloadButton.setModel(loadMenuItem.getModel());
		toolBar.add(reloadButton);

		saveButton = new JButton(I18n.getString("MSG_SAVE"));
		saveButton.setIcon(getIcon("save16x16.gif"));
		saveButton.setModel(saveMenuItem.getModel());
		toolBar.add(saveButton);
	
		return toolBar;
	}
	
	/**
	 * Log toolbar with icon-only buttons; their text is assigned in updateUIComponents.
	 */
	public JPanel createStartUpToolBar() {
		JPanel toolBar = new JPanel();
		toolBar.setLayout(new FlowLayout( FlowLayout.RIGHT));
		
		saveLogButton = new JButton();
		saveLogButton.setIcon(getIcon("save32x32.gif"));
		saveLogButton.addActionListener(new SaveLogListener(this));
		toolBar.add(saveLogButton);

		cleanLogButton = new JButton();
		cleanLogButton.setIcon(getIcon("cleanlog32x32.gif"));
		cleanLogButton.addActionListener(new CleanLogActionListener());
		toolBar.add(cleanLogButton);
		
		return toolBar;
	}

	/**
	 * Adds the tab and replaces its header with a label showing the icon left of the title. The
	 * label goes to the last index, which is where add placed the tab.
	 */
	private void addTab(JTabbedPane tabbedPane, String title, Icon icon, Component tab) {
		tabbedPane.add(tab);
		JLabel lbl = new JLabel(title);
		lbl.setIcon( icon );
		lbl.setIconTextGap(5);
		lbl.setHorizontalTextPosition(JLabel.RIGHT); 
		tabbedPane.setTabComponentAt(tabbedPane.getTabCount()-1,lbl);
	}

    /**
     * Combo entry for a locale: toString gives the display text, and getLocale gives the code that
     * is stored. equals compares codes only.
     */
    public static class LocaleBean {
        private String displayName;
        private String locale;

        public LocaleBean(Locale l, Locale localeLang) {
            displayName = l.getDisplayName(localeLang);
            locale = l.toString();
        }

        /**
         * With a caption the text becomes "caption (name)", such as "Default (English (United
         * States))"; without one it is just the locale's name.
         */
        public LocaleBean(Locale l, Locale localeLang, String displayString) {
            if (displayString != null) {
                displayName = displayString + " (" + l.getDisplayName(localeLang) + ")";
            } else {
                displayName = l.getDisplayName(localeLang);
            }
            locale = l.toString();
        }

        public LocaleBean(String l) {
            this.locale = l;
        }

        public String getLocale() {
            return locale;
        }

        public String toString() {
            return displayName;
        }

        public boolean equals(Object o) {
            if (o instanceof LocaleBean) {
                return locale.equals(((LocaleBean) o).getLocale());
            } else {
                return false;
            }
        }
    }

    /**
     * Builds the tabbed sub-panes, then one toggle per card. Each card is registered under the
     * toggle's caption at creation time, and the toggle listener keeps that same string.
     * Relabelling by updateUIComponents therefore does not break switching.
     */
    public JPanel createSidePanel() {

        mainTabPane = new JToolBar();
        mainTabPane.setFloatable(false);
        mainTabPane.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        tabPane = new JPanel();
        cardLayout = new CardLayout();
        tabPane.setLayout(cardLayout);
        emailPane = new JTabbedPane();
        emailPane.setTabPlacement(JTabbedPane.TOP);
        addTab(emailPane, I18n.getString("MSG_TAB_EMAIL_NOTIFICATION_NAME"), getIcon("emailnotification16x16.gif"), createEmailNotificationTabPanel());
        addTab(emailPane, I18n.getString("MSG_TAB_EMAIL_SUBMISSION_NAME"), getIcon("submitbyemail16x16.gif"), createEmailSubmissionTabPanel());
        securityPane = new JTabbedPane();
        securityPane.setTabPlacement(JTabbedPane.TOP);
        addTab(securityPane, I18n.getString("MSG_TAB_GENERAL_SECURITY"), getIcon("securitypolicy16x16.gif"), createGeneralSecurityTabPanel());
        addTab(securityPane, I18n.getString("MSG_TAB_LDAP_NAME"), getIcon("ldap16x16.gif"), createLdapTabPanel());
        addTab(securityPane, I18n.getString("MSG_TAB_NTLM_NAME"), getIcon("ntlm16x16.gif"), createNTLMAuthenticationTabPanel());
        addTab(securityPane, I18n.getString("MSG_TAB_JOSSO_NAME"), getIcon("ldap16x16.gif"), createJOSSOTabPanel());
        addTab(securityPane, I18n.getString("MSG_TAB_CROWD_NAME"), getIcon("ldap16x16.gif"), createCROWDTabPanel());

        addTab(securityPane, I18n.getString("MSG_TAB_GOOGLE_CALENDAR_NAME"), getIcon("google_calendar16x16.png"), createGoogleCalendarPanel());

        importPane = new JTabbedPane();
        importPane.setTabPlacement(JTabbedPane.TOP);
        importPane.addTab(I18n.getString("MSG_TAB_JIRA_IMPORT_NAME"), createJiraImporterTabPanel());
        importPane.addTab(I18n.getString("LDAP_IMPORT_NAME"), createLdapImportTabPanel());

        // side panel with toggle buttons
        logsToggle = createToggle(I18n.getString("MSG_TAB_STARTUP_NAME"), createStartUpTabPanel(), "log32x32.gif");
        logsToggle.setSelected(true); // the startup log is shown by default
        // The log card is the first one added, and CardLayout shows its first card at the start,
        // so selecting this toggle keeps button and card in step.
        mainTabPane.add(logsToggle);

        generalToggle = createToggle(I18n.getString("MSG_TAB_GENERAL_NAME"), createGeneralTabPanel(), "general32x32.gif");
        mainTabPane.add(generalToggle);

        databaseToggle = createToggle(I18n.getString("MSG_TAB_DATABASE"), createDatabaseConnectivityTabPanel(), "database32x32.gif");
        mainTabPane.add(databaseToggle);

        emailToggle = createToggle(I18n.getString("MSG_TAB_EMAIL"), emailPane, "email32x32.gif");
        mainTabPane.add(emailToggle);

        securityToggle = createToggle(I18n.getString("MSG_TAB_SECURITY"), securityPane, "security32x32.gif");
        mainTabPane.add(securityToggle);

        scmToggle = createToggle(I18n.getString("MSG_SCM"), createSCMTabPanel(), "scm32x32.gif");
        mainTabPane.add(scmToggle);

        importToggle = createToggle(I18n.getString("MSG_TAB_IMPORT"), importPane, "import32x32.gif");
        mainTabPane.add(importToggle);

        // Every component of mainTabPane is a toggle with an icon at this point, which
        // equalizeButtonSizes depends on.
        equalizeButtonSizes(mainTabPane.getComponents());
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(2, 2));
        panel.add(tabPane, "Center");
        tabPane.setBorder(BorderFactory.createEtchedBorder());
        panel.add(mainTabPane, BorderLayout.WEST);
        // Vertical stacking is applied after the buttons were added, and it arranges them top to
        // bottom in insertion order.
        mainTabPane.setLayout(new BoxLayout(mainTabPane, BoxLayout.Y_AXIS));
        return panel;
    }

    /**
     * Creates a toggle that shows its card and is afterwards the only selected toggle. The loop
     * deselects each toggle and reselects the source on every pass, so after the last pass only
     * the clicked button is selected.
     */
    private JToggleButton createToggle(final String toggleName, final JComponent togglePanel, String toggleIcon) {
        final JToggleButton tGeneral = new JToggleButton(toggleName);
        tGeneral.setIcon(getIcon(toggleIcon));
        tGeneral.setHorizontalAlignment(SwingConstants.LEFT);
        tabPane.add(togglePanel, toggleName);
        tGeneral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cardLayout.show(tabPane, toggleName);
                for (Component c : mainTabPane.getComponents()) {
                    ((JToggleButton) c).setSelected(false);
                    ((JToggleButton) e.getSource()).setSelected(true);
                }
            }
        });
        return tGeneral;
    }

    /** Sizes all buttons alike: the widest label text plus icon, icon gap and border,
     * and the icon height plus border.
     * @param buttons the buttons to equalize sizes
     */
    private void equalizeButtonSizes(Component[] buttons) {
        String labels[] = new String[buttons.length];

        for (int i = 0; i < labels.length; i++)
            labels[i] = ((JToggleButton) buttons[i]).getText();

        int i = 0;
        Dimension maxSize = new Dimension(0, 0);
        Rectangle2D textBounds = null;
        // Icon size, insets and icon gap come from the first button and apply to all, and an empty
        // array or a button without an icon throws. With text widths 60 and 90, a 32 pixel icon, a
        // 4 pixel gap and 2 pixel insets, the result is 90 + 2 + 2 + 32 + 4 = 130 wide by 32 + 2 +
        // 2 = 36 high.
        int minHeight = ((JToggleButton) buttons[0]).getIcon().getIconHeight();
        FontMetrics metrics = buttons[0].getFontMetrics(buttons[0].getFont());
        // Before the frame is displayable getGraphics returns null, and FontMetrics then measures
        // with a default render context.
        Graphics g = getGraphics();

        for (i = 0; i < labels.length; i++) {
            textBounds = metrics.getStringBounds(labels[i], g);
            maxSize.width = Math.max(maxSize.width, (int) textBounds.getWidth());
            maxSize.height = Math.max(maxSize.height, minHeight);
        }

        // add in the border space around the button label.
        Insets insets = ((JToggleButton) buttons[0]).getBorder().getBorderInsets(buttons[0]);
        int iconWidth = ((JToggleButton) buttons[0]).getIcon().getIconWidth();
        int iconGap = ((JToggleButton) buttons[0]).getIconTextGap();
        maxSize.width += insets.left + insets.right + iconWidth + iconGap;
        maxSize.height += insets.top + insets.bottom;

        for (i = 0; i < buttons.length; i++) {
            // Each button gets its own copy because the setters keep the reference; one shared
            // Dimension changed later would resize all buttons.
            buttons[i].setPreferredSize((Dimension) maxSize.clone());
            buttons[i].setMaximumSize((Dimension) maxSize.clone());
            buttons[i].setMinimumSize((Dimension) maxSize.clone());
        }
    }

    /**
     * General settings tab. Most fields write straight to a TSProperties key on each edit through
     * a document or action listener, and placement is passed to GraphPaperLayout as Rectangle
     * constraints.
     */
    private JPanel createGeneralTabPanel() {
        final JPanel generalTab1 = new JPanel();
        generalTab1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        generalTab1.setLayout(new GraphPaperLayout(new Dimension(10, 17), 2, 1));

        httpPortLabel = new JLabel();
        generalTab1.add(httpPortLabel, new Rectangle(0, 0, 4, 1));
        serverPort.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                setField();
            }

            public void insertUpdate(DocumentEvent e) {
                setField();
            }

            public void removeUpdate(DocumentEvent e) {
                setField();
            }

            private void setField() {
                String textPort = serverPort.getText();

                TSProperties.getInstance().setServerPort(textPort);

                String url = "http://" + getHostName() + ":" + TSProperties.getInstance().getServerPort();
                String siteUrl = url + SMNaming.applicationLabel;
                TSProperties.getInstance().setVallaLioProperty("vallalio.siteURL", siteUrl);
            }
        });
        generalTab1.add(serverPort, new Rectangle(4, 0, 2, 1));

        httpsPortLabel = new JLabel();
        generalTab1.add(httpsPortLabel, new Rectangle(0, 1, 2, 1));
        // The SSL port is stored through its own setter on each edit, without touching siteURL.
        serverSSLPort.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                setField();
            }

            public void insertUpdate(DocumentEvent e) {
                setField();
            }

            public void removeUpdate(DocumentEvent e) {
                setField();
            }

            private void setField() {
                String text = serverSSLPort.getText();
                TSProperties.getInstance().setServerSSLPort(text);
            }
        });
        generalTab1.add(serverSSLPort, new Rectangle(4, 1, 2, 1));

        hostLabel = new JLabel();
        generalTab1.add(hostLabel, new Rectangle(0, 2, 4, 1));
        // Host edits go to HostDocumentListener rather than to an inline listener like the ports.
        hostName.getDocument().addDocumentListener(new HostDocumentListener());

        generalTab1.add(hostName, new Rectangle(4, 2, 6, 1));

        interfaceSiteLabel = new JLabel();
        generalTab1.add(interfaceSiteLabel, new Rectangle(0, 3, 4, 1));

        // If the current selection is not among the interface addresses, the list is reloaded from
        // scratch.
        List<String> listIpInterface = NetWorkInterfaces.getInterfaceIP();
        if (interfaceSite.getSelectedItem() != null)
            if (!listIpInterface.contains(interfaceSite.getSelectedItem().toString())) {
                interfaceSite.removeAllItems();
                for (String ip : listIpInterface) {
                    interfaceSite.addItem(ip);
                }
            }
        interfaceSite.addActionListener(new InterfaceSiteListene());
        generalTab1.add(interfaceSite, new Rectangle(4, 3, 4, 1));

        useSoap = new JCheckBox();
        useSoap.setForeground(Color.black);
        // UseSoapCheckboxListener is an action listener, so the selection set by updateFields does
        // not reach it.
        useSoap.addActionListener(new UseSoapCheckboxListener());
        generalTab1.add(useSoap, new Rectangle(0, 4, 4, 1));

        uploadDirectoryLabel = new JLabel();
        generalTab1.add(uploadDirectoryLabel, new Rectangle(0, 5, 4, 1));
        uploadDirectory.getDocument().addDocumentListener(new VallaLioPropertiesDocumentListener("vallalio.uploadDir"));
        generalTab1.add(uploadDirectory, new Rectangle(4, 5, 4, 1));

        maxUploadSizeLabel = new JLabel();
        generalTab1.add(maxUploadSizeLabel, new Rectangle(0, 6, 4, 1));

        maxUploadSize.getDocument().addDocumentListener(new VallaLioPropertiesDocumentListener("vallalio.maxUploadSize"));
        generalTab1.add(maxUploadSize, new Rectangle(4, 6, 2, 1));

        indexDirectoryLabel = new JLabel();
        generalTab1.add(indexDirectoryLabel, new Rectangle(0, 7, 4, 1));
        indexDirectory.getDocument().addDocumentListener(new VallaLioPropertiesDocumentListener("vallalio.indexDir"));

        generalTab1.add(indexDirectory, new Rectangle(4, 7, 4, 1));


        characterEncodingLabel = new JLabel();
        generalTab1.add(characterEncodingLabel, new Rectangle(0, 8, 4, 1));
        // Editable so that a charset missing from the list can be typed in.
        encodingCombo.setEditable(true);
        // Writes on every selection change; updateFields detaches this listener while it refills
        // the list.
        encodingCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TSProperties.getInstance().setVallaLioProperty("vallalio.encoding", encodingCombo.getSelectedItem().toString());
            }
        });

        generalTab1.add(encodingCombo, new Rectangle(4, 8, 2, 1));

        defaultLocaleLabel = new JLabel();
        generalTab1.add(defaultLocaleLabel, new Rectangle(0, 9, 4, 1));
        localeCombo.setEditable(false);

        // Entry 0 is stored as "default" and any other entry as its LocaleBean code, such as
        // "de_AT". The item count check skips events fired while the combo is empty.
        localeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (localeCombo.getItemCount() > 0) {
                    if (localeCombo.getSelectedIndex() == 0)
                        TSProperties.getInstance().setVallaLioProperty("vallalio.defaultLocale", "default");
                    else
                        TSProperties.getInstance().setVallaLioProperty("vallalio.defaultLocale", ((LocaleBean) localeCombo.getSelectedItem()).getLocale());
                }
            }
        });
        generalTab1.add(localeCombo, new Rectangle(4, 9, 4, 1));

        useGZIPHTTP = new JCheckBox();
        useGZIPHTTP.setForeground(Color.black);
        // Stored as "yes" or "no", only on user clicks.
        useGZIPHTTP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (useGZIPHTTP.isSelected())
                    TSProperties.getInstance().setVallaLioProperty("vallalio.gzipHTTP", "yes");
                else
                    TSProperties.getInstance().setVallaLioProperty("vallalio.gzipHTTP", "no");
            }
        });
        generalTab1.add(useGZIPHTTP, new Rectangle(0, 10, 3, 1));

        bugsEmailLabel = new JLabel();
        generalTab1.add(bugsEmailLabel, new Rectangle(0, 11, 4, 1));
        bugsEmail.getDocument().addDocumentListener(new VallaLioPropertiesDocumentListener("vallalio.reportBugsTo"));
        generalTab1.add(bugsEmail, new Rectangle(4, 11, 4, 1));
        return generalTab1;
    }

    /**
     * SCM tab: a table of connection definitions edited through dialogs, plus the update interval.
     * The checkbox carries two item listeners, one switching the controls and
     * UseSCMcheckboxListener.
     */
    private JPanel createSCMTabPanel() {
        JPanel SCMTab = new JPanel();
        SCMTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        SCMTab.setLayout(new GraphPaperLayout(new Dimension(10, 17), 2, 1));

        useSCMcheckbox = new JCheckBox();
        useSCMcheckbox.setForeground(Color.black);
        // Being an item listener, it also runs when updateFields changes the selection, so loading
        // enables the controls when SCM is on.
        useSCMcheckbox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (useSCMcheckbox.isSelected()) {
                    addNewSCM.setEnabled(true);
                    editSCM.setEnabled(true);
                    delSCM.setEnabled(true);

                    SCMupdateInterval.setEnabled(true);
                    SCMtable.setRowSelectionAllowed(true);

                    SCMtable.setEnabled(true);
                    SCMtable.setFocusable(true);

                } else {
                    addNewSCM.setEnabled(false);
                    editSCM.setEnabled(false);
                    delSCM.setEnabled(false);

                    SCMupdateInterval.setEnabled(false);
                    SCMtable.setRowSelectionAllowed(false);

                    SCMtable.setEnabled(false);
                    SCMtable.setFocusable(false);
                }
            }
        });
        useSCMcheckbox.addItemListener(new UseSCMcheckboxListener());
        SCMTab.add(useSCMcheckbox, new Rectangle(0, 0, 4, 1));

        updateIntervalLabel = new JLabel("");
        SCMTab.add(updateIntervalLabel, new Rectangle(0, 1, 4, 1));
        // The raw text is stored under vallalio.scm.updateInterval on every edit.
        SCMupdateInterval.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent e) {
                setField();
            }

            public void insertUpdate(DocumentEvent e) {
                setField();
            }

            public void removeUpdate(DocumentEvent e) {
                setField();
            }

            private void setField() {
                String text = SCMupdateInterval.getText();
                TSProperties.getInstance().setSCMProperty("vallalio.scm.updateInterval", text);
            }
        });
        SCMTab.add(SCMupdateInterval, new Rectangle(3, 1, 2, 1));

        SCMpassword = new JPasswordField(10);

        // Ten placeholder headers; updateUIComponents replaces the first nine.
        Vector<String> col = new Vector<String>();
        col.addElement(I18n.getString(""));
        col.addElement("");
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));
        col.addElement(I18n.getString(""));

        // Cells are read-only in the table because rows are edited through AddNewSCMListener's
        // dialog, and the column count is pinned at ten.
        SCMdataModel = new SCMTableModel(col, 0) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }

            @Override
            public int getColumnCount() {
                return 10;
            }
        };

        SCMmodelListener = new SCMTableModelListener();
        SCMdataModel.addTableModelListener(SCMmodelListener);

        SCMtable = new JTable(SCMdataModel);

        // Set column widths
        TableColumnModel tcm = SCMtable.getColumnModel();
        // Only the name, task number and root columns get preferred widths; the rest use the
        // default.
        tcm.getColumn(0).setPreferredWidth(100);
        tcm.getColumn(1).setPreferredWidth(2);
        tcm.getColumn(3).setPreferredWidth(200);
        SCMtable.setColumnModel(tcm);
        SCMtable.setRowSelectionAllowed(true);
        // 0 is ListSelectionModel.SINGLE_SELECTION, so edit and delete always act on one row.
        SCMtable.setSelectionMode(0);
        SCMtable.getSelectionModel().setSelectionInterval(0, 0);
        SCMtable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                // A left double click opens the edit dialog, but only while SCM is enabled.
                if (e.getClickCount() > 1) {
                    if (e.getButton() == MouseEvent.BUTTON1) {
                        if(useSCMcheckbox.isSelected()) {
                        AddNewSCMListener dialog = new AddNewSCMListener(sman);
                        dialog.editNewSCMdialog(true);
                        }
                    }
                }
            }

            public void mousePressed(MouseEvent e) {

            }

            public void mouseReleased(MouseEvent e) {

            }

            public void mouseEntered(MouseEvent e) {

            }

            public void mouseExited(MouseEvent e) {

            }
        });
        SCMscrollpane = new JScrollPane(SCMtable);

        connectionsLabel = new JLabel("");
        SCMTab.add(connectionsLabel, new Rectangle(0, 2, 2, 1));
        SCMTab.add(SCMscrollpane, new Rectangle(0, 3, 10, 12));

        addNewSCM = new JButton();
        addNewSCM.addActionListener(new AddNewSCMListener(sman));
        SCMTab.add(addNewSCM, new Rectangle(0, 15, 3, 1));

        // the "edit" action command makes the listener edit the selected entry instead of adding one
        editSCM = new JButton();
        editSCM.setActionCommand("edit");
        editSCM.addActionListener(new AddNewSCMListener(sman));
        SCMTab.add(editSCM, new Rectangle(3, 15, 3, 1));

        delSCM = new JButton();
        // Deletes the selected row with the model listener detached, then fires one data changed
        // event so SCMTableModelListener rewrites the properties once from the remaining rows.
        // Deleting "b" from rows a, b and c writes vallalio.scm.names as "a,c," and moves the
        // selection to the row above. Keys under the deleted name are not removed.
        delSCM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                int selRow = SCMtable.getSelectedRow();
                if (selRow < 0) {
                    return;
                }
                SCMdataModel.removeTableModelListener(SCMmodelListener);
                SCMdataModel.removeRow(SCMtable.getSelectedRow());
                SCMdataModel.addTableModelListener(SCMmodelListener);
                SCMdataModel.fireTableDataChanged();
                SCMtable.getSelectionModel().setSelectionInterval(selRow - 1, selRow - 1);
            }
        });
        SCMTab.add(delSCM, new Rectangle(6, 15, 3, 1));
        return SCMTab;
    }
	/**
	 * Log card: the console in the centre and the save and clean buttons below.
	 */
	private JPanel createStartUpTabPanel() {
		JPanel startUp = new JPanel();
		startUp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		startUp.setLayout(new BorderLayout());
		startUp.add(createConsolePanel(), BorderLayout.CENTER);
		startUp.add(createStartUpToolBar(), BorderLayout.SOUTH);
		return startUp;
	}

	/**
	 * LDAP authentication tab. useLDAP carries two action listeners, one enabling the connection
	 * fields and UseLDAPCheckboxListener. Action events come only from the user, so updateFields
	 * sets the enabled states itself.
	 */
	private JPanel createLdapTabPanel() {
		JPanel ldapTab = new JPanel();
		ldapTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		ldapTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));
		useLDAP = new JCheckBox();
		useLDAPSSL = new JCheckBox();
		useLDAP.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (useLDAP.isSelected()) {
					ldapHost.setEnabled(true);
					ldapPort.setEnabled(true);
					testLDAP.setEnabled(true);
					selectLdapParamsComboBox.setEnabled(true);
					ldapLoginAttrComboBox.setEnabled(true);
					ldapBaseDN.setEnabled(true);
					ldapUserDN.setEnabled(true);
					ldapUserDNPassword.setEnabled(true);
					useLDAPSSL.setEnabled(true);
				} else {
					ldapHost.setEnabled(false);
					ldapPort.setEnabled(false);
					testLDAP.setEnabled(false);
					selectLdapParamsComboBox.setEnabled(false);
					ldapLoginAttrComboBox.setEnabled(false);
					ldapBaseDN.setEnabled(false);
					ldapUserDN.setEnabled(false);
					ldapUserDNPassword.setEnabled(false);
					useLDAPSSL.setEnabled(false);
				}
			}
		});
		useLDAP.addActionListener(new UseLDAPCheckboxListener());
		useLDAPSSL.addActionListener(new UseLDAPSSLCheckboxListener());
		ldapTab.add(useLDAP, new Rectangle(0, 0, 2, 1));
		ldapTab.add(useLDAPSSL, new Rectangle(0, 1, 1, 1));
		ldapHostLabel = new JLabel();
		ldapTab.add(ldapHostLabel, new Rectangle(0, 2, 1, 1));

		ldapHost.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.host"));
		ldapTab.add(ldapHost, new Rectangle(1, 2, 2, 1));
		ldapPortLabel = new JLabel();
		ldapTab.add(ldapPortLabel, new Rectangle(0, 3, 1, 1));

		ldapPort.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.port"));
		ldapTab.add(ldapPort, new Rectangle(1, 3, 2, 1));
		ldapBaseDNLabel = new JLabel();
		ldapTab.add(ldapBaseDNLabel, new Rectangle(0, 4, 1, 1));

		ldapBaseDN.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.baseDN"));
		ldapTab.add(ldapBaseDN, new Rectangle(1, 4, 2, 1));
		ldapUserDNLabel = new JLabel();
		ldapTab.add(ldapUserDNLabel, new Rectangle(0, 5, 1, 1));

		ldapUserDN.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.userDN"));
		ldapTab.add(ldapUserDN, new Rectangle(1, 5, 2, 1));

		ldapUserDNPasswordLabel = new JLabel();
		ldapTab.add(ldapUserDNPasswordLabel, new Rectangle(0, 6, 1, 1));
		ldapUserDNPassword = new JPasswordField(10);

		ldapUserDNPassword.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.userDNpass"));
		ldapTab.add(ldapUserDNPassword, new Rectangle(1, 6, 2, 1));
		ldapAuthByTSLabel = new JLabel();
		ldapTab.add(ldapAuthByTSLabel, new Rectangle(0, 8, 1, 1));

		// Replaces the combo made in init; this instance is the one shown and read by
		// updateFields. Only "login" and "name" can be selected, so a stored value outside these
		// leaves the selection unchanged.
		selectLdapParamsComboBox = new JComboBox();
		selectLdapParamsComboBox.addItem("login");
		selectLdapParamsComboBox.addItem("name");
		selectLdapParamsComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				TSProperties.getInstance().setSecurityProperty("ldap.loginAttrTS", selectLdapParamsComboBox.getSelectedItem().toString());
			}
		});

		ldapTab.add(selectLdapParamsComboBox, new Rectangle(1, 8, 1, 1));
		ldapAuthByLDAPLabel = new JLabel();
		ldapTab.add(ldapAuthByLDAPLabel, new Rectangle(0, 9, 1, 1));

		// Editable with two presets, so other attribute names can be typed, and the listener
		// stores whatever is selected or entered.
		ldapLoginAttrComboBox = new JComboBox();
		ldapLoginAttrComboBox.addItem("displayName");
		ldapLoginAttrComboBox.addItem("sAMAccountName");
		ldapLoginAttrComboBox.setEditable(true);
		ldapLoginAttrComboBox.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				TSProperties.getInstance().setSecurityProperty("ldap.loginAttrLDAP", ldapLoginAttrComboBox.getSelectedItem().toString());

			}
		});

		ldapTab.add(ldapLoginAttrComboBox, new Rectangle(1, 9, 1, 1));
		testLDAP = new JButton();
		testLDAP.setIcon(getIcon("testconnect16x16.gif"));
		testLDAP.addActionListener(new TestLDAPListener(this));
		ldapTab.add(testLDAP, new Rectangle(2, 10, 1, 1));

		return ldapTab;
	}

	/**
	 * LDAP import tab. The attribute, manager and status combos start disabled, and
	 * setFieldLdapImport fills and enables them after a successful test. The preview table holds
	 * one tickable row per directory user.
	 */
	private JPanel createLdapImportTabPanel() {
		JPanel ldapTabImport = new JPanel();
		ldapTabImport.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		ldapTabImport.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

		ldapLoginFieldLabel = new JLabel();
		ldapTabImport.add(ldapLoginFieldLabel, new Rectangle(0, 0, 1, 1));
		ldapImportLoginField.setEnabled(false);
		ldapTabImport.add(ldapImportLoginField, new Rectangle(1, 0, 2, 1));

		ldapNameFieldLabel = new JLabel();
		ldapTabImport.add(ldapNameFieldLabel, new Rectangle(0, 1, 1, 1));
		ldapImportNameField.setEnabled(false);
		ldapTabImport.add(ldapImportNameField, new Rectangle(1, 1, 2, 1));

		ldapUserManagerLabel = new JLabel();
		ldapTabImport.add(ldapUserManagerLabel, new Rectangle(0, 2, 1, 1));

		// Reload the status list for the chosen manager
		ldapUserManager.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The status list is cleared first and stays empty when no manager is selected, as
				// during removeAllItems. Otherwise the statuses for the manager's id are loaded
				// and the combo enabled.
				ldapUserPrstatus.removeAllItems();
				if (ldapUserManager.getSelectedItem() != null) {
					KeyValue manager = (KeyValue) ldapUserManager.getSelectedItem();
					List<KeyValue> prstatus = UtilImportLdap.getPrstatus(manager.getId());
					for (KeyValue prstatuName : prstatus) {
						ldapUserPrstatus.addItem(prstatuName);
					}
					ldapUserPrstatus.setEnabled(true);
				}
			}
		});
		ldapUserManager.setEnabled(false);
		ldapTabImport.add(ldapUserManager, new Rectangle(1, 2, 2, 1));
		ldapUserPrstatusLabel = new JLabel();
		ldapTabImport.add(ldapUserPrstatusLabel, new Rectangle(0, 3, 1, 1));
		ldapUserPrstatus.setEnabled(false);
		ldapTabImport.add(ldapUserPrstatus, new Rectangle(1, 3, 2, 1));
		ldapUserLocaleLabel = new JLabel();
		ldapTabImport.add(ldapUserLocaleLabel, new Rectangle(0, 4, 1, 1));

		ldapImportUserLocale.setEditable(false);
		// Entry 0 stores "default" and any other entry its locale code.
		ldapImportUserLocale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				if (ldapImportUserLocale.getItemCount() > 0) {
					if (ldapImportUserLocale.getSelectedIndex() == 0) {
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.locale", "default");
					} else {
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.locale", ((LocaleBean) ldapImportUserLocale.getSelectedItem()).getLocale());
					}
				}
			}
		});

		ldapTabImport.add(ldapImportUserLocale, new Rectangle(1, 4, 2, 1));
		ldapUserTimezomeLabel = new JLabel();
		ldapTabImport.add(ldapUserTimezomeLabel, new Rectangle(0, 5, 1, 1));

		ldapImportTimeZone.setEditable(false);
		// Entry 0 stores "default" and any other entry the zone ID held as the TimeZoneBean key,
		// such as "Europe/Paris".
		ldapImportTimeZone.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				if (ldapImportTimeZone.getItemCount() > 0) {
					if (ldapImportTimeZone.getSelectedIndex() == 0) {
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.timezone", "default");
					} else {
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.timezone", ((TimeZoneBean) ldapImportTimeZone.getSelectedItem()).getKey());
					}
				}
			}
		});

		ldapTabImport.add(ldapImportTimeZone, new Rectangle(1, 5, 1, 1));
		testImportLDAP = new JButton();
		testImportLDAP.setIcon(getIcon("testconnect16x16.gif"));
		// This test button reuses TestLDAPListener from the authentication tab.
		testImportLDAP.addActionListener(new TestLDAPListener(this));
		ldapTabImport.add(testImportLDAP, new Rectangle(0, 6, 1, 1));

		exportLdapDate = new JButton();
		exportLdapDate.addActionListener(new TestLdapImportAction(this));
		ldapTabImport.add(exportLdapDate, new Rectangle(2, 6, 1, 1));
		// Column 0 becomes a checkbox column with the Boolean editor and renderer, and a header
		// wired to CheckBoxListener on the same table.
		tableCheckBox.setColumnCount(4);
		resizeColumnsByName(tableUsersLdap);
		// The viewport shows 650 by 240 pixels of rows, and header clicks sort the rows.
		tableUsersLdap.setPreferredScrollableViewportSize(new Dimension(650, 240));
		tableUsersLdap.setAutoCreateRowSorter(true);
		TableColumn tc = tableUsersLdap.getColumnModel().getColumn(0);
		tc.setCellEditor(tableUsersLdap.getDefaultEditor(Boolean.class));
		tc.setCellRenderer(tableUsersLdap.getDefaultRenderer(Boolean.class));
		tc.setHeaderRenderer(new CheckBoxHeader(new CheckBoxListener(tableUsersLdap)));
		// jPanel uses its default FlowLayout, which ignores the Rectangle constraint; the same
		// rectangle on ldapTabImport places the wrapper.
		jPanel.add(scrollBar, new Rectangle(0, 7, 3, 9));
		ldapTabImport.add(jPanel, new Rectangle(0, 7, 3, 9));
		importLDAP = new JButton();
		importLDAP.setIcon(getIcon("import16x16.gif"));
		// Import is refused while the server runs and when no row is ticked. Otherwise the
		// selected manager and status ids, the login attribute, the user list and the ticked rows
		// go to a new ImportLDAPListener, which is not kept.
		importLDAP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				if (sman.isStarted()) {
					JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSR_ERROR_IMPORT_LDAP_START_SERVER"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
				} else {
					if (tableCheckBox.getDataSelect().size() > 0) {
						KeyValue manager = (KeyValue) ldapUserManager.getSelectedItem();
						KeyValue prsatus = (KeyValue) ldapUserPrstatus.getSelectedItem();
						new ImportLDAPListener(sman, map, tableCheckBox.getDataSelect(), manager.getId(), prsatus.getId(), String.valueOf(ldapImportLoginField.getSelectedItem()));
					} else {
						JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSR_ERROR_IMPORT_LDAP_USER_NOT_SELECTED"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});

		ldapTabImport.add(importLDAP, new Rectangle(2, 16, 1, 1));
		return ldapTabImport;
	}

	/**
	 * Column 0 gets 20 pixels. Every other column gets its header text width plus the font size
	 * plus 160, so a 30 pixel header in a 12 point font gives 202. The table ends in
	 * AUTO_RESIZE_ALL_COLUMNS mode, so these are preferred widths that the table scales to fit.
	 */
	public static TableColumnModel resizeColumnsByName(JTable table) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel tcm = table.getColumnModel();
		String hvalue;

		int addedSize = table.getFont().getSize() + 160;
		tcm.getColumn(0).setPreferredWidth(20);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		for (int i = 1; i < table.getColumnCount(); i++) {
			hvalue = tcm.getColumn(i).getHeaderValue().toString();
			tcm.getColumn(i).setPreferredWidth(table.getFontMetrics(table.getFont()).stringWidth(hvalue) + addedSize);
		}

		return tcm;
	}

	/**
	 * Rebuilds the time zone combo of the LDAP import tab. Each zone's name is given in the
	 * interface language from sman.defaultLocale and followed by its ID in brackets.
	 */
	private void timezoneLDAP() {
		int ind = 0;
		int indDefault = 0;
		// The stored timezone for imported users, compared against zone IDs below.
		String loc = TSProperties.getInstance().getImportProperty("vallalio.import.ldap.timezone");
		Locale localeLang = (TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default")) ? Locale.getDefault() : new Locale(TSProperties.getInstance().getImportProperty("sman.defaultLocale"));
		ldapImportTimeZone.removeAllItems();
		// Sorting works in place on the field's array, alphabetically by zone ID.
		Arrays.sort(ldapImportUserTimeZone);
		// Entry 0 is always the default zone, so every real zone sits one index higher than in
		// ldapImportUserTimeZone.
		ldapImportTimeZone.addItem(new TimeZoneBean(TimeZone.getDefault().getID(), I18n.getString("MSG_DEFAULT_LOCALE")));
		for (int i = 0; i < ldapImportUserTimeZone.length; i++) {
			// getTimeZone is TimeZone's static lookup, reached here through SimpleTimeZone.
			TimeZone t = SimpleTimeZone.getTimeZone(ldapImportUserTimeZone[i]);
			ldapImportTimeZone.addItem(new TimeZoneBean(ldapImportUserTimeZone[i], t.getDisplayName(localeLang) + " (" + ldapImportUserTimeZone[i] + ")"));
			if (ldapImportUserTimeZone[i].equals(loc)) {
				ind = i;
			}
		}
		// A missing timezone or one containing "default" selects the first entry. Otherwise the
		// entry after the matched position is chosen, and ind stays 0 when nothing matched, so
		// index 1 is selected.
		if (loc == null || loc.indexOf("default") != -1) {
			ldapImportTimeZone.setSelectedIndex(indDefault);
		} else {
			ldapImportTimeZone.setSelectedIndex((ind + 1));
		}
	}

	/**
	 * Requires a prior successful test, signalled by testImportLdap. Reads the directory with the
	 * chosen login and name attributes, keeps its user list in map and installs a fresh table
	 * model. setModel rebuilds the columns, which drops the Boolean editor, renderer and header of
	 * column 0, so they are installed again.
	 */
	public void refreshLdapImport() {
		if (testImportLdap) {
			boolean testLdap = true;
			ImportDBinLDAP importDBinLDAP = new ImportDBinLDAP(sman.gui, ldapImportLoginField.getSelectedItem().toString(), ldapImportNameField.getSelectedItem().toString());
			map = importDBinLDAP.getMap();
			tableCheckBox = new JTableCheckBox(importDBinLDAP.getData());
			tableCheckBox.setColumnCount(4);
			tableUsersLdap.setModel(tableCheckBox);
			TableColumn tc = tableUsersLdap.getColumnModel().getColumn(0);
			tc.setCellEditor(tableUsersLdap.getDefaultEditor(Boolean.class));
			tc.setCellRenderer(tableUsersLdap.getDefaultRenderer(Boolean.class));
			tc.setHeaderRenderer(new CheckBoxHeader(new CheckBoxListener(tableUsersLdap)));
			resizeColumnsByName(tableUsersLdap);
		} else {
			JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSR_ERROR_IMPORT_LDAP_NEED_TEST"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Called after a successful connection test: fills the managers and the attribute lists,
	 * enables them and unlocks refreshLdapImport. Adding the first manager selects it, which runs
	 * the manager listener and loads that manager's statuses.
	 */
	public void setFieldLdapImport() {
		ldapUserManager.removeAllItems();
		for (KeyValue manager : UtilImportLdap.getManagers()) {
			ldapUserManager.addItem(manager);
		}
		ldapUserManager.setEnabled(true);
		
		ldapImportLoginField.removeAllItems();
		ldapImportNameField.removeAllItems();
		// Both combos receive the same attribute list.
		for (String field : UtilImportLdap.getFieldLdap()) {
			ldapImportLoginField.addItem(field);
			ldapImportNameField.addItem(field);
		}
		ldapImportLoginField.setEnabled(true);
		ldapImportNameField.setEnabled(true);			
		testImportLdap = true;
	}

	/**
	 * true enables and false disables the import button, the preview table and the four import
	 * combos together.
	 */
	public void refreshProgressBarImport(boolean process) {
		importLDAP.setEnabled(process);
		ldapUserManager.setEnabled(process);
		tableUsersLdap.setEnabled(process);
		ldapUserPrstatus.setEnabled(process);
		ldapImportLoginField.setEnabled(process);
		ldapImportNameField.setEnabled(process);
	}

    /**
     * Submission tab. useSubmitByEmail's item listener switches every store control, so it also
     * reacts to setSelected from updateFields; forwardAddress is enabled only when forwarding is
     * chosen.
     */
    private JPanel createEmailSubmissionTabPanel() {
        JPanel emailSubmissionTab = new JPanel();
        emailSubmissionTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        emailSubmissionTab.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));

        useSubmitByEmail = new JCheckBox();
        useSubmitByEmail.setForeground(Color.black);
        useSubmitByEmail.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (useSubmitByEmail.isSelected()) {
                    storeHost.setEnabled(true);
                    storePort.setEnabled(true);
                    storeProtocol2.setEnabled(true);
                    storeLogin.setEnabled(true);
                    storePassword.setEnabled(true);
                    deleteEmails.setEnabled(true);
                    forwardEmails.setEnabled(true);
                    if (forwardEmails.isSelected()) {
                        forwardAddress.setEnabled(true);
                    }
                    testStore.setEnabled(true);
                    apopAuthorization.setEnabled(true);
                    intervalImportEmail.setEnabled(true);
                } else {
                    storeHost.setEnabled(false);
                    storePort.setEnabled(false);
                    storeProtocol2.setEnabled(false);
                    storeLogin.setEnabled(false);
                    storePassword.setEnabled(false);
                    deleteEmails.setEnabled(false);
                    forwardEmails.setEnabled(false);
                    forwardAddress.setEnabled(false);
                    testStore.setEnabled(false);
                    apopAuthorization.setEnabled(false);
                    intervalImportEmail.setEnabled(false);
                }
            }
        });
        useSubmitByEmail.addItemListener(new UseSubmitByEmailCheckboxListener());
        emailSubmissionTab.add(useSubmitByEmail, new Rectangle(0, 0, 2, 1));

        storeHostLabel = new JLabel();
        emailSubmissionTab.add(storeHostLabel, new Rectangle(0, 1, 1, 1));

        storeHost.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.store.host"));
        emailSubmissionTab.add(storeHost, new Rectangle(1, 1, 3, 1));

        storePortLabel = new JLabel();
        emailSubmissionTab.add(storePortLabel, new Rectangle(0, 2, 1, 1));

        storePort.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.store.port"));
        emailSubmissionTab.add(storePort, new Rectangle(1, 2, 3, 1));

        storeProtocolLabel = new JLabel();
        emailSubmissionTab.add(storeProtocolLabel, new Rectangle(0, 3, 1, 1));

        // Stores the chosen protocol on every selection, including the one updateFields makes.
        storeProtocol2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TSProperties.getInstance().setMailProperty("mail.store.protocol", storeProtocol2.getSelectedItem().toString());
            }
        });
        emailSubmissionTab.add(storeProtocol2, new Rectangle(1, 3, 3, 1));

        storeLoginLabel = new JLabel();
        emailSubmissionTab.add(storeLoginLabel, new Rectangle(0, 4, 1, 1));

        storeLogin = new JTextField(10);
        storeLogin.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.store.user"));
        emailSubmissionTab.add(storeLogin, new Rectangle(1, 4, 3, 1));

        storePasswordLabel = new JLabel();
        emailSubmissionTab.add(storePasswordLabel, new Rectangle(0, 5, 1, 1));

        storePassword = new JPasswordField(10);
        storePassword.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.store.password"));
        emailSubmissionTab.add(storePassword, new Rectangle(1, 5, 3, 1));

        //interval
        intervalImportEmailLabel = new JLabel();
        emailSubmissionTab.add(intervalImportEmailLabel, new Rectangle(0, 6, 1, 1));

        intervalImportEmail = new JTextField(10);
        intervalImportEmail.getDocument().addDocumentListener(new MailPropertiesDocumentListener("vallalio.mailimport.interval"));
        emailSubmissionTab.add(intervalImportEmail, new Rectangle(1, 6, 3, 1));

        apopAuthorization = new JCheckBox();
        apopAuthorization.setForeground(Color.black);
        apopAuthorization.addItemListener(new UseApopAuthorizationListener());
        emailSubmissionTab.add(apopAuthorization, new Rectangle(0, 7, 2, 1));

        // The pair is exclusive through the group. Each button has one listener that stores the
        // choice and one that switches the forward address field.
        ButtonGroup mailbg = new ButtonGroup();
        deleteEmails = new JRadioButton("", true);
        forwardEmails = new JRadioButton("", false);
        mailbg.add(deleteEmails);
        mailbg.add(forwardEmails);
        deleteEmails.addActionListener(new DeleteEmailsRadiobuttonListener());
        deleteEmails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (deleteEmails.isSelected()) {
                    forwardAddress.setEnabled(false);
                } else {
                    forwardAddress.setEnabled(true);
                }
            }
        });
        forwardEmails.addActionListener(new ForwardEmailsRadiobuttonListener());
        forwardEmails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (forwardEmails.isSelected()) {
                    forwardAddress.setEnabled(true);
                } else {
                    forwardAddress.setEnabled(false);
                }
            }
        });
        emailSubmissionTab.add(deleteEmails, new Rectangle(0, 8, 2, 1));
        emailSubmissionTab.add(forwardEmails, new Rectangle(0, 9, 2, 1));

        forwardAddressLabel = new JLabel();
        emailSubmissionTab.add(forwardAddressLabel, new Rectangle(2, 9, 1, 1));

        forwardAddress = new JTextField(15);
        forwardAddress.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.store.fwdaddress"));
        emailSubmissionTab.add(forwardAddress, new Rectangle(3, 9, 1, 1));

        testStore = new JButton();
        testStore.setIcon(getIcon("testconnect16x16.gif"));
        testStore.addActionListener(new TestStoreListener(this));

        emailSubmissionTab.add(testStore, new Rectangle(3, 10, 1, 1));

        return emailSubmissionTab;
    }

    /**
     * Notification tab. Clearing its checkbox also clears and disables the submission checkbox,
     * whose own item listener then disables the store controls, so turning notification off turns
     * submission off too.
     */
    private JPanel createEmailNotificationTabPanel() {
        JPanel emailNotificationTab = new JPanel();
        emailNotificationTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        emailNotificationTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

        useEmailNotificationCheckbox = new JCheckBox();
        useEmailNotificationCheckbox.setForeground(Color.black);
        useEmailNotificationCheckbox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (useEmailNotificationCheckbox.isSelected()) {
                    smtpHost.setEnabled(true);
                    smtpPort.setEnabled(true);
                    mailFrom.setEnabled(true);
                    transportProtocol2.setEnabled(true);
                    smtpLogin.setEnabled(true);
                    smtpPassword.setEnabled(true);
                    testSmtp.setEnabled(true);
                    useSubmitByEmail.setEnabled(true);
                    useSmtpSslCheckbox.setEnabled(true);
                } else {
                    smtpHost.setEnabled(false);
                    smtpPort.setEnabled(false);
                    mailFrom.setEnabled(false);
                    transportProtocol2.setEnabled(false);
                    smtpLogin.setEnabled(false);
                    smtpPassword.setEnabled(false);
                    testSmtp.setEnabled(false);
                    useSubmitByEmail.setSelected(false);
                    useSubmitByEmail.setEnabled(false);
                    useSmtpSslCheckbox.setEnabled(false);
                }
            }
        });
        useEmailNotificationCheckbox.addItemListener(new UseEmailNotificationCheckboxListener());
        emailNotificationTab.add(useEmailNotificationCheckbox, new Rectangle(0, 0, 2, 1));

        smtpHostLabel = new JLabel();
        emailNotificationTab.add(smtpHostLabel, new Rectangle(0, 1, 1, 1));

        smtpHost = new JTextField(10);
        smtpHost.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.smtp.host"));
        emailNotificationTab.add(smtpHost, new Rectangle(1, 1, 2, 1));

        smtpPortLabel = new JLabel();
        emailNotificationTab.add(smtpPortLabel, new Rectangle(0, 2, 1, 1));

        smtpPort.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.smtp.port"));
        emailNotificationTab.add(smtpPort, new Rectangle(1, 2, 2, 1));

        mailFromLabel = new JLabel();
        emailNotificationTab.add(mailFromLabel, new Rectangle(0, 3, 1, 1));

        mailFrom.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.from"));
        emailNotificationTab.add(mailFrom, new Rectangle(1, 3, 2, 1));

        smtpProtocolLabel = new JLabel();
        emailNotificationTab.add(smtpProtocolLabel, new Rectangle(0, 4, 1, 1));

        // Stores the transport on every selection, including the one updateFields makes.
        transportProtocol2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                TSProperties.getInstance().setMailProperty("mail.transport.protocol", transportProtocol2.getSelectedItem().toString());
            }
        });
        emailNotificationTab.add(transportProtocol2, new Rectangle(1, 4, 2, 1));

        smtpLoginLabel = new JLabel();
        emailNotificationTab.add(smtpLoginLabel, new Rectangle(0, 5, 1, 1));

        smtpLogin.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.smtp.user"));
        emailNotificationTab.add(smtpLogin, new Rectangle(1, 5, 2, 1));

        smtpPasswordLabel = new JLabel();
        emailNotificationTab.add(smtpPasswordLabel, new Rectangle(0, 6, 1, 1));

        smtpPassword = new JPasswordField(10);
        smtpPassword.getDocument().addDocumentListener(new MailPropertiesDocumentListener("mail.smtp.password"));
        emailNotificationTab.add(smtpPassword, new Rectangle(1, 6, 2, 1));

        useSmtpSslCheckbox = new JCheckBox();
        useSmtpSslCheckbox.setForeground(Color.black);
        useSmtpSslCheckbox.addItemListener(new UseSmtpSslCheckboxListener());
        emailNotificationTab.add(useSmtpSslCheckbox, new Rectangle(0, 7, 2, 1));

        testSmtp = new JButton();
        testSmtp.setIcon(getIcon("testconnect16x16.gif"));
        testSmtp.addActionListener(new TestSmtpListener(this));

        emailNotificationTab.add(testSmtp, new Rectangle(2, 8, 1, 1));

        return emailNotificationTab;
    }

    /**
     * Builds the import settings tab. Each text field and checkbox is paired with one
     * vallalio.import.jira.* key, and that literal string is the only link between a control
     * and its key.
     */
    private JPanel createJiraImporterTabPanel() {
        JPanel jiraImporterTab = new JPanel();
        jiraImporterTab.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

        jiraImporterTab.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));


        //TS_INPUT_XML_FILE
        jiraImporterTab.add(TS_INPUT_XML_FILE_LABEL, new Rectangle(0, 0, 1, 1));
        TS_INPUT_XML_FILE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.TS_INPUT_XML_FILE"));
        jiraImporterTab.add(TS_INPUT_XML_FILE_VALUE, new Rectangle(1, 0, 3, 1));

        //JIRA_INPUT_XML_FILE
        jiraImporterTab.add(JIRA_INPUT_XML_FILE_LABEL, new Rectangle(0, 1, 1, 1));
        JIRA_INPUT_XML_FILE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.JIRA_INPUT_XML_FILE"));
        jiraImporterTab.add(JIRA_INPUT_XML_FILE_VALUE, new Rectangle(1, 1, 3, 1));

     //OUTPUT_XML_FILE
        jiraImporterTab.add(OUTPUT_XML_FILE_LABEL, new Rectangle(0, 2, 1, 1));
        OUPUT_XML_FILE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.OUTPUT_XML_FILE"));
        jiraImporterTab.add(OUPUT_XML_FILE_VALUE, new Rectangle(1, 2, 3, 1));

     //DEFAULT_USER_PRSTATUS_NAME
        jiraImporterTab.add(DEFAULT_USER_PRSTATUS_NAME_LABEL, new Rectangle(0, 3, 1, 1));
        DEFAULT_USER_PRSTATUS_NAME_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_USER_PRSTATUS_NAME"));
        jiraImporterTab.add(DEFAULT_USER_PRSTATUS_NAME_VALUE, new Rectangle(1, 3, 1, 1));

     //DEFAULT_USER_MANAGER_LOGIN
        jiraImporterTab.add(DEFAULT_USER_MANAGER_LOGIN_LABEL, new Rectangle(2, 3, 1, 1));
        DEFAULT_USER_MANAGER_LOGIN_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_USER_MANAGER_LOGIN"));
        jiraImporterTab.add(DEFAULT_USER_MANAGER_LOGIN_VALUE, new Rectangle(3, 3, 1, 1));

     //DEFAULT_USER_PASSWORD

        jiraImporterTab.add(DEFAULT_USER_PASSWORD_LABEL, new Rectangle(0, 4, 1, 1));
        DEFAULT_USER_PASSWORD_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_USER_PASSWORD"));
        jiraImporterTab.add(DEFAULT_USER_PASSWORD_VALUE, new Rectangle(1, 4, 1, 1));

     //DEFAULT_USER_LOCALE
        jiraImporterTab.add(DEFAULT_USER_LOCALE_LABEL, new Rectangle(2, 4, 1, 1));
        DEFAULT_USER_LOCALE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_USER_LOCALE"));
        jiraImporterTab.add(DEFAULT_USER_LOCALE_VALUE, new Rectangle(3, 4, 1, 1));

     //DEFAULT_USER_TIMEZONE
        jiraImporterTab.add(DEFAULT_USER_TIMEZONE_LABEL, new Rectangle(0, 5, 1, 1));
        DEFAULT_USER_TIMEZONE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_USER_TIMEZONE"));
        jiraImporterTab.add(DEFAULT_USER_TIMEZONE_VALUE, new Rectangle(1, 5, 1, 1));



     //IMPORT_MESSAGES
        IMPORT_MESSAGES_CHECKBOX = new JCheckBox();
        IMPORT_MESSAGES_CHECKBOX.setForeground(Color.black);
        IMPORT_MESSAGES_CHECKBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (IMPORT_MESSAGES_CHECKBOX.isSelected()) {
                    DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(true);
                } else {
                    DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(false);
                }
             }
        });
        // Both listeners are item listeners, so they also run when updateFields changes the
        // selection.
        IMPORT_MESSAGES_CHECKBOX.addItemListener(new ImportCheckboxListener("vallalio.import.jira.IMPORT_MESSAGES"));
        jiraImporterTab.add(IMPORT_MESSAGES_CHECKBOX, new Rectangle(0, 6, 1, 1));



          //DEFAULT_COMMENT_MSTATUS_NAME

        jiraImporterTab.add(DEFAULT_COMMENT_MSTATUS_NAME_LABEL, new Rectangle(2, 6, 1, 1));
        DEFAULT_COMMENT_MSTATUS_NAME_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_COMMENT_MSTATUS_NAME"));
        jiraImporterTab.add(DEFAULT_COMMENT_MSTATUS_NAME_VALUE, new Rectangle(3, 6, 1, 1));

          //IMPORT_CUSTOM_FIELDS
        IMPORT_CUSTOM_FIELDS_CHECKBOX = new JCheckBox();
        IMPORT_CUSTOM_FIELDS_CHECKBOX.setForeground(Color.black);
        IMPORT_CUSTOM_FIELDS_CHECKBOX.addItemListener(new ImportCheckboxListener("vallalio.import.jira.IMPORT_CUSTOM_FIELDS"));
        jiraImporterTab.add(IMPORT_CUSTOM_FIELDS_CHECKBOX, new Rectangle(0, 7, 2, 1));




         //IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX = new JCheckBox();
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.setForeground(Color.black);
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.isSelected()) {
                    DEFAULT_COMPONENT_FIELD_NAME_VALUE.setEnabled(true);
                    DEFAULT_VERSION_REPEAT_NAME_VALUE.setEnabled(true);
                    DEFAULT_VERSION_FIX_NAME_VALUE.setEnabled(true);
                } else {
                    DEFAULT_COMPONENT_FIELD_NAME_VALUE.setEnabled(false);
                    DEFAULT_VERSION_REPEAT_NAME_VALUE.setEnabled(false);
                    DEFAULT_VERSION_FIX_NAME_VALUE.setEnabled(false);
                }
             }
        });
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.addItemListener(new ImportCheckboxListener("vallalio.import.jira.IMPORT_COMPONENTS_AND_VERSIONS"));
        jiraImporterTab.add(IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX, new Rectangle(0, 8, 2, 1));

        //DEFAULT_COMPONENT_FIELD_NAME
        jiraImporterTab.add(DEFAULT_COMPONENT_FIELD_NAME_LABEL, new Rectangle(0, 9, 1, 1));
        DEFAULT_COMPONENT_FIELD_NAME_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_COMPONENT_FIELD_NAME"));
        jiraImporterTab.add(DEFAULT_COMPONENT_FIELD_NAME_VALUE, new Rectangle(1, 9, 1, 1));

     //DEFAULT_VERSION_REPEAT_NAME
        jiraImporterTab.add(DEFAULT_VERSION_REPEAT_NAME_LABEL, new Rectangle(2, 9, 1, 1));
        DEFAULT_VERSION_REPEAT_NAME_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_VERSION_REPEAT_NAME"));
        jiraImporterTab.add(DEFAULT_VERSION_REPEAT_NAME_VALUE, new Rectangle(3, 9, 1, 1));

     //DEFAULT_VERSION_FIX_NAME
        jiraImporterTab.add(DEFAULT_VERSION_FIX_NAME_LABEL, new Rectangle(0, 10, 1, 1));
        DEFAULT_VERSION_FIX_NAME_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.DEFAULT_VERSION_FIX_NAME"));
        jiraImporterTab.add(DEFAULT_VERSION_FIX_NAME_VALUE, new Rectangle(1, 10, 1, 1));


    //IMPORT_ATTACHMENTS_CHECKBOX
        IMPORT_ATTACHMENTS_CHECKBOX = new JCheckBox();
        IMPORT_ATTACHMENTS_CHECKBOX.setForeground(Color.black);
        IMPORT_ATTACHMENTS_CHECKBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (IMPORT_ATTACHMENTS_CHECKBOX.isSelected()) {
                    JIRA_ATTACHMENTS_DIR_VALUE.setEnabled(true);
                    TS_ATTACHMENTS_DIR_VALUE.setEnabled(true);


                } else {
                    JIRA_ATTACHMENTS_DIR_VALUE.setEnabled(false);
                    TS_ATTACHMENTS_DIR_VALUE.setEnabled(false);
                }
             }
        });
        IMPORT_ATTACHMENTS_CHECKBOX.addItemListener(new ImportCheckboxListener("vallalio.import.jira.IMPORT_ATTACHMENTS"));
        jiraImporterTab.add(IMPORT_ATTACHMENTS_CHECKBOX, new Rectangle(0, 11, 2, 1));


          //JIRA_ATTACHMENTS_DIR
        jiraImporterTab.add(JIRA_ATTACHMENTS_DIR_LABEL, new Rectangle(0, 12, 1, 1));
        JIRA_ATTACHMENTS_DIR_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.JIRA_ATTACHMENTS_DIR"));
        jiraImporterTab.add(JIRA_ATTACHMENTS_DIR_VALUE, new Rectangle(1, 12, 1, 1));

         //TS_ATTACHMENTS_DIR
        jiraImporterTab.add(TS_ATTACHMENTS_DIR_LABEL, new Rectangle(2, 12, 1, 1));
        TS_ATTACHMENTS_DIR_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.TS_ATTACHMENTS_DIR"));
        jiraImporterTab.add(TS_ATTACHMENTS_DIR_VALUE, new Rectangle(3, 12, 1, 1));


//IMPORT_PROBLEM_TASKS
        IMPORT_PROBLEM_TASKS_CHECKBOX = new JCheckBox();
        IMPORT_PROBLEM_TASKS_CHECKBOX.setForeground(Color.black);
        IMPORT_PROBLEM_TASKS_CHECKBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (IMPORT_PROBLEM_TASKS_CHECKBOX.isSelected()) {
                    PROBLEM_TASK_CATEGORY_VALUE.setEnabled(true);
                } else {
                    PROBLEM_TASK_CATEGORY_VALUE.setEnabled(false);
                }
             }
        });
        IMPORT_PROBLEM_TASKS_CHECKBOX.addItemListener(new ImportCheckboxListener("vallalio.import.jira.IMPORT_PROBLEM_TASKS"));
        jiraImporterTab.add(IMPORT_PROBLEM_TASKS_CHECKBOX, new Rectangle(0, 13, 2, 1));

        //PROBLEM_TASK_CATEGORY
        jiraImporterTab.add(PROBLEM_TASK_CATEGORY_LABEL, new Rectangle(2, 13, 1, 1));
        PROBLEM_TASK_CATEGORY_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.PROBLEM_TASK_CATEGORY"));
        jiraImporterTab.add(PROBLEM_TASK_CATEGORY_VALUE, new Rectangle(3, 13, 1, 1));

        // Start button of the import tab, handled by JiraImportListener with the manager.
        jiraImportStart.setIcon(getIcon("export16x16.gif"));
        jiraImportStart.addActionListener(new JiraImportListener(sman));
        jiraImporterTab.add(jiraImportStart, new Rectangle(3, 14, 1, 1));


        return jiraImporterTab;
    }


    /**
     * NTLM tab; its domain and WINS fields are created here and not in init.
     */
    private JPanel createNTLMAuthenticationTabPanel() {
        JPanel ntlmTab = new JPanel();
        ntlmTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        ntlmTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

        //Use NTLM
        ntlmDomain = new JTextField(18);
        ntlmWins = new JTextField(18);
        useNTLM = new JCheckBox();
        useNTLM.setForeground(Color.black);
        // The enabling listener reacts to item events, so updateFields' setSelected also switches
        // the two fields and the test button.
        useNTLM.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (((JCheckBox) e.getSource()).isSelected()) {
                    ntlmDomain.setEnabled(true);
                    ntlmWins.setEnabled(true);
                    testNTLM.setEnabled(true);
                } else {
                    ntlmDomain.setEnabled(false);
                    ntlmWins.setEnabled(false);
                    testNTLM.setEnabled(false);
                }
            }
        });
        // Kept separate from the enabling listener above. On every change it stores the security
        // property vallalio.useNTLM as "yes" or "no", nothing else.
        useNTLM.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (((JCheckBox) e.getSource()).isSelected())
                    TSProperties.getInstance().setSecurityProperty("vallalio.useNTLM", "yes");
                else TSProperties.getInstance().setSecurityProperty("vallalio.useNTLM", "no");
            }
        });
        ntlmTab.add(useNTLM, new Rectangle(0, 0, 1, 1));

        //NTLM Domain
        ntlmDomainLabel = new JLabel();
        ntlmTab.add(ntlmDomainLabel, new Rectangle(0, 1, 1, 1));
        // The domain and WINS fields use the same document listener class as the LDAP fields, with
        // jcifs.* keys, and updateFields reads both keys back through getSecurityProperty.
        ntlmDomain.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("jcifs.smb.client.domain"));
        ntlmTab.add(ntlmDomain, new Rectangle(1, 1, 2, 1));

        ntlmWinsLabel = new JLabel();
        ntlmTab.add(ntlmWinsLabel, new Rectangle(0, 2, 1, 1));
        ntlmWins.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("jcifs.netbios.wins"));
        ntlmTab.add(ntlmWins, new Rectangle(1, 2, 2, 1));

        testNTLM = new JButton();
        testNTLM.setIcon(getIcon("testconnect16x16.gif"));
        testNTLM.addActionListener(new TestNTLMListener(this));
        ntlmTab.add(testNTLM, new Rectangle(2, 3, 1, 1));

        return ntlmTab;
    }

   /**
    * Login and logout URL fields plus a test button, enabled together with useJOSSO through an
    * action listener; UseJOSSOCheckboxListener is registered beside it.
    */
   private JPanel createJOSSOTabPanel()
   {
      JPanel jossoTab = new JPanel();
      jossoTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      jossoTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

      useJOSSO = new JCheckBox();
      useJOSSO.setForeground(Color.black);

      jossoLoginLabel = new JLabel();
      jossoLogoutLabel = new JLabel();

      jossoLoginText = new JTextField();
      jossoLoginText.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.josso.login.url"));
      jossoLogoutText = new JTextField();
      jossoLogoutText.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.josso.logout.url"));

      jossoTab.add(jossoLoginLabel, new Rectangle(0, 1, 1, 1));
      jossoTab.add(jossoLoginText, new Rectangle(1, 1, 2, 1));
      jossoTab.add(jossoLogoutLabel, new Rectangle(0, 2, 1, 1));
      jossoTab.add(jossoLogoutText, new Rectangle(1, 2, 2, 1));

      jossoCheckButton = new JButton();
      jossoCheckButton.setIcon(SGUI.getIcon("testconnect16x16.gif"));
      jossoCheckButton.addActionListener(new TestJOSSOListener(this));
      jossoTab.add(jossoCheckButton, new Rectangle(2, 4, 1, 1));

      useJOSSO.addActionListener(
              new ActionListener()
              {
                 public void actionPerformed(ActionEvent e)
                 {
                    if (useJOSSO.isSelected())
                    {
                       jossoLoginLabel.setEnabled(true);
                       jossoLogoutLabel.setEnabled(true);

                       jossoLoginText.setEnabled(true);
                       jossoLogoutText.setEnabled(true);

                       jossoCheckButton.setEnabled(true);
                    }
                    else
                    {
                       jossoLoginLabel.setEnabled(false);
                       jossoLogoutLabel.setEnabled(false);

                       jossoLoginText.setEnabled(false);
                       jossoLogoutText.setEnabled(false);

                       jossoCheckButton.setEnabled(false);
                    }
                 }
              }
      );
      useJOSSO.addActionListener(new UseJOSSOCheckboxListener());
      jossoTab.add(useJOSSO, new Rectangle(0, 0, 1, 1));

      return jossoTab;
   }

   /**
    * useGoogleCalendar is created again here, replacing the instance from init. The default
    * calendar combo from init starts empty and is handed to GoogleCalendarConnetListener together
    * with the test button.
    */
   private JPanel createGoogleCalendarPanel()
   {
      JPanel googleCalendarTab = new JPanel();
      googleCalendarTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      googleCalendarTab.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));

      useGoogleCalendar = new JCheckBox();
      useGoogleCalendar.setForeground(Color.black);
      useGoogleCalendar.addActionListener(new UseGCCheckboxListener());
      googleCalendarTab.add(useGoogleCalendar, new Rectangle(0, 0, 3, 1));

      emailGoogleCalendarLabel = new JLabel();
      googleCalendarTab.add(emailGoogleCalendarLabel, new Rectangle(0, 2, 1, 1));

      emailGoogleCalendar.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.google.calendar.email"));
      googleCalendarTab.add(emailGoogleCalendar, new Rectangle(1, 2, 3, 1));

      passwordGoogleCalendarLabel = new JLabel();
      googleCalendarTab.add(passwordGoogleCalendarLabel, new Rectangle(0, 3, 1, 1));

      passwordGoogleCalendar.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.google.calendar.password"));
      googleCalendarTab.add(passwordGoogleCalendar, new Rectangle(1, 3, 3, 1));

      defaultNameGoogleCalendarLabel = new JLabel();
      googleCalendarTab.add(defaultNameGoogleCalendarLabel, new Rectangle(0, 4, 1, 1));

      // Stores the selected entry's text under vallalio.google.calendar.default.name.
      defaultNameGoogleCalendar.addActionListener(
            new ActionListener() {
              public void actionPerformed(ActionEvent evt) {
                TSProperties.getInstance().setSecurityProperty("vallalio.google.calendar.default.name",defaultNameGoogleCalendar.getSelectedItem().toString());
              }
            }
      );
      googleCalendarTab.add(defaultNameGoogleCalendar, new Rectangle(1, 4, 3, 1));

      testGoogleCalendarConnet = new JButton();
      testGoogleCalendarConnet.setIcon(SGUI.getIcon("testconnect16x16.gif"));
      testGoogleCalendarConnet.addActionListener(new GoogleCalendarConnetListener(sman, defaultNameGoogleCalendar));
      googleCalendarTab.add(testGoogleCalendarConnet, new Rectangle(2, 6, 2, 1));

      return googleCalendarTab;
   }

   /**
    * One URL field and a test button, switched by useCrowd's action listener, with
    * UseCrowdCheckboxListener registered after it.
    */
   private JPanel createCROWDTabPanel()
   {
      JPanel crowdTab = new JPanel();
      crowdTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      crowdTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

      useCrowd = new JCheckBox();
      useCrowd.setForeground(Color.black);

      crowdLabel = new JLabel();
      crowdText = new JTextField();
      crowdText.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.crowd.openid.url"));


      crowdTab.add(crowdLabel, new Rectangle(0, 1, 1, 1));
      crowdTab.add(crowdText, new Rectangle(1, 1, 2, 1));

      crowdCheckButton = new JButton();
      crowdCheckButton.setIcon(SGUI.getIcon("testconnect16x16.gif"));
      crowdCheckButton.addActionListener(new TestCrowdListener(this));
      crowdTab.add(crowdCheckButton, new Rectangle(2, 3, 1, 1));

      useCrowd.addActionListener(
              new ActionListener()
              {
                 public void actionPerformed(java.awt.event.ActionEvent e)
                 {
                    if (useCrowd.isSelected())
                    {
                       crowdLabel.setEnabled(true);
                       crowdText.setEnabled(true);
                       crowdCheckButton.setEnabled(true);
                    }
                    else
                    {
                       crowdLabel.setEnabled(false);
                       crowdText.setEnabled(false);
                       crowdCheckButton.setEnabled(false);
                    }
                 }
              }
      );

      useCrowd.addActionListener(new UseCrowdCheckboxListener());
      crowdTab.add(useCrowd, new Rectangle(0, 0, 2, 1));
      return crowdTab;

   }

   /**
    * Builds the password policy tab. Text fields store their raw text under
    * vallalio.security.password.* keys, and checkboxes store "yes" or "no".
    */
   private JPanel createGeneralSecurityTabPanel()
   {
      JPanel securityPanel = new JPanel();
      securityPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      securityPanel.setLayout(new BorderLayout());
      JPanel generalSecurity = new JPanel();
      generalSecurity.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));
      generalSecurity.setBorder(BorderFactory.createEmptyBorder(8, 0, 0, 0));
      securityPanel.add(generalSecurity, "Center");

      minimumPasswordLength = new JTextField(10);
      passLengthLabel = new JLabel();
      passLengthLabel.setLabelFor(minimumPasswordLength);
      generalSecurity.add(passLengthLabel, new Rectangle(0, 0, 3, 1));
      // The bounds given to IntegerVerifier are -1 and 127 here, -1 and 1000 for the maximum age,
      // and -1 and 9 for the history. The document listeners store the raw text on every edit,
      // before any verifier runs, because a verifier acts only when focus leaves.
      minimumPasswordLength.setInputVerifier(new IntegerVerifier(-1, 127));
      minimumPasswordLength.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
         public void changedUpdate(DocumentEvent e) {  stateChanged(); }

         public void insertUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void stateChanged()
            {
            String text = minimumPasswordLength.getText();
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.min",text);
            }
         });

      generalSecurity.add(minimumPasswordLength, new Rectangle(2, 0, 1,1));

      changeFreq = new JTextField(10);
      ageLabel = new JLabel();
      ageLabel.setLabelFor(changeFreq);
      changeFreq.setInputVerifier(new IntegerVerifier(-1, 1000));
      generalSecurity.add(ageLabel, new Rectangle(0, 1, 3, 1));
      changeFreq.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
         public void changedUpdate(DocumentEvent e) {  stateChanged(); }

         public void insertUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void stateChanged()
            {
            String text = changeFreq.getText();
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.maxage",text);
            }
         });

      generalSecurity.add(changeFreq, new Rectangle(2, 1, 1, 1));

      complexReq = new JCheckBox();
      complexReq.setForeground(Color.black);

      // The three policy checkboxes store "yes" or "no" through item listeners, so updateFields'
      // setSelected also writes when the state flips.
      complexReq.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent e) {
         if (((JCheckBox)e.getSource()).isSelected()) {
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.complex","yes");
         } else {
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.complex","no");
         }
         }
         });
      generalSecurity.add(complexReq, new Rectangle(0, 2, 3, 1));

      rememberPasswords = new JTextField(10);

      historyLabel = new JLabel();
      historyLabel.setLabelFor(rememberPasswords);

      rememberPasswords.setInputVerifier(new IntegerVerifier(-1, 9));
      generalSecurity.add(historyLabel, new Rectangle(0, 3, 3, 1));
      rememberPasswords.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
         public void changedUpdate(DocumentEvent e) {  stateChanged(); }

         public void insertUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void removeUpdate(DocumentEvent e) {
                 stateChanged();
            }

            public void stateChanged()
            {
            String text = rememberPasswords.getText();
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.history",text);
            }
         });
      generalSecurity.add(rememberPasswords, new Rectangle(2, 3, 1, 1));

      changePasswordFirst = new JCheckBox();
      changePasswordFirst.setForeground(Color.black);

      changePasswordFirst.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent e) {
         if (((JCheckBox)e.getSource()).isSelected()) {
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.changefirst","yes");
         } else {
            TSProperties.getInstance().setSecurityProperty("vallalio.security.password.changefirst", "no");
         }

         }
         });
      generalSecurity.add(changePasswordFirst, new Rectangle(0, 5, 3, 1));


      caseInsencitiveLogin = new JCheckBox();
      caseInsencitiveLogin.setForeground(Color.black);

      caseInsencitiveLogin.addItemListener(new ItemListener(){
         public void itemStateChanged(ItemEvent e) {
            if (((JCheckBox)e.getSource()).isSelected()) {
               TSProperties.getInstance().setSecurityProperty("vallalio.security.password.case","yes");
            } else {
               TSProperties.getInstance().setSecurityProperty("vallalio.security.password.case", "no");
            }
         }
      });
      generalSecurity.add(caseInsencitiveLogin, new Rectangle(0, 6, 3, 1));

      // Stored as "yes" or "no" under vallalio.loginAsAnotherUser, only on user clicks, since
      // action listeners do not fire on setSelected.
      logonAsAnotherUser = new JCheckBox();
      logonAsAnotherUser.setForeground(Color.black);
      logonAsAnotherUser.addActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
               if (logonAsAnotherUser.isSelected()) {
                  TSProperties.getInstance().setSecurityProperty("vallalio.loginAsAnotherUser", "yes");                     
               } else {
                  TSProperties.getInstance().setSecurityProperty("vallalio.loginAsAnotherUser", "no");
               }
            }
         }
      );

      generalSecurity.add(logonAsAnotherUser, new Rectangle(0, 7, 3, 1));

      newPasswordRootLabel = new JLabel();

      generalSecurity.add(newPasswordRootLabel, new Rectangle(0, 8, 2, 1));

      // ResetRootPasswordListener receives the manager, not this window.
      resetRootPassword = new JButton();
      resetRootPassword.addActionListener(new ResetRootPasswordListener(sman));

      generalSecurity.add(resetRootPassword, new Rectangle(3, 8, 1, 1));

      return securityPanel;
   }

   /**
    * Database tab. Changing the DBMS or driver also calls refreshDatabaseButtons(true), which
    * disables all database action buttons until refreshDatabaseButtons(false) runs.
    */
   private JPanel createDatabaseConnectivityTabPanel()
   {
      JPanel databaseConnectivityTab = new JPanel();
      databaseConnectivityTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      databaseConnectivityTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

      dbSelectLabel = new JLabel();
      databaseConnectivityTab.add(dbSelectLabel, new Rectangle(0, 0, 1, 1));

      // Stored in the field so that updateFields can detach exactly this listener.
      dbmsListener = new SelectDBMSActionListener();
      selectDBMSCombobox.addActionListener(dbmsListener);

      selectDBMSCombobox.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               refreshDatabaseButtons(true);
            }
         }
      );
      databaseConnectivityTab.add(selectDBMSCombobox, new Rectangle(1, 0, 1, 1));

      dbDriverLabel = new JLabel();
      databaseConnectivityTab.add(dbDriverLabel, new Rectangle(0, 1, 1, 1));

      // Editable so a driver class not in the list can be typed, and DriverActionListener stores
      // it.
      jdbcDriver.setEditable(true);
      driverListener = new DriverActionListener();
      jdbcDriver.addActionListener(driverListener);
      jdbcDriver.addActionListener(
         new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               refreshDatabaseButtons(true);
            }
         }
      );

      databaseConnectivityTab.add(jdbcDriver, new Rectangle(1, 1, 1, 1));

      termUrlLabel = new JLabel();
      databaseConnectivityTab.add(termUrlLabel, new Rectangle(0, 2, 1, 1));

      // DatabasePropertiesDocumentListener receives this window as well as its
      // hibernate.connection.* key.
      databaseUrl.getDocument().addDocumentListener(new DatabasePropertiesDocumentListener(this, "hibernate.connection.url"));
      databaseConnectivityTab.add(databaseUrl, new Rectangle(1, 2, 2, 1));

      termLoginLabel = new JLabel();
      databaseConnectivityTab.add(termLoginLabel, new Rectangle(0, 3, 1, 1));

      databaseLogin.getDocument().addDocumentListener(new DatabasePropertiesDocumentListener(this, "hibernate.connection.username"));
      databaseConnectivityTab.add(databaseLogin, new Rectangle(1, 3, 2, 1));

      termPasswordLabel = new JLabel();
      databaseConnectivityTab.add(termPasswordLabel, new Rectangle(0, 4, 1, 1));
      databasePassword = new JPasswordField(10);
      databasePassword.getDocument().addDocumentListener(new DatabasePropertiesDocumentListener(this, "hibernate.connection.password"));
      databaseConnectivityTab.add(databasePassword, new Rectangle(1, 4, 2, 1));

      testConnection = new JButton();
      testConnection.addActionListener(new TestConnectionListener(this));
      testConnection.setIcon(SGUI.getIcon("testconnect16x16.gif"));
      databaseConnectivityTab.add(testConnection, new Rectangle(2, 5, 1, 1));

      profileConnection = new JButton("Have Fun");
      profileConnection.addActionListener(new ProfileConnectionListener(this));
      profileConnection.setIcon(SGUI.getIcon("testconnect16x16.gif"));


      createDatabase = new JButton();

      createDatabase.setIcon(SGUI.getIcon("createdatabase16x16.gif"));
      createDatabase.addActionListener(new CreateDBListener(sman));
      // Create and upgrade share CreateDBListener, and refreshDatabaseButtons decides which of the
      // two is enabled.
      databaseConnectivityTab.add(createDatabase, new Rectangle(0, 15, 1, 1));

      upgradeDatabase = new JButton();
      upgradeDatabase.setIcon(SGUI.getIcon("upgradedatabase16x16.gif"));
      upgradeDatabase.addActionListener(new CreateDBListener(sman));
      databaseConnectivityTab.add(upgradeDatabase, new Rectangle(1, 15, 1, 1));

      exportDataButton = new JButton();
      exportDataButton.setIcon(SGUI.getIcon("export16x16.gif"));
      exportDataButton.addActionListener(new ExportDataListener(sman));
      databaseConnectivityTab.add(exportDataButton, new Rectangle(2, 15, 1, 1));

      exportConfiguration = new JButton();
      exportConfiguration.setIcon(SGUI.getIcon("createdatabase16x16.gif"));
      exportConfiguration.addActionListener(new ExportConfigurationListener(sman));
      databaseConnectivityTab.add(exportConfiguration, new Rectangle(0, 16, 1, 1));

      importConfiguration = new JButton();
      importConfiguration.setIcon(SGUI.getIcon("upgradedatabase16x16.gif"));
      importConfiguration.addActionListener(new ImportConfigurationListener(sman));
      databaseConnectivityTab.add(importConfiguration, new Rectangle(1, 16, 1, 1));
      
      joinDatabase = new JButton();
      joinDatabase.setIcon(SGUI.getIcon("upgradedatabase16x16.gif"));
      joinDatabase.addActionListener(new JoinDatabasesListener(sman));
      databaseConnectivityTab.add(joinDatabase, new Rectangle(2, 16, 1, 1));



      return databaseConnectivityTab;
   }

   /**
    * Applies the chosen DBMS: sets its dialect, fills its login and password, and lists its
    * drivers in sorted order. All driver listeners, including the refresh one, are detached while
    * the list is refilled, so the refill itself writes nothing.
    */
   class SelectDBMSActionListener implements ActionListener
   {
      public void actionPerformed(ActionEvent evt)
      {
         DBMSItem dbmsName = (DBMSItem)selectDBMSCombobox.getSelectedItem();

         // detach driver listeners while the driver list is refilled
         ActionListener old[] = jdbcDriver.getActionListeners();
         for(int j=0;j<old.length;j++)
         {
            jdbcDriver.removeActionListener(old[j]);
         }

         jdbcDriver.removeAllItems();
         for(DBMSItem item : ServerManager.DBMS)
         {
            if (dbmsName.getName().equals(item.getName()))
            {
               TSProperties.getInstance().setDatabaseProperty("hibernate.dialect", item.getDialect());
               // Setting the login and password texts runs their document listeners, which store
               // the preset values.
               databaseLogin.setText(item.getLogin());
               databasePassword.setText(item.getPassword());
               for(String driver : new TreeSet<String>(item.getDrivers().keySet()))
               {
                  jdbcDriver.addItem(driver);
               }
            }
         }

         for(int j=0;j<old.length;j++)
         {
            jdbcDriver.addActionListener(old[j]);
         }
         
         // Selecting the first driver after reattaching fires the driver listeners once, so the
         // driver class and URL template of the new DBMS are stored. A DBMS with no drivers leaves
         // the list empty, and this call then throws.
         jdbcDriver.setSelectedIndex(0);
      }
   }

    /**
     * Stores the selected driver class and, when the chosen DBMS has a URL template under that
     * driver name, puts the template in the URL field. A typed driver the DBMS does not know
     * changes only the stored class. The loop stops at the first DBMS with the chosen name.
     */
    class DriverActionListener implements ActionListener {

        public void actionPerformed(ActionEvent evt) {
            // the selection is empty while the driver list is being refilled
            if (jdbcDriver.getSelectedItem() != null) {
                TSProperties.getInstance().setDatabaseProperty("hibernate.connection.driver_class", jdbcDriver.getSelectedItem().toString());
            }
            DBMSItem dbmsiChoose = (DBMSItem) selectDBMSCombobox.getSelectedItem();
            for (Iterator it = ServerManager.DBMS.iterator(); it.hasNext();) {
                DBMSItem dbmsi = (DBMSItem) it.next();
                if (dbmsi.getName().equals(dbmsiChoose.getName())) {
                    if (jdbcDriver.getSelectedItem() != null) {
                        if (dbmsi.getDrivers().get(jdbcDriver.getSelectedItem().toString().trim()) != null) {
                            databaseUrl.setText(dbmsi.getDrivers().get(jdbcDriver.getSelectedItem().toString().trim()).trim());
                        }
                    }
                    break;
                }
            }

        }

    }

    /**
     * Language switch driven by localeUICombo: the combo index picks the language code, which
     * refreshLocaleUICombo applies before all captions are reloaded.
     */
    class UILanguageListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            int ind = localeUICombo.getSelectedIndex();
            currentLocale = availableUILocales.get(ind).toString();

            refreshLocaleUICombo(currentLocale);
            updateUIComponents();
        }
    }

    /**
     * Rewrites all SCM properties from the table. Names are deduplicated and sorted in a TreeSet
     * and joined with a trailing comma, so rows "b", "a", "b" give "a,b,". Each row then writes
     * its ten keys, and with duplicate names the last row wins. Every cell must be non-null, since
     * each is converted with toString.
     */
    class SCMTableModelListener implements TableModelListener {

        public void tableChanged(TableModelEvent evt) {
            String names = "";

            Set ts = new TreeSet();
            for (int j = 0; j < SCMdataModel.getRowCount(); j++) {
                String name = SCMdataModel.getDataVector().elementAt(j).elementAt(0).toString();
                ts.add(name);
            }
            for (Iterator it = ts.iterator(); it.hasNext();) {
                names += it.next() + ",";
            }
            TSProperties.getInstance().setSCMProperty("vallalio.scm.names", names);

            for (int j = 0; j < SCMdataModel.getRowCount(); j++) {
                Vector r = SCMdataModel.getDataVector().elementAt(j);

                String name = r.elementAt(0).toString();
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".tasknum", r.elementAt(1).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".type", r.elementAt(2).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".root", r.elementAt(3).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".module", r.elementAt(4).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".login", r.elementAt(5).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".password", r.elementAt(6).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".encoding", r.elementAt(7).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".initialRevision", r.elementAt(8).toString());
                TSProperties.getInstance().setSCMProperty("vallalio.scm." + name + ".native.client", r.elementAt(9).toString());
            }

        }

    }

    /**
     * Combo entry for a time zone: key is the zone ID, value the display text, and valueSort the
     * text used for ordering, equal to value unless given separately.
     */
    public static class TimeZoneBean {
        private String key;

        private String value;

        private String valueSort;

        public TimeZoneBean(String key, String value) {
            this.key = key;
            this.value = value;
            this.valueSort = value;
        }

        public TimeZoneBean(String key, String value, String valueSort) {
            this.key = key;
            this.value = value;
            this.valueSort = valueSort;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * toString returns the key, so a default renderer shows the zone ID, and equals can
         * compare against any object's text.
         */
        public String toString() {
            return key;
        }

        /**
         * Matches any object whose toString equals the key, including a plain ID string or another
         * bean.
         */
        public boolean equals(Object o) {
            return (this == o) || (o != null && key.equals(o.toString()));
        }

        /**
         * Orders by valueSort, then by valueSort followed by key, and a null valueSort sorts last.
         * "UTC" against "UTC" with keys "A" and "B" compares "UTCA" with "UTCB".
         */
        public int compareTo(Object o) {
            TimeZoneBean tz = (TimeZoneBean) o;

            return compare(key, valueSort, tz.key, tz.valueSort);
        }

        private static int compare(String ida, String namea, String idb, String nameb) {
            if (namea == null) {
                return 1;
            } else if (nameb == null) {
                return -1;
            } else {
                int res = namea.compareTo(nameb);
                if (res == 0) {
                    res = (namea + ida).compareTo(nameb + idb);
                }
                return res;
            }
        }

        /**
         * Finds the first bean in list whose key equals key's text, using a probe bean with an
         * empty value; ArrayList.indexOf calls the probe's equals, which compares keys. Returns
         * null when none matches.
         */
        public static TimeZoneBean findPair(ArrayList list, Object key) {
            int j = list.indexOf(new TimeZoneBean(key.toString(), ""));
            if (j > -1) {
                return (TimeZoneBean) list.get(j);
            } else {
                return null;
            }
        }

    }

    /**
     * Language code last chosen for the interface, or null before createMenuBar has run.
     */
    public String getCurrentLocale() {
        return currentLocale;
    }
}
