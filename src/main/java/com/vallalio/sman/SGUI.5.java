package com.vallalio.sman;
import com.vallalio.sman.listener.AboutListener;
import com.vallalio.sman.listener.CreateDBListener;
import com.vallalio.sman.listener.OpenWindowListener;
import com.vallalio.sman.listener.ReloadListener;
import com.vallalio.sman.listener.SaveListener;
import com.vallalio.sman.listener.SaveLogListener;
import com.vallalio.sman.listener.StartListener;
import com.vallalio.sman.listener.StopListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.properties.action.LoadProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.plaf.FontUIResource;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

public class SGUI extends JFrame {
	private String currentLocale = null;
	private StartListener startListener;
	public JMenu fileMenu,editMenu,serverMenu,aboutMenu;
	public Action acCopy, acPaste, acSelectAll;
	
	public JLabel status;
	public JProgressBar startProgress;

	private ArrayList availableUILocales = new ArrayList();

	public ServerManager sman;

	public JPanel panel;

	protected Hashtable<Object, Action> actions;

	public JComboBox encodingCombo;
	public JComboBox encodingSCMCombo;
	public JComboBox localeCombo;
	public JComboBox jdbcDriver;
	public JComboBox SCMrootCombo;
	public JComboBox selectDBMSCombobox;
	public JComboBox SCMTypeCombo;
	public JComboBox ldapImportUserLocale;
	public JComboBox ldapImportTimeZone;
	public JComboBox selectLdapParamsComboBox;
	public JComboBox ldapLoginAttrComboBox;
	public JComboBox ldapLoginAttrComboBoxImport;
	public JComboBox selectLdapParamsComboBoxImport;
	public JComboBox ldapUserManager;
	public JComboBox ldapUserPrstatus;
	public JComboBox interfaceSite;
	public JComboBox ldapImportLoginField;
	public JComboBox ldapImportNameField;
	public JComboBox defaultNameGoogleCalendar;
	public JTextField hostName;
	public JTextField uploadDirectory;
	public JTextField indexDirectory;
	public JTextField bugsEmail;
	public JTextField serverPort;
	public JTextField serverSSLPort;
	public JTextField maxUploadSize;
	public JTextField emailGoogleCalendar;
	public JTextField databaseUrl;
	public JTextField databaseLogin;
	public JTextField smtpPort;
	public JTextField mailFrom;
	public JTextField smtpLogin;
	public JTextField ldapHost;
	public JTextField ldapPort;
	public JTextField ldapBaseDN;
	public JTextField ldapUserDN;
	public JTextField ldapUserPassword;
	public JTextField ldapUserTimezome;
	public JTextField storeHost;
	public JTextField storePort;
	public JPasswordField passwordGoogleCalendar;
	public JTextField SCMlogin;
	public JTextField SCMmodule;
	public JTextField SCMtaskNumber;
	public JTextField SCMupdateInterval;
	public JTextField SCMconnectionName;
	public JTextField SCMrevision;
	public JTextField SCMnativeClinet;
	public JButton reloadButton;
	public JButton openWindowButton;
	public JButton cleanLogButton;
	public JButton saveLogButton;
	public JButton saveButton;
	public JButton startButton;
	public JButton stopButton;
	public JButton createDatabaseToolBar;
	public JMenu languageMenu;
	public JMenuItem stopMenuItem;
	public JMenuItem startMenuItem;
	public JMenuItem openWindowMenuItem;
	public JMenuItem saveMenuItem;
	public JMenuItem loadMenuItem;
	public JMenuItem exitMenuItem;
	public JMenuItem aboutMenuItem;
	public JMenuItem saveLogMenuItem;
	public JMenuItem cleanLogMenuItem;
	public JCheckBox useGoogleCalendar;
	public JTextArea console;
	
	/**
	 * Clears only the text area. Shared by the menu item and the start-up toolbar button.
	 */
	private class CleanLogActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			console.setText("");
		}
	}
	
	public void init() {
		// UIManager defaults are read when a component is created, so the font must be set before
		// any component below exists. Components created earlier keep their old font.
		setUIFont(new FontUIResource("Unicode", Font.PLAIN, 12));

		console = new JTextArea();
		console.setTabSize(4);
		// Log output goes to the console from here on, so this must come before anything that
		// logs.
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
		if (selectDBMSCombobox.getItemCount() == 0) {
			Iterator dbmsIterator = ServerManager.DBMS.iterator();
			while(dbmsIterator.hasNext()) {
				Object aDBMS = (DBMSItem) dbmsIterator.next();
				DBMSItem item = (DBMSItem)aDBMS;
				selectDBMSCombobox.addItem(item);
				// The item whose dialect matches hibernate.dialect is selected. If several match,
				// the last one wins. If none match, the first item added stays selected.
				if (item.getDialect().equals(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect"))) {
					selectDBMSCombobox.setSelectedItem(item);
				}
			}
		}
		
		SCMTypeCombo = new JComboBox();
		if (SCMTypeCombo.getItemCount() == 0) {
			Iterator iterator = ServerManager.SCMS.iterator();
			while(iterator.hasNext()) {
				SCMItem item = (SCMItem) iterator.next();
				SCMTypeCombo.addItem(item.getName());
			}
			// Throws IllegalArgumentException when ServerManager.SCMS is empty, so that list must
			// hold at least one entry.
			SCMTypeCombo.setSelectedIndex(0);
		}

		selectLdapParamsComboBox = new JComboBox(); 
		ldapLoginAttrComboBox = new JComboBox();
		selectLdapParamsComboBoxImport = new JComboBox();
		ldapLoginAttrComboBoxImport = new JComboBox();
		
		SCMrootCombo = new JComboBox();
		SCMrootCombo.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());
		
		hostName = new JTextField(10);
		hostName.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		uploadDirectory = new JTextField(10);
		uploadDirectory.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		indexDirectory = new JTextField(10);
		indexDirectory.setInputVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier());

		bugsEmail = new JTextField(10);

		maxUploadSize = new JTextField(10);
		// The accepted range starts at -1, not 0.
		maxUploadSize.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(-1, Integer.MAX_VALUE));

		serverPort = new JTextField(4);
		// Rejects an empty value as well as a non-integer one.
		serverPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier(new com.vallalio.sman.tools.EmptyFieldVerifier()));

		serverSSLPort = new JTextField(4);
		serverSSLPort.setInputVerifier(new com.vallalio.sman.tools.IntegerVerifier());

		interfaceSite = new JComboBox();
		// One entry per address returned. If none are returned, the combo stays empty.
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
		// The start menu item and the start button register startListener when they are built, so
		// it must be set before createMenuBar and createTopToolBar run.
		initEvents();
		addWindowListener(sman);
		// Closing the window does nothing on its own. The window listener added above decides
		// whether to close.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// createMenuBar looks up copy, paste and select-all in this table, so it has to be filled
		// before the menu bar is built.
		createActionTable(console);

		setJMenuBar(createMenuBar());

		panel = new JPanel();
		panel.setLayout(new BorderLayout());

		panel.add(createTopToolBar(), BorderLayout.NORTH);

		panel.add(createSidePanel(), BorderLayout.CENTER);
		
		panel.add(statusBar, BorderLayout.SOUTH);
		
		getContentPane().add(panel);

		updateFields();

		setIconImage(getIcon("sman16x16.png").getImage());

		setResizable(false);

		// pack must come before centre, because centre reads the current size, which is zero
		// before packing.
		pack();
		
		centre(this);
		
		updateUIComponents();
	}

	/**
	 * Changes global UIManager defaults. Every Swing component created afterwards in this JVM uses
	 * the font, not only this frame.
	 */
	public static void setUIFont(FontUIResource f) {
		Enumeration keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			// Only font entries are replaced. Colours, borders and other defaults are left as they
			// are.
			if (value != null && value instanceof FontUIResource) {
				UIManager.put(key, f);
			}
		}
	}

	public JMenuBar createMenuBar() {
		JMenuBar mainMenuBar = new JMenuBar();

		fileMenu = new JMenu(); 
		mainMenuBar.add(fileMenu);

		// The text is empty at creation.
		saveMenuItem = new JMenuItem("", KeyEvent.VK_T);
		saveMenuItem.setIcon(getIcon("save16x16.gif"));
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
				
		// Parameters are loaded here so that sman.defaultLocale below can be read.
		LoadProperties.loadParameters();
		
		// The value "default" falls back to the JVM's default language code. Any other value is
		// used as given.
		currentLocale = TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default") ?
				Locale.getDefault().getLanguage() : TSProperties.getInstance().getImportProperty("sman.defaultLocale");
		
		availableUILocales = getAvailableUILocales();
		// Needs availableUILocales, so it must follow the line above.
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
				// Exit goes through sman instead of disposing the frame directly.
				sman.tringToClose();
			}
		});

		exitMenuItem.setIcon(getIcon("close16x16.gif"));
		fileMenu.add(exitMenuItem);

		editMenu = new JMenu();
		mainMenuBar.add(editMenu);

		// These DefaultEditorKit actions act on the focused text component, not only on console.
		// Each name must exist in console's action set, or the lookup returns null.
		acCopy = getActionByName(DefaultEditorKit.copyAction);
		editMenu.add(acCopy).setIcon(getIcon("copy16x16.gif"));;
		
		acPaste = getActionByName(DefaultEditorKit.pasteAction);
		editMenu.add(acPaste).setIcon(getIcon("paste16x16.gif"));;
	
		editMenu.addSeparator();
		
		acSelectAll = getActionByName(DefaultEditorKit.selectAllAction);
		editMenu.add(acSelectAll).setIcon(getIcon("selectall16x16.gif"));;
		
		serverMenu = new JMenu();
		mainMenuBar.add(serverMenu);

		serverMenu.addMenuListener(new MenuListener() {
			public void menuCanceled(MenuEvent m) {
			}
		
			public void menuDeselected(MenuEvent m) {
			}
		
			// Start and stop states are refreshed each time the menu opens, so they reflect the
			// current server state.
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
		// Stop starts disabled. The button built in createTopToolBar is also created disabled, but
		// it keeps its own model.
		stopMenuItem.setEnabled(false);
		serverMenu.add(stopMenuItem);
		serverMenu.addSeparator();

		openWindowMenuItem = new JMenuItem("", KeyEvent.VK_T);
		
		openWindowMenuItem.setAccelerator(KeyStroke.getKeyStroke(
				KeyEvent.VK_W, ActionEvent.ALT_MASK));
		openWindowMenuItem.addActionListener(new OpenWindowListener());
		openWindowMenuItem.setIcon(getIcon("openwindow16x16.gif"));
		// The toolbar button shares this model, so it also starts disabled.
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


	private void createActionTable(JTextComponent textComponent) {
		// Keyed by Action.NAME. A later action with the same name replaces an earlier one.
		actions = new Hashtable<Object, Action>();
		Action[] actionsArray = textComponent.getActions();
		for (Action a : actionsArray)
			actions.put(a.getValue(Action.NAME), a);
	}


	public Action getActionByName(String name) {
		return actions.get(name);
	}

	public static void centre(Window w) {
        Dimension us = w.getSize(),
                  them = Toolkit.getDefaultToolkit().getScreenSize();
        // Example: a 1920x1080 screen and an 800x600 window give (560, 240). A window larger than
        // the screen gets a negative offset.
        int newX = (them.width  - us.width) / 2;
        int newY = (them.height - us.height) / 2;
        w.setLocation(newX, newY);
    }

	public JToolBar createTopToolBar() {
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setLayout(new FlowLayout( FlowLayout.LEFT));
		toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);

		createDatabaseToolBar = new JButton(I18n.getString("MSG_CREATE_BUTTON"));
		createDatabaseToolBar.setIcon(getIcon("createdatabase16x16.gif"));
		createDatabaseToolBar.addActionListener(new CreateDBListener(sman));
		toolBar.add(createDatabaseToolBar);

		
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
		// Sharing the menu item's model means this button fires the menu item's listeners and
		// follows its enabled state, so disabling openWindowMenuItem disables both. createMenuBar
		// must have run first, or openWindowMenuItem is still null here.
		openWindowButton.setModel(openWindowMenuItem.getModel());
		toolBar.add(openWindowButton);

 		toolBar.addSeparator();

 		reloadButton = new JButton(I18n.getString("MSG_RELOAD"));
		reloadButton.setIcon(getIcon("refresh16x16.gif"));
		// Shares loadMenuItem's model, so this button runs ReloadListener without adding its own
		// listener.
		reloadButton.setModel(loadMenuItem.getModel());
		toolBar.add(reloadButton);

		saveButton = new JButton(I18n.getString("MSG_SAVE"));
		saveButton.setIcon(getIcon("save16x16.gif"));
		// Shares saveMenuItem's model, so this button runs SaveListener and follows the menu
		// item's enabled state.
		saveButton.setModel(saveMenuItem.getModel());
		toolBar.add(saveButton);
	
		return toolBar;
	}
	
	/**
	 * Each call creates new buttons and overwrites saveLogButton and cleanLogButton.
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

	private void addTab(JTabbedPane tabbedPane, String title, Icon icon, Component tab) {
		tabbedPane.add(tab);
		JLabel lbl = new JLabel(title);
		lbl.setIcon( icon );
		lbl.setIconTextGap(5);
		lbl.setHorizontalTextPosition(JLabel.RIGHT); 
		// The tab just added is the last one, so its index is getTabCount()-1. The title is shown
		// through this label rather than as the tab's own title.
		tabbedPane.setTabComponentAt(tabbedPane.getTabCount()-1,lbl);
	}

}
