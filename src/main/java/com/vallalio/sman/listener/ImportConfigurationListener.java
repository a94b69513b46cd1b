package com.vallalio.sman.listener;

import com.vallalio.sman.DBMSItem;
import com.vallalio.sman.Database;
import com.vallalio.sman.DatabaseState;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SchemaGenerator;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

/**
 * Loads a data XML file (a configuration export) into the current database through
 * SchemaGenerator.getImportConfiguration: foreign keys and indexes are dropped for the load and
 * made again afterwards. JoinDatabasesListener runs the same flow with getJoinDatabase.
 */
public class ImportConfigurationListener implements ActionListener {

    /**
     * Foreign key script, under etc/resources/sql/.
     */
    private static final String CONSTRAINTS_SCRIPT = "LAST/constraints.gsql";
    /**
     * Index script, under etc/resources/sql/.
     */
    private static final String INDICES_SCRIPT = "LAST/indices.gsql";

    /**
     * Server Manager instance.
     */
    private ServerManager sman;
    /**
     * true to join the file's tasks to the database, false to import a configuration.
     */
    private boolean join;
    /**
     * Default file offered by the chooser.
     */
    private String importFile = System.getProperty("sman.Home") != null ? System.getProperty("sman.Home") + "/etc/sql/en.xml" : "etc/sql/en.xml";

    /**
     * Creates new instance of ImportConfigurationListener.
     * @param sman Server Manager instance
     */
    public ImportConfigurationListener(ServerManager sman) {
        // Configuration import is the default. Join is reached only through the protected
        // constructor, as JoinDatabasesListener does.
        this(sman, false);
    }

    /**
     * @param sman Server Manager instance
     * @param join true to join databases, false to import a configuration
     */
    protected ImportConfigurationListener(ServerManager sman, boolean join) {
        this.sman = sman;
        this.join = join;
    }

    /**
     * @return the sgen name of the DBMS matching the configured dialect, as CreateDBListener picks
     * it (the last one when none matches)
     */
    private static String getSgenName() {
        // Stays null only when ServerManager.DBMS is empty; otherwise the loop leaves the last
        // item when no name matches.
        DBMSItem dbmsi = null;
        String name = Database.getDBMSName(TSProperties.getInstance().getDatabaseProperty("hibernate.dialect"));
        for (DBMSItem it : ServerManager.DBMS) {
            dbmsi = it;
            // Names are compared exactly, case included.
            if (it.getName().equals(name)) {
                break;
            }
        }
        return dbmsi != null ? dbmsi.getSgenName() : null;
    }

    /**
     * Asks for the file and loads it on a worker thread.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        // Locked first. The finally block resets the database state and the buttons however the
        // thread ends, including after "No" or a cancelled chooser.
        sman.gui.refreshDatabaseButtons(true);
        new Thread() {
            @Override
            public void run() {
                JDialog progress = null;
                try {
                    // Anything but Yes, closing the box included, ends here without touching the
                    // database.
                    if (JOptionPane.showConfirmDialog(sman.gui, I18n.getString("MSG_BACKUP_BEFORE_IMPORT"), I18n.getString("MSG_PRODUCT"), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                        return;
                    }
                    // SchemaGenerator reads this file as plain XML only.
                    JFileChooser fc = new JFileChooser(importFile);
                    fc.setSelectedFile(new File(importFile));
                    fc.setFileFilter(new ExtentionFileFilter("xml", I18n.getString("MSG_UNCOMPRESSED_XML")));
                    // A typed name with no file behind it also ends here, without a message.
                    if (fc.showOpenDialog(sman.gui) != JFileChooser.APPROVE_OPTION || !fc.getSelectedFile().exists()) {
                        return;
                    }
                    String caption = I18n.getString(join ? "MSG_DATABASE_JOIN_BUTTON" : "MSG_DATABASE_CONFIGURATIONS_IMPORT_BUTTON");
                    // Non-modal: setVisible returns and the load runs on this thread. The load
                    // cannot be stopped, so closing the window only hides it.
                    progress = new JDialog(sman.gui, caption, false);
                    progress.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
                    JProgressBar bar = new JProgressBar(0, 100);
                    bar.setStringPainted(true);
                    bar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
                    progress.getContentPane().add(bar);
                    progress.setSize(320, 85);
                    progress.setResizable(false);
                    progress.setLocationRelativeTo(sman.gui);
                    progress.setVisible(true);

                    SchemaGenerator sg = new SchemaGenerator();
                    sg.setLocale(sman.gui.getLocale());
                    // The scripts' #ifdef blocks test the DBMS definition, as in create.
                    sg.definitions.add("%" + getSgenName() + "%");
                    String encoding = TSProperties.getInstance().getVallaLioProperty("vallalio.encoding");
                    // The return value is the number of statements that failed; 0 is reported as
                    // success.
                    int failed = join
                            ? sg.getJoinDatabase(CONSTRAINTS_SCRIPT, INDICES_SCRIPT, fc.getSelectedFile(), bar, encoding)
                            : sg.getImportConfiguration(CONSTRAINTS_SCRIPT, INDICES_SCRIPT, fc.getSelectedFile(), bar, encoding);
                    // Disposed before the result box is shown, so the progress window does not
                    // stay open behind it.
                    progress.dispose();
                    String result = caption + ": " + I18n.getString("MSG_FAILED_EXEC_QUERIES") + " " + failed;
                    ServerManager.log.println(result);
                    JOptionPane.showMessageDialog(sman.gui, I18n.getString(failed == 0 ? "MSG_DATABASE_IMPORT_OK" : "MSG_DATABASE_IMPORT_FAIL") + "\n" + result,
                            I18n.getString("MSG_PRODUCT"), failed == 0 ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE);
                } catch (Exception ex) {
                    ServerManager.log.printStackTrace(ex);
                    // The exception may come before the progress dialog exists.
                    if (progress != null) {
                        progress.dispose();
                    }
                    JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_DATABASE_IMPORT_FAIL") + "\n" + ex.getMessage(), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
                } finally {
                    // The load may have changed the database, so the known state is dropped even
                    // after a failure.
                    DatabaseState.setCurrent(DatabaseState.UNKNOWN);
                    sman.gui.refreshDatabaseButtons(sman.isStarted());
                }
            }
        }.start();
    }
}
