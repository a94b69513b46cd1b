package com.vallalio.sman;
import com.vallalio.sman.listener.CreateDBListener;
import com.vallalio.sman.listener.DatabasePropertiesDocumentListener;
import com.vallalio.sman.listener.ExportConfigurationListener;
import com.vallalio.sman.listener.ExportDataListener;
import com.vallalio.sman.listener.GoogleCalendarConnetListener;
import com.vallalio.sman.listener.ImportConfigurationListener;
import com.vallalio.sman.listener.JoinDatabasesListener;
import com.vallalio.sman.listener.LdapPropertiesDocumentListener;
import com.vallalio.sman.listener.ProfileConnectionListener;
import com.vallalio.sman.listener.ResetRootPasswordListener;
import com.vallalio.sman.listener.TestConnectionListener;
import com.vallalio.sman.listener.TestCrowdListener;
import com.vallalio.sman.listener.TestJOSSOListener;
import com.vallalio.sman.listener.UseCrowdCheckboxListener;
import com.vallalio.sman.listener.UseGCCheckboxListener;
import com.vallalio.sman.listener.UseJOSSOCheckboxListener;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.IntegerVerifier;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeSet;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;

/**
 * Main window of the server manager. Almost every control writes its value into TSProperties the
 * moment it changes, so an edit takes effect as it is typed. The fields are public so listeners
 * that receive this frame can read them later.
 */
public class SGUI extends JFrame
{
   private ActionListener dbmsListener = null;
   private ActionListener driverListener = null;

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

   public JComboBox jdbcDriver;
   public JComboBox selectDBMSCombobox;
   public JComboBox defaultNameGoogleCalendar;
   public JTextField emailGoogleCalendar;
   public JTextField databaseUrl;
   public JTextField databaseLogin;
   public JPasswordField databasePassword;

   public JPasswordField passwordGoogleCalendar;
   
   public JLabel dbSelectLabel;
   public JLabel dbDriverLabel;
   public JLabel termUrlLabel;
   public JLabel termLoginLabel;
   public JLabel termPasswordLabel;
   public JLabel emailGoogleCalendarLabel;
   public JLabel passwordGoogleCalendarLabel;
   public JLabel defaultNameGoogleCalendarLabel;

   public JButton testConnection;
   public JButton profileConnection;
   public JButton createDatabase;
   public JButton exportDataButton;
   public JButton upgradeDatabase;
   public JButton exportConfiguration;
   public JButton importConfiguration;
   public JButton joinDatabase;
   public JButton testGoogleCalendarConnet;
    
   public JCheckBox logonAsAnotherUser;
   public JCheckBox useGoogleCalendar;

   /**
    * Builds the JOSSO tab. The check button gets the frame rather than the field values, so it
    * reads the login and logout URLs at click time.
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

      // This fires only on user clicks or doClick. A setSelected call from code does not raise an
      // ActionEvent, so code that loads a saved state must set the enabled flags of these widgets
      // itself.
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
      // Added after the enabling listener. This one writes the checkbox state to the properties.
      useJOSSO.addActionListener(new UseJOSSOCheckboxListener());
      jossoTab.add(useJOSSO, new Rectangle(0, 0, 1, 1));

      return jossoTab;
   }

   /**
    * emailGoogleCalendar, passwordGoogleCalendar and defaultNameGoogleCalendar are not created
    * here. They must be assigned before this method runs, or the listener registration throws
    * NullPointerException.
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

      // Each keystroke stores the current text, partial values included.
      emailGoogleCalendar.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.google.calendar.email"));
      googleCalendarTab.add(emailGoogleCalendar, new Rectangle(1, 2, 3, 1));

      passwordGoogleCalendarLabel = new JLabel();
      googleCalendarTab.add(passwordGoogleCalendarLabel, new Rectangle(0, 3, 1, 1));

      passwordGoogleCalendar.getDocument().addDocumentListener(new LdapPropertiesDocumentListener("vallalio.google.calendar.password"));
      googleCalendarTab.add(passwordGoogleCalendar, new Rectangle(1, 3, 3, 1));

      defaultNameGoogleCalendarLabel = new JLabel();
      googleCalendarTab.add(defaultNameGoogleCalendarLabel, new Rectangle(0, 4, 1, 1));

      // The combo must have a selection whenever it fires. An action event with nothing selected,
      // such as after all items are removed, makes getSelectedItem() return null and throws here.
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
      // sman is passed as a reference at this point, so it must already be assigned. A later
      // reassignment of the field is not seen by this listener.
      testGoogleCalendarConnet.addActionListener(new GoogleCalendarConnetListener(sman, defaultNameGoogleCalendar));
      googleCalendarTab.add(testGoogleCalendarConnet, new Rectangle(2, 6, 2, 1));

      return googleCalendarTab;
   }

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

   protected JTextField minimumPasswordLength;
   protected JTextField changeFreq;
   protected JCheckBox complexReq;
   protected JTextField rememberPasswords;
   protected JCheckBox changePasswordFirst;
   protected JCheckBox caseInsencitiveLogin;

   public ServerManager sman;

   public JLabel passLengthLabel;
   public JLabel ageLabel;
   public JLabel historyLabel;

   public JButton resetRootPassword;
   public JLabel newPasswordRootLabel;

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
      // An InputVerifier runs only when focus leaves the field. The document listener below has
      // already stored every intermediate text, including empty or non-numeric text, before the
      // bounds -1 and 127 are checked.
      minimumPasswordLength.setInputVerifier(new IntegerVerifier(-1, 127));
      // Fires on each insert and remove. Typing "12" stores "1" and then "12". Replacing the text
      // with setText also stores "" for a moment in between.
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

      // An ItemListener, unlike an ActionListener, also fires on setSelected from code. Loading a
      // saved state into this box therefore writes the property back.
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

      logonAsAnotherUser = new JCheckBox();
      logonAsAnotherUser.setForeground(Color.black);
      // An ActionListener, so only user clicks store this setting. A setSelected call from code
      // leaves the property unchanged.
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

      resetRootPassword = new JButton();
      // As with the other sman-based listeners, the reference is captured now, so sman must be set
      // before this tab is built.
      resetRootPassword.addActionListener(new ResetRootPasswordListener(sman));

      generalSecurity.add(resetRootPassword, new Rectangle(3, 8, 1, 1));

      return securityPanel;
   }

   /**
    * selectDBMSCombobox, jdbcDriver, databaseUrl and databaseLogin must be created before this
    * call. Only databasePassword is created here.
    */
   private JPanel createDatabaseConnectivityTabPanel()
   {
      JPanel databaseConnectivityTab = new JPanel();
      databaseConnectivityTab.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
      databaseConnectivityTab.setLayout(new GraphPaperLayout(new Dimension(3, 17), 2, 1));

      dbSelectLabel = new JLabel();
      databaseConnectivityTab.add(dbSelectLabel, new Rectangle(0, 0, 1, 1));

      // Registered before the refresh listener. Each DBMS change refills the driver list and then
      // refreshes the database buttons.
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

      // Editable, so a driver class name not in the list can be typed in. That also raises an
      // action event.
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

      databaseUrl.getDocument().addDocumentListener(new DatabasePropertiesDocumentListener(this, "hibernate.connection.url"));
      databaseConnectivityTab.add(databaseUrl, new Rectangle(1, 2, 2, 1));

      termLoginLabel = new JLabel();
      databaseConnectivityTab.add(termLoginLabel, new Rectangle(0, 3, 1, 1));

      databaseLogin.getDocument().addDocumentListener(new DatabasePropertiesDocumentListener(this, "hibernate.connection.username"));
      databaseConnectivityTab.add(databaseLogin, new Rectangle(1, 3, 2, 1));

      termPasswordLabel = new JLabel();
      databaseConnectivityTab.add(termPasswordLabel, new Rectangle(0, 4, 1, 1));
      // Created here, replacing any earlier instance. Code holding the old field sees neither its
      // text nor its listener.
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
      // The create and upgrade buttons each get their own CreateDBListener instance over the same
      // sman.
      createDatabase.addActionListener(new CreateDBListener(sman));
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
    * Refills the driver combo to match the chosen DBMS. It also sets the dialect and default login
    * and password, which the document listeners store in turn.
    */
   class SelectDBMSActionListener implements ActionListener
   {
      public void actionPerformed(ActionEvent evt)
      {
         // Assumes a DBMSItem is selected. A null selection fails at getName() below.
         DBMSItem dbmsName = (DBMSItem)selectDBMSCombobox.getSelectedItem();

         // detach driver listeners while the driver list is refilled
         ActionListener old[] = jdbcDriver.getActionListeners();
         for(int j=0;j<old.length;j++)
         {
            jdbcDriver.removeActionListener(old[j]);
         }

         // removeAllItems and the first addItem both change the selection and raise action events.
         // The listeners detached above keep those events from reaching the driver and refresh
         // handlers.
         jdbcDriver.removeAllItems();
         for(DBMSItem item : ServerManager.DBMS)
         {
            // Matching is by name. If several ServerManager.DBMS entries share a name, their
            // drivers are all added, and the dialect and credentials of the last one win.
            if (dbmsName.getName().equals(item.getName()))
            {
               TSProperties.getInstance().setDatabaseProperty("hibernate.dialect", item.getDialect());
               // setText fires a remove and then an insert, so hibernate.connection.username is
               // briefly stored as "" before the new login.
               databaseLogin.setText(item.getLogin());
               databasePassword.setText(item.getPassword());
               // The TreeSet sorts the driver keys, so the list is alphabetical and index 0 is the
               // alphabetically first driver. Duplicate keys appear once.
               for(String driver : new TreeSet<String>(item.getDrivers().keySet()))
               {
                  jdbcDriver.addItem(driver);
               }
            }
         }

         // Listeners are restored before the selection below, so exactly one driver event reaches
         // them after the refill.
         for(int j=0;j<old.length;j++)
         {
            jdbcDriver.addActionListener(old[j]);
         }
         
         // Needs at least one item. If no entry matched or it had no drivers, the combo is empty
         // and setSelectedIndex(0) throws IllegalArgumentException.
         jdbcDriver.setSelectedIndex(0);
      }
   }
}
