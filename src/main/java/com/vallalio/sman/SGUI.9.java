package com.vallalio.sman;
import com.vallalio.sman.listener.ImportCheckboxListener;
import com.vallalio.sman.listener.ImportPropertiesDocumentListener;
import com.vallalio.sman.listener.JiraImportListener;
import com.vallalio.sman.listener.LdapPropertiesDocumentListener;
import com.vallalio.sman.listener.TestNTLMListener;
import com.vallalio.sman.properties.TSProperties;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Main GUI window
 */

public class SGUI extends JFrame {
    /**
     * Null until createNTLMAuthenticationTabPanel runs; the same applies to the labels and
     * testNTLM below.
     */
    protected JTextField ntlmDomain;
    protected JTextField ntlmWins;
    protected JCheckBox useNTLM;
    public ServerManager sman;
    public JLabel ntlmDomainLabel;
    public JLabel ntlmWinsLabel;
    public JButton testNTLM;


//JIRA IMPORT


    public JLabel TS_INPUT_XML_FILE_LABEL = new JLabel();
    /**
     * The constructor argument is JTextField's column count, which sets preferred width: 30 for
     * file paths, 10 for the shorter names below.
     */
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

    public JLabel  DEFAULT_USER_LOCALE_LABEL = new JLabel ();
    public JTextField  DEFAULT_USER_LOCALE_VALUE = new JTextField(10);

    public JLabel DEFAULT_USER_TIMEZONE_LABEL = new JLabel();
    public JTextField DEFAULT_USER_TIMEZONE_VALUE = new JTextField(10);

    JButton jiraImportStart = new JButton();

    /**
     * Builds the import settings tab. Each text field and checkbox is paired with one
     * vallalio.import.jira.* key, and that literal string is the only link between a control
     * and its key.
     */
    private JPanel createJiraImporterTabPanel() {
        JPanel jiraImporterTab = new JPanel();
        jiraImporterTab.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

        // Every Rectangle below keeps x + width at most 4 and y at most 14, within this 4 by 17
        // Dimension. Adding a column or moving a control past row 16 needs this Dimension changed
        // too.
        jiraImporterTab.setLayout(new GraphPaperLayout(new Dimension(4, 17), 2, 1));


        //TS_INPUT_XML_FILE
        jiraImporterTab.add(TS_INPUT_XML_FILE_LABEL, new Rectangle(0, 0, 1, 1));
        // Every edit to the document is passed to the listener under this exact key; the key is
        // not derived from the field name.
        TS_INPUT_XML_FILE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.TS_INPUT_XML_FILE"));
        jiraImporterTab.add(TS_INPUT_XML_FILE_VALUE, new Rectangle(1, 0, 3, 1));

        //JIRA_INPUT_XML_FILE
        jiraImporterTab.add(JIRA_INPUT_XML_FILE_LABEL, new Rectangle(0, 1, 1, 1));
        JIRA_INPUT_XML_FILE_VALUE.getDocument().addDocumentListener(new ImportPropertiesDocumentListener("vallalio.import.jira.JIRA_INPUT_XML_FILE"));
        jiraImporterTab.add(JIRA_INPUT_XML_FILE_VALUE, new Rectangle(1, 1, 3, 1));

     //OUTPUT_XML_FILE
        jiraImporterTab.add(OUTPUT_XML_FILE_LABEL, new Rectangle(0, 2, 1, 1));
        // The field is named OUPUT_XML_FILE_VALUE while the key says OUTPUT_XML_FILE, so searching
        // for one spelling will not find the other.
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
        // The field now refers to the box created just above, and the instance from the field
        // initializer is discarded. Any listener or lookup that used the old instance before this
        // method ran is lost.
        IMPORT_MESSAGES_CHECKBOX.setForeground(Color.black);
        // The text field is enabled or disabled only when the box's selection actually changes.
        // Until then it keeps JTextField's default enabled state, and calling setSelected with the
        // current value fires no ItemEvent.
        IMPORT_MESSAGES_CHECKBOX.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (IMPORT_MESSAGES_CHECKBOX.isSelected()) {
                    DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(true);
                } else {
                    DEFAULT_COMMENT_MSTATUS_NAME_VALUE.setEnabled(false);
                }
             }
        });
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
        // Width 2 lets the box span columns 0 and 1, since it has no separate label.
        // IMPORT_MESSAGES at row 6 uses width 1 so its dependent field can share that row.
        jiraImporterTab.add(IMPORT_CUSTOM_FIELDS_CHECKBOX, new Rectangle(0, 7, 2, 1));




         //IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX = new JCheckBox();
        IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.setForeground(Color.black);
        // One box gates three fields at once: the component field name and both version names. The
        // three setEnabled calls must stay in step in both branches.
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
        // The attachment directories for both sides are enabled and disabled together.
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

        jiraImportStart.setIcon(getIcon("export16x16.gif"));
        // The listener gets whatever sman holds at this moment. If sman is null now, or is
        // reassigned later, the listener does not see the later value, so sman must be set before
        // this tab is built.
        jiraImportStart.addActionListener(new JiraImportListener(sman));
        // The start button sits alone at the bottom right, at column 3, row 14.
        jiraImporterTab.add(jiraImportStart, new Rectangle(3, 14, 1, 1));


        return jiraImporterTab;
    }


    /**
     * Builds the NTLM tab. The domain and WINS fields are created first because the useNTLM
     * listener refers to them.
     */
    private JPanel createNTLMAuthenticationTabPanel() {
        JPanel ntlmTab = new JPanel();
        ntlmTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // This grid has 3 columns, so the domain and WINS fields spanning x 1 to 2 fill the row; x
        // + width must stay at most 3.
        ntlmTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

        //Use NTLM
        ntlmDomain = new JTextField(18);
        ntlmWins = new JTextField(18);
        useNTLM = new JCheckBox();
        useNTLM.setForeground(Color.black);
        useNTLM.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (((JCheckBox) e.getSource()).isSelected()) {
                    ntlmDomain.setEnabled(true);
                    ntlmWins.setEnabled(true);
                    // testNTLM is assigned only further down this method, so any change to
                    // useNTLM's selection before that assignment would throw a
                    // NullPointerException here. Keep the button creation ahead of anything that
                    // can toggle the box.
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
                if (((JCheckBox) ((JCheckBox) e.getSource())).isSelected())
                    TSProperties.getInstance().setSecurityProperty("vallalio.useNTLM", "yes");
                else TSProperties.getInstance().setSecurityProperty("vallalio.useNTLM", "no");
            }
        });
        ntlmTab.add(useNTLM, new Rectangle(0, 0, 1, 1));

        //NTLM Domain
        ntlmDomainLabel = new JLabel();
        ntlmTab.add(ntlmDomainLabel, new Rectangle(0, 1, 1, 1));
        // The domain and WINS settings go through LdapPropertiesDocumentListener under jcifs.*
        // keys, while the on or off flag is written as a security property.
        ntlmDomain.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("jcifs.smb.client.domain"));
        ntlmTab.add(ntlmDomain, new Rectangle(1, 1, 2, 1));

        ntlmWinsLabel = new JLabel();
        ntlmTab.add(ntlmWinsLabel, new Rectangle(0, 2, 1, 1));
        ntlmWins.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("jcifs.netbios.wins"));
        ntlmTab.add(ntlmWins, new Rectangle(1, 2, 2, 1));

        testNTLM = new JButton();
        testNTLM.setIcon(getIcon("testconnect16x16.gif"));
        // The listener receives the frame itself rather than the field values, so it sees whatever
        // the fields hold when the button is pressed.
        testNTLM.addActionListener(new TestNTLMListener(this));
        ntlmTab.add(testNTLM, new Rectangle(2, 3, 1, 1));

        return ntlmTab;
    }
}
