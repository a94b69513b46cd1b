package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUILabel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Exports the configuration part of the database (Database.CONFIGURATION_TABLES: roles,
 * workflows, statuses, message types, transitions, resolutions, priorities, categories) to a
 * data XML file, which Import configuration loads into another database.
 */
public class ExportConfigurationListener implements ActionListener {

    /**
     * Default file offered by the chooser.
     */
    private String exportFile = System.getProperty("sman.Home") != null ? System.getProperty("sman.Home") + "/etc/sql/configuration.xml" : "etc/sql/configuration.xml";
    /**
     * Server Manager instance.
     */
    private ServerManager sman;
    /**
     * Database access class instance.
     */
    private Database db;

    /**
     * Creates new instance of ExportConfigurationListener.
     * @param sman Server Manager instance
     */
    public ExportConfigurationListener(ServerManager sman) {
        this.sman = sman;
        db = sman.getDatabase();
    }

    /**
     * Asks where to write and exports on a worker thread while a non-modal dialog shows the table
     * being written; its button stops the export, then closes the dialog.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        // The database buttons stay locked for the whole export. The finally block restores them,
        // also after a cancelled chooser.
        sman.gui.refreshDatabaseButtons(true);
        new Thread() {
            @Override
            public void run() {
                try {
                    // Plain XML only: Import configuration reads no zip or bz2.
                    JFileChooser fc = new JFileChooser(exportFile);
                    // Preselects the default file, under sman.Home when that property is set, else
                    // relative to the working directory.
                    fc.setSelectedFile(new File(exportFile));
                    fc.setFileFilter(new ExtentionFileFilter("xml", I18n.getString("MSG_UNCOMPRESSED_XML")));
                    if (fc.showDialog(sman.gui, I18n.getString("EXPORT")) != JFileChooser.APPROVE_OPTION) {
                        return;
                    }
                    File filePath = fc.getSelectedFile();
                    // A name without an extension gets .xml: "conf" becomes "conf.xml", while
                    // "conf.bak" is kept as it is.
                    if (ExtentionFileFilter.getFileExtension(filePath).length() == 0) {
                        filePath = new File(filePath.getAbsolutePath() + ".xml");
                    }
                    GUILabel tableLabel = new GUILabel();
                    final JButton stopButton = new JButton(I18n.getString("MSG_STOP"));
                    stopButton.setIcon(SGUI.getIcon("stop16x16.gif"));
                    final JDialog dialog = new JDialog(sman.gui, I18n.getString("MSG_EXPORT_PROGRESS"), false);
                    // Closing the window goes through the stop button, so the dialog never closes
                    // without raising the stop flag.
                    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                    dialog.addWindowListener(new WindowAdapter() {
                        @Override
                        public void windowClosing(WindowEvent evt) {
                            stopButton.doClick();
                        }
                    });
                    stopButton.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                            // This only raises the flag that db.export reads; the dialog closes at
                            // once without waiting for the export.
                            db.setStopExportExecuting(true);
                            dialog.dispose();
                        }
                    });
                    JPanel panel = new JPanel(new BorderLayout());
                    panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
                    panel.add(tableLabel, BorderLayout.CENTER);
                    JPanel actionPanel = new JPanel();
                    actionPanel.add(stopButton);
                    panel.add(actionPanel, BorderLayout.SOUTH);
                    dialog.getContentPane().add(panel);
                    dialog.setSize(250, 100);
                    dialog.setLocationRelativeTo(sman.gui);
                    // The dialog is non-modal, so setVisible returns and the export below starts
                    // while the dialog shows.
                    dialog.setVisible(true);
                    // Runs on this worker thread and returns a summary text, which is logged and
                    // then shown in the dialog.
                    String result = db.export(tableLabel, null, null, filePath,
                            TSProperties.getInstance().getVallaLioProperty("vallalio.encoding"), false, true, null);
                    ServerManager.log.println(result);
                    // The same button now closes the dialog; the stop flag it raises is reset by
                    // the next export.
                    stopButton.setText(I18n.getString("TERM_CLOSE"));
                    stopButton.setIcon(SGUI.getIcon("close16x16.gif"));
                    tableLabel.setText(result);
                } finally {
                    // Runs on cancel and on failure as well, so the buttons always end up matching
                    // whether the server runs.
                    sman.gui.refreshDatabaseButtons(sman.isStarted());
                }
            }
        }.start();
    }
}
