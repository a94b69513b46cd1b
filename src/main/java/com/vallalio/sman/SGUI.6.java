package com.vallalio.sman;
import com.vallalio.sman.listener.AddNewSCMListener;
import com.vallalio.sman.listener.HostDocumentListener;
import com.vallalio.sman.listener.InterfaceSiteListene;
import com.vallalio.sman.listener.VallaLioPropertiesDocumentListener;
import com.vallalio.sman.listener.UseSCMcheckboxListener;
import com.vallalio.sman.listener.UseSoapCheckboxListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.NetWorkInterfaces;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

/**
 * Settings window: a vertical toolbar of toggle buttons on the left picks which card of tabPane is
 * shown. Most inputs write to TSProperties as soon as they change, not at a save step.
 */
public class SGUI extends JFrame {
    private JToolBar mainTabPane;
    public JPanel tabPane;
    private JToggleButton generalToggle;
    private JToggleButton databaseToggle;
    private JToggleButton emailToggle;
    private JToggleButton importToggle;
    private JToggleButton securityToggle;
    private JToggleButton scmToggle;
    private JToggleButton logsToggle;

    protected CardLayout cardLayout;

    /**
     * Combo item that pairs a display name with a locale string such as "en_US". Equality uses
     * only the locale string.
     */
    public static class LocaleBean {
        private String displayName;
        private String locale;

        public LocaleBean(Locale l, Locale localeLang) {
            displayName = l.getDisplayName(localeLang);
            locale = l.toString();
        }

        /**
         * A non-null displayString goes in front of the locale name. For example, "Default" with
         * English shown in English gives "Default (English)".
         */
        public LocaleBean(Locale l, Locale localeLang, String displayString) {
            if (displayString != null) {
                displayName = displayString + " (" + l.getDisplayName(localeLang) + ")";
            } else {
                displayName = l.getDisplayName(localeLang);
            }
            locale = l.toString();
        }

        /**
         * Leaves displayName unset, so toString returns null. Such a bean still equals any bean
         * with the same locale string.
         */
        public LocaleBean(String l) {
            this.locale = l;
        }

        public String getLocale() {
            return locale;
        }

        public String toString() {
            return displayName;
        }

        /**
         * Compares locale strings only, so beans with different display names for one locale are
         * equal. Anything that is not a LocaleBean, including null, is unequal.
         */
        public boolean equals(Object o) {
            if (o instanceof LocaleBean) {
                return locale.equals(((LocaleBean) o).getLocale());
            } else {
                return false;
            }
        }
    }

    /**
     * Builds the toolbar and its cards. hostName, serverPort, serverSSLPort, uploadDirectory,
     * maxUploadSize, indexDirectory, bugsEmail, encodingCombo, localeCombo, interfaceSite and
     * SCMupdateInterval must already be set, because the tab builders use them without creating
     * them.
     */
    public JPanel createSidePanel() {

        mainTabPane = new JToolBar();
        mainTabPane.setFloatable(false);
        mainTabPane.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        // tabPane and cardLayout have to exist before any createToggle call. That call adds its
        // card to tabPane and later shows cards through cardLayout.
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
        // CardLayout shows the first card added. The startup toggle must stay the first one
        // created so that its selected state matches the visible card.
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

        // Sizing reads the icon, font and border of buttons[0], so it runs after all toggles are
        // added. Every toolbar component must be a JToggleButton with an icon.
        equalizeButtonSizes(mainTabPane.getComponents());
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(2, 2));
        panel.add(tabPane, "Center");
        tabPane.setBorder(BorderFactory.createEtchedBorder());
        panel.add(mainTabPane, BorderLayout.WEST);
        // The equal minimum, preferred and maximum sizes keep the stacked buttons from stretching
        // to the panel width.
        mainTabPane.setLayout(new BoxLayout(mainTabPane, BoxLayout.Y_AXIS));
        return panel;
    }

    /**
     * Adds togglePanel to tabPane under the toggle's label and returns a button that shows that
     * card. Labels serve as card names, so no two toggles may share one.
     */
    private JToggleButton createToggle(final String toggleName, final JComponent togglePanel, String toggleIcon) {
        final JToggleButton tGeneral = new JToggleButton(toggleName);
        tGeneral.setIcon(getIcon(toggleIcon));
        tGeneral.setHorizontalAlignment(SwingConstants.LEFT);
        tabPane.add(togglePanel, toggleName);
        tGeneral.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cardLayout.show(tabPane, toggleName);
                // Clears every toolbar button and reselects the clicked one, so exactly one stays
                // pressed. This holds even when the active button is clicked again, which alone
                // would unpress it. The cast requires every toolbar component to be a
                // JToggleButton.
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
        // Height comes from the first button's icon only; the height of the label text does not
        // enter it.
        int minHeight = ((JToggleButton) buttons[0]).getIcon().getIconHeight();
        FontMetrics metrics = buttons[0].getFontMetrics(buttons[0].getFont());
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
        // For example, with a widest label of 85 px, insets of 2 on each side, a 32x32 icon and a
        // gap of 4, the width is 85 + 2 + 2 + 32 + 4 = 125 and the height is 32 + 2 + 2 = 36.
        maxSize.width += insets.left + insets.right + iconWidth + iconGap;
        maxSize.height += insets.top + insets.bottom;

        for (i = 0; i < buttons.length; i++) {
            // Each setter gets its own copy, so the buttons do not share one mutable Dimension.
            buttons[i].setPreferredSize((Dimension) maxSize.clone());
            buttons[i].setMaximumSize((Dimension) maxSize.clone());
            buttons[i].setMinimumSize((Dimension) maxSize.clone());
        }
    }

    public JTextField hostName;
    public JTextField uploadDirectory;
    public JTextField indexDirectory;
    public JTextField bugsEmail;
    public JTextField serverPort;
    public JTextField serverSSLPort;
    public JTextField maxUploadSize;
    public JComboBox encodingCombo;
    public JComboBox localeCombo;
    public JComboBox interfaceSite;

    public JCheckBox useGZIPHTTP;


    public JLabel httpPortLabel;
    public JLabel httpsPortLabel;

    public JLabel hostLabel;
    public JLabel uploadDirectoryLabel;
    public JLabel maxUploadSizeLabel;
    public JLabel indexDirectoryLabel;
    public JLabel characterEncodingLabel;
    public JLabel defaultLocaleLabel;
    public JLabel bugsEmailLabel;
    public JLabel updateIntervalLabel;
    public JLabel connectionsLabel;
    public JLabel interfaceSiteLabel;

    /**
     * Lays out the general settings. The labels are created without text, so their text has to be
     * set after this runs.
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

            // The SSL port takes no part in siteURL, which is always built with http.
            private void setField() {
                String text = serverSSLPort.getText();
                TSProperties.getInstance().setServerSSLPort(text);
            }
        });
        generalTab1.add(serverSSLPort, new Rectangle(4, 1, 2, 1));

        hostLabel = new JLabel();
        generalTab1.add(hostLabel, new Rectangle(0, 2, 4, 1));
        hostName.getDocument().addDocumentListener(new HostDocumentListener());

        generalTab1.add(hostName, new Rectangle(4, 2, 6, 1));

        interfaceSiteLabel = new JLabel();
        generalTab1.add(interfaceSiteLabel, new Rectangle(0, 3, 4, 1));

        List<String> listIpInterface = NetWorkInterfaces.getInterfaceIP();
        // The list is replaced only when a selection exists and is not one of this machine's
        // interface addresses. With no selection the combo stays as it is.
        if (interfaceSite.getSelectedItem() != null)
            if (!listIpInterface.contains(interfaceSite.getSelectedItem().toString())) {
                interfaceSite.removeAllItems();
                for (String ip : listIpInterface) {
                    interfaceSite.addItem(ip);
                }
            }
        // Registered after the repopulation above, so filling the combo does not reach
        // InterfaceSiteListene.
        interfaceSite.addActionListener(new InterfaceSiteListene());
        generalTab1.add(interfaceSite, new Rectangle(4, 3, 4, 1));

        useSoap = new JCheckBox();
        useSoap.setForeground(Color.black);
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
        // Editable so that an encoding not in the list can be typed. Whatever is selected or typed
        // is stored as the encoding.
        encodingCombo.setEditable(true);
        encodingCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                TSProperties.getInstance().setVallaLioProperty("vallalio.encoding", encodingCombo.getSelectedItem().toString());
            }
        });

        generalTab1.add(encodingCombo, new Rectangle(4, 8, 2, 1));

        defaultLocaleLabel = new JLabel();
        generalTab1.add(defaultLocaleLabel, new Rectangle(0, 9, 4, 1));
        localeCombo.setEditable(false);

        localeCombo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Nothing is stored while the combo is empty. Index 0 is stored as "default"
                // instead of a locale, and every other item must be a LocaleBean.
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
        useGZIPHTTP.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Stored as "yes" or "no".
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

    public JCheckBox useSoap;

    public JTextField SCMupdateInterval;
    public JPasswordField SCMpassword;

    public JTable SCMtable;
    public JScrollPane SCMscrollpane;

    public SCMTableModel SCMdataModel;

    public TableModelListener SCMmodelListener = null;

    public JButton addNewSCM;
    public JButton editSCM;
    public JButton delSCM;

    public JCheckBox useSCMcheckbox;

    /**
     * Builds the SCM tab. The checkbox listener below uses the buttons and table created further
     * down, so the checkbox must not change state before this method returns.
     */
    private JPanel createSCMTabPanel() {
        JPanel SCMTab = new JPanel();
        SCMTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        SCMTab.setLayout(new GraphPaperLayout(new Dimension(10, 17), 2, 1));

        useSCMcheckbox = new JCheckBox();
        useSCMcheckbox.setForeground(Color.black);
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
        // A second item listener; the one above only switches the controls on or off.
        useSCMcheckbox.addItemListener(new UseSCMcheckboxListener());
        SCMTab.add(useSCMcheckbox, new Rectangle(0, 0, 4, 1));

        updateIntervalLabel = new JLabel("");
        SCMTab.add(updateIntervalLabel, new Rectangle(0, 1, 4, 1));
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

        // Cells are never edited in place; entries change through the add/edit dialog.
        // getColumnCount is fixed at 10, so the header vector must keep ten entries.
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
        tcm.getColumn(0).setPreferredWidth(100);
        // Column 1 is kept almost invisible at 2 pixels.
        tcm.getColumn(1).setPreferredWidth(2);
        tcm.getColumn(3).setPreferredWidth(200);
        SCMtable.setColumnModel(tcm);
        SCMtable.setRowSelectionAllowed(true);
        // 0 is ListSelectionModel.SINGLE_SELECTION.
        SCMtable.setSelectionMode(0);
        // Selects row 0 up front, even while the table has no rows.
        SCMtable.getSelectionModel().setSelectionInterval(0, 0);
        SCMtable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {
                // Only a left-button double click opens the edit dialog, and only while SCM use is
                // switched on.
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
        // sman is passed to the listener here, so it must be set before this tab is built.
        addNewSCM.addActionListener(new AddNewSCMListener(sman));
        SCMTab.add(addNewSCM, new Rectangle(0, 15, 3, 1));

        // the "edit" action command makes the listener edit the selected entry instead of adding one
        editSCM = new JButton();
        editSCM.setActionCommand("edit");
        editSCM.addActionListener(new AddNewSCMListener(sman));
        SCMTab.add(editSCM, new Rectangle(3, 15, 3, 1));

        delSCM = new JButton();
        delSCM.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                int selRow = SCMtable.getSelectedRow();
                // The model listener is detached so it does not react to the removal itself. After
                // it is re-added, one data-changed event reports the new contents.
                SCMdataModel.removeTableModelListener(SCMmodelListener);
                SCMdataModel.removeRow(SCMtable.getSelectedRow());
                SCMdataModel.addTableModelListener(SCMmodelListener);
                SCMdataModel.fireTableDataChanged();
                // fireTableDataChanged makes JTable drop its selection, so the row above the
                // deleted one is reselected here.
                SCMtable.getSelectionModel().setSelectionInterval(selRow - 1, selRow - 1);
            }
        });
        SCMTab.add(delSCM, new Rectangle(6, 15, 3, 1));
        return SCMTab;
    }

    public JTabbedPane emailPane;
    public JTabbedPane securityPane;
    public JTabbedPane importPane;
    public ServerManager sman;

}
