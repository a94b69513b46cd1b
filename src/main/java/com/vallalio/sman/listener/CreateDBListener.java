/*
 * Creates or upgrades the application database from a GUI action, running the work on a background
 * thread so the listener returns at once. create() first checks a fresh Database's state and stops
 * with a message if it is already CURRENT. Otherwise the create path picks a source XML file
 * through CreateDBDialog, a file chooser or CreateMassiveDb(), while the upgrade path only asks
 * the user to confirm a backup. Both paths then show a ProgressDialog whose bar is passed to the
 * database call. ProgressDialog reads the outer stopDbInit and db fields, so stopDbInit must be
 * assigned before the dialog is built for a stop button to appear.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.CreateDBDialog;
import com.vallalio.sman.DBMSItem;
import com.vallalio.sman.Database;
import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.I18n;
import com.vallalio.sman.Massive;
import com.vallalio.sman.MassiveParamsDialog;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUIProgressBar;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class CreateDBListener implements ActionListener {

    /**
     * Stop re-creation datamodel button.
     */
    private JButton stopDbInit;

    /**
     * Progress dialog.
     */
    public class ProgressDialog extends JDialog {
        /**
         * GUI progress bar.
         */
        private GUIProgressBar dbInitProgress = new GUIProgressBar();
        /**
         * Result text Label.
         */
        JLabel resultDBLabel;
        /**
         * The dialog panel.
         */
        private JPanel dialogPanel;

        /**
         * Create instance with corresponding caption.
         * @param caption dialog caption
         */
        public ProgressDialog(String caption) {
            // The dialog is non-modal (third argument false), so setVisible(true) at the end of
            // the constructor does not block and the caller can go on to drive the progress bar.
            super(sman.gui, caption, false);
            dbInitProgress.setMinimum(0);
            dbInitProgress.setMaximum(100);
            dbInitProgress.setValue(0);
            dbInitProgress.setStringPainted(true);
            final JDialog createDbDialog = this;
            // Closing is routed through the windowClosing handler below, so shutting the window
            // also interrupts the running queries instead of just hiding the dialog.
            createDbDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            createDbDialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent evt) {
                    db.interruptQueriesExecution();
                    createDbDialog.setVisible(false);
                    createDbDialog.dispose();
                    sman.gui.refreshDatabaseButtons(true);
                }
            });
            Container dialogCp = createDbDialog.getContentPane();
            JPanel actionPanel = new JPanel();
            // stopDbInit is null when this dialog is built from CreateMassiveDb() before any
            // create run has assigned it; the dialog then has no stop button.
            if (stopDbInit != null) {
                stopDbInit.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        db.interruptQueriesExecution();
                        sman.gui.refreshDatabaseButtons(true);
                        createDbDialog.setVisible(false);
                        createDbDialog.dispose();
                        stopDbInit.setEnabled(false);
                    }
                });
            }
            actionPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            if (stopDbInit != null) {
                actionPanel.add(stopDbInit);
                stopDbInit.setEnabled(true);
            }
            actionPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            actionPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            resultDBLabel = new JLabel("  ");
            dialogPanel = new JPanel();
            dialogPanel.setLayout(new BorderLayout());
            // With pack() below, this preferred size fixes the dialog at about 320 by 85 pixels
            // plus borders.
            dialogPanel.setPreferredSize(new Dimension(320, 85));
            dialogPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            dialogPanel.add(dbInitProgress, BorderLayout.CENTER);
            dialogPanel.add(actionPanel, BorderLayout.SOUTH);
            dialogCp.add(dialogPanel);
            createDbDialog.pack();
            createDbDialog.setLocationRelativeTo(sman.gui);
            createDbDialog.setVisible(true);
        }
    }

    /**
     * export db file path.
     * default value is "etc/sql/en.xml".
     */
    private String exportFile = System.getProperty("sman.Home") != null ? System.getProperty("sman.Home") + "/etc/sql/en.xml" : "etc/sql/en.xml";
    /**
     * Server Manager instance.
     */
    private ServerManager sman;
    /**
     * Database access class instance.
     */
    private Database db;

    /**
     * Creates new instance of CreateDBListener.
     * @param sman ServerManager instance.
     */
    public CreateDBListener(ServerManager sman) {
        this.sman = sman;
        // db is fetched once here and is the instance the stop handlers interrupt, while create()
        // calls sman.getDatabase() again for the actual work.
        db = sman.getDatabase();
    }

    /**
     * Opens file chooser dialog to select database backup file.
     * @param defaultFile - the default file to open
     * @return file object
     */
    private File getCreateFile(String defaultFile) {
        JFileChooser fc = new JFileChooser(defaultFile);
        fc.setSelectedFile(new File(defaultFile));
        fc.addChoosableFileFilter(new ExtentionFileFilter("bz2", I18n.getString("MSG_BZ2_XML")));
        fc.addChoosableFileFilter(new ExtentionFileFilter("zip", I18n.getString("MSG_ZIP_XML")));
        fc.addChoosableFileFilter(new ExtentionFileFilter("xml", I18n.getString("MSG_UNCOMPRESSED_XML")));
        fc.addChoosableFileFilter(new ExtentionFileFilter(new String[]{"bz2", "zip", "xml"}, I18n.getString("MSG_ALL_SUPPORTED")));
        fc.setAcceptAllFileFilterUsed(false);

        int rVal = fc.showOpenDialog(sman.gui);
        if (rVal == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            // When the typed name has no extension, the first extension of the currently selected
            // filter is appended; for example "backup" with the zip filter selected becomes
            // "backup.zip".
            if (ExtentionFileFilter.getFileExtension(selectedFile).length() == 0) {
                selectedFile = new File(selectedFile.getAbsolutePath() + "." + ((ExtentionFileFilter) fc.getFileFilter()).getExtention()[0]);
            }
            return selectedFile;
        } else {
            return null;
        }
    }

    /**
     * Invokes create/upgrade a database dialog.
     * @param e the event.
     */
    public void actionPerformed(ActionEvent e) {
        create(e);
    }

    /**
     * Common process to create/upgrade a database.
     * @param e the event
     */
    public void create(final ActionEvent e) {
        // A separate Database instance is used only to read the initialization state; the creation
        // itself goes through sman.getDatabase().
        Database checkDb = new Database();
        DatabaseState status = checkDb.isDbInitialized();
        if (status.equals(DatabaseState.CURRENT)) {
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_DATABASE_ALREADY_EXISTS"), I18n.getString("MSG_PRODUCT"), JOptionPane.INFORMATION_MESSAGE);
        } else {
            sman.gui.refreshDatabaseButtons(true);
            // Upgrade mode is chosen only when the event came from the GUI's upgradeDatabase
            // control; a null event or any other source means create.
            final boolean upgrade = e != null && e.getSource().equals(sman.gui.upgradeDatabase);
            new Thread() {
                @Override
                public void run() {
                    // Only choice 4 sets this, so the finally block deletes only the generated
                    // temporary file and never a file the user or the locale choice supplied.
                    File fileToDelete = null;
                    try {
                        File filePath = null;
                        if (upgrade == false) {
                            CreateDBDialog createDialog = new CreateDBDialog(sman);
                            if (createDialog.getChoise() == 1) {
                                SGUI.LocaleBean loc = createDialog.getChoise1Locale();
                                String smanHome = System.getProperty("sman.Home");
                                String tsdbHome = smanHome != null ? smanHome + "/tsdb/" : "./etc/resources/sql/LAST/";
                                // Choice 1 loads "<locale>_blank.xml" from sman.Home/tsdb/ if that
                                // property is set, otherwise from ./etc/resources/sql/LAST/; for a
                                // locale "en" this gives ./etc/resources/sql/LAST/en_blank.xml.
                                filePath = new File(tsdbHome + loc.getLocale() + "_blank.xml");
                            } else if (createDialog.getChoise() == 2) {
                                SGUI.LocaleBean loc = createDialog.getChoise2Locale();
                                String smanHome = System.getProperty("sman.Home");
                                String tsdbHome = smanHome != null ? smanHome + "/tsdb/" : "./etc/resources/sql/LAST/";
                                filePath = new File(tsdbHome + loc.getLocale() + "_def.xml");
                            } else if (createDialog.getChoise() == 3) {
                                filePath = getCreateFile(exportFile);
                            } else if (createDialog.getChoise() == 4) {
                                filePath = fileToDelete = CreateMassiveDb();
                            } else {
                                filePath = null;
                            }
                        } else {
                            int answer = JOptionPane.showConfirmDialog(sman.gui, I18n.getString("MSG_BACKUP_YOUR_DATA"), I18n.getString("MSG_PRODUCT"), JOptionPane.YES_NO_OPTION);
                            if (answer == JOptionPane.NO_OPTION) {
                                // Returning here still runs the finally block, which resets the
                                // state and the buttons.
                                return;
                            }
                        }
                        // In create mode a path that does not exist is skipped without a message;
                        // in upgrade mode filePath stays null and is passed to upgradeDatabase as
                        // null.
                        if (upgrade || (filePath != null && filePath.exists())) {
                            sman.gui.refreshDatabaseButtons(true);
                            // The button is created before the ProgressDialog at the next steps
                            // because the dialog's constructor attaches the stop listener and adds
                            // the button only when this field is set.
                            stopDbInit = new JButton(I18n.getString("MSG_STOP"));
                            stopDbInit.setIcon(SGUI.getIcon("stop16x16.gif"));
                            int failed = 0;
                            String resultMess;
                            DBMSItem dbmsi = null;
                            // dbmsi is assigned before the name test, so if no entry matches the
                            // configured Hibernate dialect, it ends as the last DBMS entry; it
                            // stays null only when the list is empty.
                            for (DBMSItem it : ServerManager.DBMS) {
                                dbmsi = it;
                                if (it.getName().equals(Database.getDBMSName(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect")))) {
                                    break;
                                }
                            }
                            ProgressDialog progress = new ProgressDialog(I18n.getString("MSG_PRODUCT"));
                            progress.setResizable(false);
                            sman.getDatabase().setLocale(sman.gui.getLocale());
                            if (upgrade) {
                                failed = sman.getDatabase().upgradeDatabase(
                                        dbmsi != null ? dbmsi.getSgenName() : null, filePath, progress.dbInitProgress, TSProperties.getInstance().getVallaLioProperty("vallalio.encoding"));
                            } else {
                                failed = sman.getDatabase().createDatabase(
                                        dbmsi != null ? dbmsi.getSgenName() : null, filePath, progress.dbInitProgress, TSProperties.getInstance().getVallaLioProperty("vallalio.encoding"));
                            }
                            // failed is the count of queries that did not execute; any value above
                            // zero selects the failure message below.
                            resultMess = I18n.getString("MSG_FAILED_EXEC_QUERIES") + " " + failed;
                            progress.resultDBLabel.setText(resultMess);
                            stopDbInit.setEnabled(false);
                            sman.gui.refreshDatabaseButtons(true);
                            progress.setVisible(false);
                            progress.dispose();
                            if (failed == 0) {
                                if (upgrade) {
                                    JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_UPGRADEDB_OK"), I18n.getString("MSG_PRODUCT"), JOptionPane.INFORMATION_MESSAGE);
                                } else {
                                    JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_CREATEDB_OK"), I18n.getString("MSG_PRODUCT"), JOptionPane.INFORMATION_MESSAGE);
                                }
                            } else {
                                if (upgrade) {
                                    JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_UPGRADEDB_FAIL"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                                } else {
                                    JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_CREATEDB_FAIL"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                                }
                            }
                            // Refreshes the GUI controls after the result has been reported,
                            // whether it succeeded or failed.
                            sman.gui.refreshStartAndCreate();
                        }
                    } finally {
                        // Runs on every exit, including cancellation and exceptions, marking the
                        // database state unknown and re-enabling the buttons according to whether
                        // the server is started.
                        DatabaseState.setCurrent(DatabaseState.UNKNOWN);
                        sman.gui.refreshDatabaseButtons(sman.isStarted());
                        if (fileToDelete != null && fileToDelete.exists()) {
                            fileToDelete.delete();
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Create massive database.
     * @return temp file.
     */
    private File CreateMassiveDb() {
        // If the user cancels the parameters dialog, null is returned and create() skips the
        // database step.
        MassiveParamsDialog params = new MassiveParamsDialog(sman);
        if (params.canceled) {
            return null;
        }
        String dbTemplate = "./etc/resources/massive/database.ftl";
        File output = null;
        try {
            // The temporary file is also marked for deletion at JVM exit, as a backup to the
            // explicit delete in create().
            output = File.createTempFile("tsmassive", "xml");
            output.deleteOnExit();
        } catch (IOException e) {
            // On failure output stays null and is still handed to Massive below.
            System.out.println("Error create temp file!");
        }
        Massive massive = new Massive(params.userAmount, params.taskAmount, params.taskFactor, params.userFactor, params.messageAmount, params.messageFactor, params.groupFactor, dbTemplate, output);
        try {
            // The generation progress dialog shows a stop button only if stopDbInit was set by an
            // earlier create run.
            ProgressDialog progress = new ProgressDialog(I18n.getString("MSG_GENERATION"));
            massive.generate(progress.dbInitProgress);
            progress.setVisible(false);
            progress.dispose();
            // The caller stores this file both as the source path and as the file to delete once
            // the creation finishes.
            return output;
        } catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(sman.gui, "Can't create tasting database, please report support@vendor.example", I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
        }
        // Reached only after a generation exception, so create() treats the step as cancelled.
        return null;
    }
}
