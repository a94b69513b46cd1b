package com.vallalio.sman;
import com.vallalio.sman.importer.LDAP.ImportDBinLDAP;
import com.vallalio.sman.importer.LDAP.UtilImportLdap;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.listener.ImportLDAPListener;
import com.vallalio.sman.listener.LdapPropertiesDocumentListener;
import com.vallalio.sman.listener.TestLDAPListener;
import com.vallalio.sman.listener.TestLdapImportAction;
import com.vallalio.sman.listener.UseLDAPCheckboxListener;
import com.vallalio.sman.listener.UseLDAPSSLCheckboxListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.CheckBoxHeader;
import com.vallalio.sman.tools.CheckBoxListener;
import com.vallalio.sman.tools.JTableCheckBox;
import com.vallalio.sman.tools.KeyValue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SGUI extends JFrame {

	/**
	 * These are the beans from the last user load, replaced on each refreshLdapImport.
	 */
	private List<UserBean> map = new ArrayList<UserBean>();

	public ServerManager sman;

	public JComboBox ldapImportUserLocale;
	public JComboBox ldapImportTimeZone;

	public static class LocaleBean {
		private String locale;
		private String displayName;

		public LocaleBean(Locale l, Locale localeLang) {
			displayName = l.getDisplayName(localeLang);
			locale = l.toString();
		}
		/**
		 * A null displayString falls back to the plain display name; otherwise the result is, for
		 * example, "Default (English)".
		 */
		public LocaleBean(Locale l, Locale localeLang,  String displayString) {
			if (displayString != null) {
				displayName = displayString + " (" + l.getDisplayName(localeLang)  + ")";
			} else {
				displayName = l.getDisplayName(localeLang);
			}
			locale = l.toString();
		}

		/**
		 * displayName is left null, so toString returns null. Beans built this way are meant only
		 * for equals lookups.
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
		 * Equality compares only the locale string, never the display name.
		 */
		public boolean equals(Object o) {
			if (o instanceof LocaleBean) {
				return locale.equals(((LocaleBean) o).getLocale());
			} else {
				return false;
			}
		}
	}
	private JPanel createStartUpTabPanel() {
		JPanel startUp = new JPanel();
		startUp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		startUp.setLayout(new BorderLayout());
		startUp.add(createConsolePanel(), BorderLayout.CENTER);
		startUp.add(createStartUpToolBar(), BorderLayout.SOUTH);
		return startUp;
	}

	public JComboBox selectLdapParamsComboBox;
	public JComboBox ldapLoginAttrComboBox;
	protected String[] ldapImportUserTimeZone = SimpleTimeZone.getAvailableIDs();
	public JComboBox ldapUserManager;
	public JComboBox ldapUserPrstatus;

	public JComboBox ldapImportLoginField;
	public JComboBox ldapImportNameField;
	
	public JTextField ldapHost;
	public JTextField ldapPort;
	public JTextField ldapBaseDN;
	public JTextField ldapUserDN;
	public JPasswordField ldapUserDNPassword;
	public JLabel ldapHostLabel;
	public JLabel ldapPortLabel;
	public JLabel ldapAuthByTSLabel;
	public JLabel ldapBaseDNLabel;
	public JLabel ldapUserDNLabel;
	public JLabel ldapUserDNPasswordLabel;
	public JLabel ldapAuthByLDAPLabel;
	public JLabel ldapUserManagerLabel;
	public JLabel ldapUserLocaleLabel;
	public JLabel ldapUserTimezomeLabel;
	public JLabel ldapUserPrstatusLabel;
	public JLabel ldapLoginFieldLabel;
	public JLabel ldapNameFieldLabel;
	public JButton testLDAP;
	public JButton testImportLDAP;
	public JButton importLDAP;
	public JButton exportLdapDate;
	public JCheckBox useLDAP;
	public JCheckBox useLDAPSSL;

	private JTableCheckBox tableCheckBox = new JTableCheckBox(4);
	private JTable tableUsersLdap = new JTable(tableCheckBox);
	private JScrollPane scrollBar = new JScrollPane(tableUsersLdap);
	private JPanel jPanel = new JPanel();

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

		// ldapHost, ldapPort, ldapBaseDN and ldapUserDN are not created in this method and must
		// already exist before it runs; only the password field is created here.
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
		// The listener below is attached to this new instance, so this assignment must stay before
		// it.
		ldapUserDNPassword = new JPasswordField(10);

		ldapUserDNPassword.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("ldap.userDNpass"));
		ldapTab.add(ldapUserDNPassword, new Rectangle(1, 6, 2, 1));
		ldapAuthByTSLabel = new JLabel();
		ldapTab.add(ldapAuthByTSLabel, new Rectangle(0, 8, 1, 1));

		selectLdapParamsComboBox = new JComboBox();
		selectLdapParamsComboBox.addItem("login");
		selectLdapParamsComboBox.addItem("name");
		selectLdapParamsComboBox.addActionListener(new java.awt.event.ActionListener() {
			// The listener is added after the items, so filling the box does not write
			// ldap.loginAttrTS.
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				TSProperties.getInstance().setSecurityProperty("ldap.loginAttrTS", selectLdapParamsComboBox.getSelectedItem().toString());
			}
		});

		ldapTab.add(selectLdapParamsComboBox, new Rectangle(1, 8, 1, 1));
		ldapAuthByLDAPLabel = new JLabel();
		ldapTab.add(ldapAuthByLDAPLabel, new Rectangle(0, 9, 1, 1));

		ldapLoginAttrComboBox = new JComboBox();
		ldapLoginAttrComboBox.addItem("displayName");
		ldapLoginAttrComboBox.addItem("sAMAccountName");
		// The box is editable, so any typed attribute name is stored as-is.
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

	private JPanel createLdapImportTabPanel() {
		JPanel ldapTabImport = new JPanel();
		ldapTabImport.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		ldapTabImport.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

		ldapLoginFieldLabel = new JLabel();
		ldapTabImport.add(ldapLoginFieldLabel, new Rectangle(0, 0, 1, 1));
		// These combo boxes must already exist. They stay disabled until setFieldLdapImport fills
		// them.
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
				ldapUserPrstatus.removeAllItems();
				// The selection is null while the manager box is being cleared or refilled, and in
				// that case the status box is left empty.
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
		ldapImportUserLocale.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Clearing or filling the box also fires this listener, so nothing is written
				// while the box is empty.
				if (ldapImportUserLocale.getItemCount() > 0) {
					// Index 0 is stored as the literal "default"; any other entry stores its
					// locale string.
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
		ldapImportTimeZone.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				if (ldapImportTimeZone.getItemCount() > 0) {
					if (ldapImportTimeZone.getSelectedIndex() == 0) {
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.timezone", "default");
					} else {
						// Index 0 is stored as the literal "default" rather than the key of that
						// entry; any other index stores the selected bean's key.
						TSProperties.getInstance().setImportProperty("vallalio.import.ldap.timezone", ((TimeZoneBean) ldapImportTimeZone.getSelectedItem()).getKey());
					}
				}
			}
		});

		ldapTabImport.add(ldapImportTimeZone, new Rectangle(1, 5, 1, 1));
		testImportLDAP = new JButton();
		testImportLDAP.setIcon(getIcon("testconnect16x16.gif"));
		testImportLDAP.addActionListener(new TestLDAPListener(this));
		ldapTabImport.add(testImportLDAP, new Rectangle(0, 6, 1, 1));

		exportLdapDate = new JButton();
		exportLdapDate.addActionListener(new TestLdapImportAction(this));
		ldapTabImport.add(exportLdapDate, new Rectangle(2, 6, 1, 1));
		tableCheckBox.setColumnCount(4);
		resizeColumnsByName(tableUsersLdap);
		tableUsersLdap.setPreferredScrollableViewportSize(new Dimension(650, 240));
		tableUsersLdap.setAutoCreateRowSorter(true);
		TableColumn tc = tableUsersLdap.getColumnModel().getColumn(0);
		tc.setCellEditor(tableUsersLdap.getDefaultEditor(Boolean.class));
		tc.setCellRenderer(tableUsersLdap.getDefaultRenderer(Boolean.class));
		tc.setHeaderRenderer(new CheckBoxHeader(new CheckBoxListener(tableUsersLdap)));
		// Both the panel and the tab are given the same grid rectangle, spanning rows 7 to 15.
		jPanel.add(scrollBar, new Rectangle(0, 7, 3, 9));
		ldapTabImport.add(jPanel, new Rectangle(0, 7, 3, 9));
		importLDAP = new JButton();
		importLDAP.setIcon(getIcon("import16x16.gif"));
		importLDAP.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Importing is refused while the server is running.
				if (sman.isStarted()) {
					JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSR_ERROR_IMPORT_LDAP_START_SERVER"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
				} else {
					// At least one row must be ticked.
					if (tableCheckBox.getDataSelect().size() > 0) {
						KeyValue manager = (KeyValue) ldapUserManager.getSelectedItem();
						KeyValue prsatus = (KeyValue) ldapUserPrstatus.getSelectedItem();
						// map holds the beans from the last refreshLdapImport.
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
	 * Column 0 is fixed at 20 pixels and every other column is sized from its header text. The
	 * table needs at least one column, and every header value must be non-null.
	 */
	public static TableColumnModel resizeColumnsByName(JTable table) {
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		TableColumnModel tcm = table.getColumnModel();
		String hvalue;

		// For example, with a 12pt font and a header 30 pixels wide, the column gets 30 + 12 + 160
		// = 202.
		int addedSize = table.getFont().getSize() + 160;
		// Column 0 holds only the checkbox.
		tcm.getColumn(0).setPreferredWidth(20);

		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		for (int i = 1; i < table.getColumnCount(); i++) {
			hvalue = tcm.getColumn(i).getHeaderValue().toString();
			tcm.getColumn(i).setPreferredWidth(table.getFontMetrics(table.getFont()).stringWidth(hvalue) + addedSize);
		}

		return tcm;
	}

	private void timezoneLDAP() {
		int ind = 0;
		int indDefault = 0;
		// When defaultLocale is "default", this is the JVM's language code, and it is compared
		// against zone IDs below.
		String loc = (TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").equals("default")) ? java.util.Locale.getDefault().getLanguage() : TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale");
		// This locale only controls the language the zone names are displayed in.
		Locale localeLang = (TSProperties.getInstance().getImportProperty("sman.defaultLocale").equals("default")) ? Locale.getDefault() : new Locale(TSProperties.getInstance().getImportProperty("sman.defaultLocale"));
		// Sorts the field array in place, so the list is alphabetical by zone ID and ind is a
		// position in that sorted order.
		Arrays.sort(ldapImportUserTimeZone);
		for (int i = 0; i < ldapImportUserTimeZone.length; i++) {
			TimeZone t = SimpleTimeZone.getTimeZone(ldapImportUserTimeZone[i]);
			// Each label is the zone's display name followed by its ID in parentheses; the bean's
			// key stays the bare ID.
			ldapImportTimeZone.addItem(new TimeZoneBean(ldapImportUserTimeZone[i], t.getDisplayName(localeLang) + " (" + ldapImportUserTimeZone[i] + ")"));
			if (ldapImportUserTimeZone[i].equals(loc)) {
				ind = i;
			}
		}
		// Any defaultLocale value containing "default" selects the first entry. Otherwise the
		// entry after the matched position is chosen, and ind stays 0 when nothing matched, so
		// index 1 is selected.
		if (TSProperties.getInstance().getVallaLioProperty("vallalio.defaultLocale").indexOf("default") != -1) {
			ldapImportTimeZone.setSelectedIndex(indDefault);
		} else {
			ldapImportTimeZone.setSelectedIndex((ind + 1));
		}
	}

	public void refreshLdapImport() {
		// This is set only by setFieldLdapImport, so the fields must be filled before users can be
		// loaded.
		if (testImportLdap) {
			boolean testLdap = true;
			ImportDBinLDAP importDBinLDAP = new ImportDBinLDAP(sman.gui, ldapImportLoginField.getSelectedItem().toString(), ldapImportNameField.getSelectedItem().toString());
			map = importDBinLDAP.getMap();
			// The field itself is reassigned, so the import button reads selections from this new
			// model.
			tableCheckBox = new JTableCheckBox(importDBinLDAP.getData());
			tableCheckBox.setColumnCount(4);
			// setModel rebuilds the table columns, so column 0 loses its checkbox editor, renderer
			// and header, and they are set again below.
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

	public void setFieldLdapImport() {
		// Clearing the managers fires their listener with no selection, which also empties the
		// status box.
		ldapUserManager.removeAllItems();
		for (KeyValue manager : UtilImportLdap.getManagers()) {
			ldapUserManager.addItem(manager);
		}
		ldapUserManager.setEnabled(true);
		
		ldapImportLoginField.removeAllItems();
		ldapImportNameField.removeAllItems();
		for (String field : UtilImportLdap.getFieldLdap()) {
			ldapImportLoginField.addItem(field);
			ldapImportNameField.addItem(field);
		}
		ldapImportLoginField.setEnabled(true);
		ldapImportNameField.setEnabled(true);			
		// Unlocks refreshLdapImport.
		testImportLdap = true;
	}

	/**
	 * Passing false disables the import controls while an import runs, and true enables them
	 * again.
	 */
	public void refreshProgressBarImport(boolean process) {
		importLDAP.setEnabled(process);
		ldapUserManager.setEnabled(process);
		tableUsersLdap.setEnabled(process);
		ldapUserPrstatus.setEnabled(process);
		ldapImportLoginField.setEnabled(process);
		ldapImportNameField.setEnabled(process);
	}
	private boolean testImportLdap = false;
}
