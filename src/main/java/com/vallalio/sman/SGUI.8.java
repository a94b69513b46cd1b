package com.vallalio.sman;
import com.vallalio.sman.listener.DeleteEmailsRadiobuttonListener;
import com.vallalio.sman.listener.ForwardEmailsRadiobuttonListener;
import com.vallalio.sman.listener.MailPropertiesDocumentListener;
import com.vallalio.sman.listener.TestSmtpListener;
import com.vallalio.sman.listener.TestStoreListener;
import com.vallalio.sman.listener.UseApopAuthorizationListener;
import com.vallalio.sman.listener.UseEmailNotificationCheckboxListener;
import com.vallalio.sman.listener.UseSmtpSslCheckboxListener;
import com.vallalio.sman.listener.UseSubmitByEmailCheckboxListener;
import com.vallalio.sman.properties.TSProperties;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * create main window of aplication
 */
public class SGUI extends JFrame {

    //=======mail parameters=========
    public JTextField smtpPort;
    public JTextField mailFrom;
    public JTextField smtpLogin;
    public JTextField smtpHost;
    public JTextField storeHost;
    public JTextField storePort;
    public JTextField storeLogin;
    public JTextField forwardAddress;
    public JPasswordField smtpPassword;
    public JPasswordField storePassword;
    public JLabel storeHostLabel;
    public JLabel storePortLabel;
    public JLabel storeProtocolLabel;
    public JLabel storeLoginLabel;
    public JLabel storePasswordLabel;
    public JLabel forwardAddressLabel;
    public JLabel smtpHostLabel;
    public JLabel smtpPortLabel;
    public JLabel mailFromLabel;
    public JLabel smtpProtocolLabel;
    public JLabel smtpLoginLabel;
    public JLabel smtpPasswordLabel;
    public JLabel intervalImportEmailLabel;
    public JButton testSmtp;
    public JButton testStore;
    public JTextField intervalImportEmail;
    public JCheckBox useEmailNotificationCheckbox;
    public JCheckBox useSubmitByEmail;
    public JCheckBox useSmtpSslCheckbox;
    public JCheckBox apopAuthorization;

    /**
     * The transport list offers only "smtp"; SSL for sending is a separate checkbox. The store
     * list holds both plain and SSL protocol names.
     */
    public JComboBox transportProtocol2 = new JComboBox(new String[]{"smtp"});
    public JComboBox storeProtocol2 = new JComboBox(new String[]{"pop3", "pop3s", "imap", "imaps"});

    public JRadioButton deleteEmails, forwardEmails;

    /**
     * Builds the e-mail submission tab. storeHost and storePort are used here but not created
     * here, so they must already be assigned before this method runs. Rectangle constraints are
     * (column, row, width, height) in grid cells.
     */
    private JPanel createEmailSubmissionTabPanel() {
        JPanel emailSubmissionTab = new JPanel();
        emailSubmissionTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The grid is 4 columns by 17 rows. Every Rectangle below must fit in it; for example,
        // storeHost at (1, 1, 3, 1) fills columns 1 to 3 of row 1.
        emailSubmissionTab.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));

        useSubmitByEmail = new JCheckBox();
        useSubmitByEmail.setForeground(Color.black);
        useSubmitByEmail.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // The fields named in this listener are read when an event fires, not when the
                // listener is created, so controls built later in this method are in place by
                // then.
                if (useSubmitByEmail.isSelected()) {
                    storeHost.setEnabled(true);
                    storePort.setEnabled(true);
                    storeProtocol2.setEnabled(true);
                    storeLogin.setEnabled(true);
                    storePassword.setEnabled(true);
                    deleteEmails.setEnabled(true);
                    forwardEmails.setEnabled(true);
                    // The forward address is enabled only while forwarding is chosen, so turning
                    // submission back on keeps it disabled when "delete" is selected.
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
        // Added after the anonymous listener, which only switches controls on and off; any other
        // handling of this checkbox belongs to this listener class.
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

        // setSelectedItem also fires actionPerformed, so loading a value into the combo box writes
        // it back as "mail.store.protocol". The list is fixed and non-empty, and the first entry
        // is selected from the start, so getSelectedItem has a value.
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

        // The group makes delete and forward exclusive, and delete starts selected.
        ButtonGroup mailbg = new ButtonGroup();
        deleteEmails = new JRadioButton("", true);
        forwardEmails = new JRadioButton("", false);
        mailbg.add(deleteEmails);
        mailbg.add(forwardEmails);
        deleteEmails.addActionListener(new DeleteEmailsRadiobuttonListener());
        // An action event reaches only the radio button that was clicked. The button that gets
        // deselected hears nothing, so each button sets the forward field state when it is chosen.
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
        // The listener gets the frame so it can read the store fields when the test runs.
        testStore.addActionListener(new TestStoreListener(this));

        emailSubmissionTab.add(testStore, new Rectangle(3, 10, 1, 1));

        return emailSubmissionTab;
    }

    /**
     * Builds the e-mail notification tab. smtpPort, mailFrom and smtpLogin must be assigned before
     * this runs. The checkbox listener also touches useSubmitByEmail, so the submission tab must
     * be built before that checkbox can change.
     */
    private JPanel createEmailNotificationTabPanel() {
        JPanel emailNotificationTab = new JPanel();
        emailNotificationTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        // The grid is 3 columns by 17 rows, one column fewer than the submission tab, so the
        // fields span 2 columns here instead of 3.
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
                    // Turning notification back on enables the submission checkbox but leaves it
                    // unchecked, so the store fields stay disabled until the user checks it.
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
                    // The box is deselected before it is disabled. The deselection fires its item
                    // listener, which disables every store control. If the box was already clear,
                    // no event fires, and those controls are already off.
                    useSubmitByEmail.setSelected(false);
                    useSubmitByEmail.setEnabled(false);
                    useSmtpSslCheckbox.setEnabled(false);
                }
            }
        });
        // This is the same two-listener pattern as the submission checkbox: enabling is done
        // inline and this class is registered after it.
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

        transportProtocol2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This fires on every selection, including setSelectedItem, and stores the value
                // as "mail.transport.protocol".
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
        // The listener gets the frame so it can read the SMTP fields when the test runs.
        testSmtp.addActionListener(new TestSmtpListener(this));

        emailNotificationTab.add(testSmtp, new Rectangle(2, 8, 1, 1));

        return emailNotificationTab;
    }
    

    /**
     * Unlike the mail fields, these import fields are created when the frame is created, so they
     * exist before any panel method runs.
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

    JButton jiraImportStart = new JButton();

}
