package com.vallalio.sman;

import com.vallalio.sman.events.ApplicationServerStartedEvent;
import com.vallalio.sman.events.ApplicationServerStartedEventListener;
import com.vallalio.sman.events.ServerManagerStartedEvent;
import com.vallalio.sman.events.ServerManagerStartedEventListener;
import com.vallalio.sman.events.TSPropertiesStateChangeEvent;
import com.vallalio.sman.events.TSPropertiesStateChangeEventListener;
import com.vallalio.sman.listener.StartListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.CheckAccess;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Main Server Manager window. The widgets are public fields that other classes wire up, and the
 * refresh methods here set which of them are enabled from the database state and whether a server
 * process is running.
 */
public class SGUI extends JFrame {

	class UILanguageListener2 implements ActionListener
	{

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent e)
		{
			// If no menu item is selected, ind ends up equal to the item count and the get below
			// is out of range. Menu items are added in the same order as availableUILocales, so a
			// menu index is also a list index.
			int ind = 0;

			for (ind = 0; ind < languageMenu.getItemCount(); ind++)
			{
				if (languageMenu.getItem(ind).isSelected())
				{
					break;
				}
			}

			currentLocale = availableUILocales.get(ind).toString();
			// The menu is rebuilt before the property is stored, so labels and the selected item
			// already follow the new language.
			refreshLocaleUIMenu(currentLocale);
			updateUIComponents();
			TSProperties.getInstance().setImportProperty("sman.defaultLocale", currentLocale);
			updateLocaleCombo();
			updateLocaleLdapImport();
			timezoneLDAP();

		}

	}

    public JLabel status;

    public JProgressBar startProgress;

    private StartListener startListener;

    private UILanguageListener2 uiLanguageListener;

	/**
	 * @uml.property  name="availableLocales"
	 */
	protected Locale[] availableLocales = Locale.getAvailableLocales();

	/**
	 * @uml.property  name="availableUILocales"
	 */
	private ArrayList availableUILocales = new ArrayList();

	/**
	 * @uml.property  name="ldapImportUser"
	 */
	protected Locale[] ldapImportUser = Locale.getAvailableLocales();

    public static class LocaleBean {
        private String displayName;
        private String locale;

        public LocaleBean(Locale l, Locale localeLang) {
            displayName = l.getDisplayName(localeLang);
            locale = l.toString();
        }
        
        public LocaleBean(Locale l, Locale localeLang, String displayString) {
            if (displayString != null) {
                displayName = displayString + " (" + l.getDisplayName(localeLang) +  ")";
            } else {
                displayName = l.getDisplayName(localeLang);
            }
            locale = l.toString();
        }

        /**
         * This constructor sets no display name, so toString returns null.
         */
        public LocaleBean(String l) {
            locale = l;
        }

        public String getLocale() {
            return locale;
        }

        public String toString() {
            return displayName;
        }

        /**
         * Two beans are equal when their locale strings match. The display name is ignored.
         */
        public boolean equals(Object o) {
            if (o instanceof LocaleBean) {
                return this.locale.equals(((LocaleBean)o).getLocale());
            }
            return false;
        }
    }

    /**
     * Orders locales by their English display name, so the order does not depend on the UI
     * language. For example, "French" sorts before "German" and gives -1. Equal names give 0.
     */
    private static class LocaleSorter implements Comparator<Locale> {

        public int compare(Locale o1, Locale o2) {
            String l1Name = o1.getDisplayName(Locale.ENGLISH);
            String l2Name = o2.getDisplayName(Locale.ENGLISH);

            if (l1Name.equals(l2Name)) return 0;

            // The two-element TreeSet applies natural String order, so the result has the same
            // sign as l1Name.compareTo(l2Name).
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

    public void updateLocaleCombo() {
        // The property value "default" means the JVM default language.
        String loc = TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").equals("default") ?
            Locale.getDefault().getLanguage() :
            TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale");

        Locale localeLang = TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default") ?
            Locale.getDefault() :
            new Locale(TSProperties.getInstance().getImportProperty("sman.defaultLocale"));

        localeCombo.removeAllItems();
        int ind = 0;
        int indDefault = 0;
        // This sorts the shared field in place on every call.
        Arrays.sort(availableLocales, new LocaleSorter());
        // Entry 0 is always the default locale, so every real locale sits one index higher than in
        // availableLocales.
        localeCombo.addItem(new SGUI.LocaleBean(Locale.getDefault(), localeLang, I18n.getString("MSG_DEFAULT_LOCALE")));
        for (int i = 0; i < availableLocales.length; i++) {
            localeCombo.addItem(new SGUI.LocaleBean(availableLocales[i], localeLang));
            // If no locale matches, ind stays 0 and the first real locale, at combo index 1, is
            // selected.
            if (availableLocales[i].toString().equals(loc)) {
                ind = i;
            }
        }
        // Here any value that contains "default" selects entry 0, while the check above needs an
        // exact match.
        if (TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").indexOf("default") != -1) {
            localeCombo.setSelectedIndex(indDefault);
        } else {
            // list start from index 1 instead 0
            localeCombo.setSelectedIndex(ind + 1);
        }
    }

    /**
     * Same layout as updateLocaleCombo, applied to the locale given to users imported from LDAP.
     * Entry 0 is the default, and real locales start at 1.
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
     * The path is relative to the working directory. Null is returned only when no URL can be
     * built; a file that does not exist still gives an icon.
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

    public SGUI(ServerManager sman) {
        this.sman = sman;
        // Components are built by init, so it must run before the access check and before any
        // refresh method.
        init();
        CheckAccess.chekAccess(sman.gui);
    }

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
     * While a process runs (process is true), every database action is disabled. Otherwise the
     * buttons follow the state reported by the database.
     */
    public void refreshDatabaseButtons(boolean process) {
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

                JOptionPane.showMessageDialog(this, I18n.getString("MSG_DATABASE_SERVER_MYSQL5_NOT_SUPPORTED"), I18n.getString("MSG_PRODUCT"), JOptionPane.WARNING_MESSAGE);       
                    
            } 
            if (status.equals(DatabaseState.EMPTY)) {
                // For an empty database, the configuration and join buttons keep whatever state
                // they had before.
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
                        // OLD, PREVIOUS_INVALID and any other state block create, upgrade and
                        // export, but still allow configuration transfer and join.
                        createDatabase.setEnabled(false);
                        upgradeDatabase.setEnabled(false);
                        exportDataButton.setEnabled(false);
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
     * newLocale must have at least two characters. Only its language prefix is used, and it falls
     * back to I18n.DEFAULT when no resource file exists for it.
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
        for (int i = 0; i < localeUICombo.getItemCount(); i++) {
            // The selection is matched on display text, so nothing is selected when no item equals
            // the display language.
            if (localeUICombo.getItemAt(i).toString().equals(loc.getDisplayLanguage())) {
                localeUICombo.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Rebuilds the language menu in the new UI language. An input shorter than two characters is
     * treated as "en".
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

        languageMenu.removeAll();
        // A fresh group and listener are created so that removed items are no longer grouped or
        // handled.
        buttonGroup = new ButtonGroup();
        uiLanguageListener = new UILanguageListener2();
        for (Iterator itr = availableUILocales.iterator(); itr.hasNext();) {
            Locale loc = new Locale(itr.next().toString());
            JRadioButtonMenuItem menuItem;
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
            // lastIndexOf is used because the entry for the JVM default language carries a prefix
            // before the language name.
            if (languageMenu.getItem(i).getText().lastIndexOf(loc.getDisplayLanguage(new Locale(langLocale))) != -1) {
                languageMenu.getItem(i).setSelected(true);
                break;
            }
        }
        // Combo labels are rendered in the UI language, so they are rebuilt after it changes.
        updateLocaleCombo();
        updateLocaleLdapImport();
        timezoneLDAP();
    }


    public void refreshStartButtons() {
        // A null serverProcess means no server is running. Start is then allowed only if the
        // database is not empty.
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

    public void refreshStartAndCreate() {
        DatabaseState status = new Database().isDbInitialized();
        createDatabaseToolBar.setEnabled(status.equals(DatabaseState.EMPTY));
        // Start stays disabled while Stop is enabled, meaning a server is running.
        startButton.setEnabled(!status.equals(DatabaseState.EMPTY) && !stopButton.isEnabled());
    }

    private void initEvents() {
        startListener = new StartListener(sman);
        startListener.addServerManagerStopedEventListener(sman);
        TSProperties.getInstance().addTSPropertiesStateChangeEventListener(new TSPropertiesStateChangeEventListener() {
            public void stateChanged(TSPropertiesStateChangeEvent e) {
                // The null checks cover events that arrive before the widgets are built.
                if (e.isDirty()) {
                    if (saveMenuItem != null) {
                        saveMenuItem.setEnabled(true);
                    }
                } else {
                    // When the properties are clean again, the status is derived from the buttons.
                    // Stop and Open Window both enabled means the server has started. Stop alone
                    // means it is still starting. Neither means it is idle.
                    if (stopButton != null && stopButton.isEnabled()) {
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
                // Database settings, load and save are locked while a server runs.
                lockDatabasePanel(false);
                loadMenuItem.setEnabled(false);
                saveMenuItem.setEnabled(false);
                sman.setStarted(true);
            }
        });
        startListener.addApplicationServerStartedEventListener(new ApplicationServerStartedEventListener() {
            public void afterStart(ApplicationServerStartedEvent e) {
                status.setText(I18n.getString("MSG_STATUS_STARTED"));
                startProgress.setValue(100);
                startProgress.setVisible(false);
                openWindowMenuItem.setEnabled(true);
            }
        });
    }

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
        // A file named "lang_de.properties" yields "de". The text between the first "_" and the
        // first "." is used, so "a_b_c.x" yields "b_c".
        ArrayList<String> result = new ArrayList<String>();
        try {
            File dir = new File("etc/resources/lang/");
            // File.list returns null when the directory is missing. The resulting exception is
            // caught, and an empty list is returned.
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

    public ServerManager sman;
    public JComboBox localeCombo;
    public JComboBox jdbcDriver;
    public JComboBox selectDBMSCombobox;
    public JComboBox localeUICombo;
    public JComboBox ldapImportUserLocale;
    public JTextField databaseUrl;
    public JTextField databaseLogin;
    public JPasswordField databasePassword;
    public JButton testConnection;
    public JButton createDatabase;
    public JButton exportDataButton;
    public JButton upgradeDatabase;
    public JButton exportConfiguration;
    public JButton importConfiguration;
    public JButton joinDatabase;
    public JButton openWindowButton;
    public JButton startButton;
    public JButton stopButton;
    public JButton createDatabaseToolBar;
    public JMenu languageMenu;
    public ButtonGroup buttonGroup;
    public JMenuItem stopMenuItem;
    public JMenuItem startMenuItem;
    public JMenuItem openWindowMenuItem;
    public JMenuItem saveMenuItem;
    public JMenuItem loadMenuItem;
    public JTextArea console;
    public JScrollPane scrolledConsole = new JScrollPane(console, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);



}
