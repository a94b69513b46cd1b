/*
 * Exports database data to an XML, zip or bz2 file chosen by the user, on a background thread. The
 * thread asks whether to anonymize, then for a target file, then builds a non-modal dialog with a
 * status label and a stop button before calling Database.export. The stop button and the window
 * close both set the database's stop-export flag and dispose the dialog. When export returns, the
 * same button is relabelled Close and the label shows the returned result text. The tableLabel
 * field is reused across runs and cleared at the start of each one.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.GUILabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ExportDataListener implements ActionListener {

    /**
     * stop export execution.
     */
    private JButton stopButton;
    /**
     * dialog panel.
     */
    private JPanel dialogPanel;
    /**
     * file to export.
     * default value is "etc/sql/en.xml".
     */
    private String exportFile = System.getProperty("sman.Home") != null ? System.getProperty("sman.Home") + "/etc/sql/en.xml" : "etc/sql/en.xml";
    /**
     * export result label.
     */
    private GUILabel tableLabel = new GUILabel();
    /**
     * Server manager instance.
     */
    private ServerManager sman;
    /**
     * Database access class instance.
     */
    private Database db;

    /**
     * Creates new instance of ExportDataListener.
     * @param sman Server Manager instance
     */
    public ExportDataListener(ServerManager sman) {
        this.sman = sman;
        db = sman.getDatabase();
    }

    /**
     * Show user a confirmation dialog to select anonymized flag.
     * @return 0 - export anonymized data or 1 - export as is or 2 - not export
     */
    public int getAnonymized() {
        // The options are in Yes, No, Cancel order, so the returned index is 0 for anonymized, 1
        // for as-is and 2 for cancel; closing the dialog returns -1, which the caller treats like
        // No.
        Object[] options = {I18n.getString("MSG_YES"), I18n.getString("MSG_NO"), I18n.getString("MSG_CANCEL")};
        return JOptionPane.showOptionDialog(sman.gui,
                I18n.getString("MSG_ANONYMIZE_DATA_DESC"),
                I18n.getString("MSG_ANONYMIZE_DATA"),
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,
                options,
                options[0]);
    }

    /**
     * Show user a save file dialog selection.
     * @param defaultFile  default values
     * @return user selection
     */
    public File getExportTo(String defaultFile) {
        JFileChooser fc = new JFileChooser(defaultFile);
        fc.addChoosableFileFilter(new ExtentionFileFilter("xml", I18n.getString("MSG_UNCOMPRESSED_XML")));
        fc.addChoosableFileFilter(new ExtentionFileFilter("zip", I18n.getString("MSG_ZIP_XML")));
        fc.addChoosableFileFilter(new ExtentionFileFilter("bz2", I18n.getString("MSG_BZ2_XML")));
        // Only the three listed formats can be chosen, since the accept-all filter is removed.
        fc.setAcceptAllFileFilterUsed(false);
        int rVal = fc.showDialog(sman.gui, I18n.getString("EXPORT"));
        if (rVal == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fc.getSelectedFile();
            // A name typed without an extension gets the first extension of the selected filter,
            // for example "data" with the bz2 filter selected becomes "data.bz2".
            if (ExtentionFileFilter.getFileExtension(selectedFile).length() == 0) {
                selectedFile = new File(selectedFile.getAbsolutePath() + "." + ((ExtentionFileFilter) fc.getFileFilter()).getExtention()[0]);
            }
            return selectedFile;
        } else {
            return null;
        }
    }

    /**
     * Exports data to a file chosen by the user.
     * @param e the action event.
     */
    public void actionPerformed(ActionEvent e) {
        sman.gui.refreshDatabaseButtons(true);
        new Thread() {

            @Override
            public void run() {
                try {
                    int anonymize = getAnonymized();
                    // Only an explicit Cancel stops the export; the finally block still restores
                    // the buttons.
                    if (anonymize == 2) {
                        return;
                    }
                    File filePath = getExportTo(exportFile);

                    if (filePath != null) {
                        sman.gui.refreshDatabaseButtons(true);
                        stopButton = new JButton(I18n.getString("MSG_STOP"));
                        stopButton.setIcon(SGUI.getIcon("stop16x16.gif"));

                        JPanel resultPanel;
                        dialogPanel = new JPanel();

                        // Clears text left in the shared label by a previous export.
                        tableLabel.setText("");
                        final JDialog createDbDialog = new JDialog(sman.gui, I18n.getString("MSG_EXPORT_PROGRESS"), false);

                        // Closing is routed through windowClosing so that it also asks the
                        // database to stop the export.
                        createDbDialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
                        createDbDialog.addWindowListener(new WindowAdapter() {

                            @Override
                            public void windowClosing(WindowEvent evt) {
                                db.setStopExportExecuting(true);
                                createDbDialog.setVisible(false);
                                createDbDialog.dispose();
                                sman.gui.refreshDatabaseButtons(sman.isStarted());
                            }
                        });
                        final Container dialogCp = createDbDialog.getContentPane();
                        final JPanel actionPanel = new JPanel();
                        stopButton.addActionListener(new ActionListener() {

                            public void actionPerformed(ActionEvent evt) {
                                db.setStopExportExecuting(true);
                                createDbDialog.setVisible(false);
                                createDbDialog.dispose();
                                sman.gui.refreshDatabaseButtons(sman.isStarted());
                            }
                        });
                        actionPanel.add(Box.createRigidArea(new Dimension(10, 0)));
                        actionPanel.add(stopButton);
                        stopButton.setEnabled(true);
                        actionPanel.add(Box.createRigidArea(new Dimension(10, 0)));
                        dialogPanel.setLayout(new BorderLayout());
                        dialogPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
                        resultPanel = new JPanel();
                        resultPanel.setLayout(new BorderLayout());
                        resultPanel.add(tableLabel);
                        dialogPanel.add(resultPanel, BorderLayout.CENTER);
                        dialogPanel.add(actionPanel, BorderLayout.SOUTH);
                        dialogCp.add(dialogPanel);
                        createDbDialog.setSize(250, 100);
                        createDbDialog.setLocationRelativeTo(sman.gui);
                        // The dialog is non-modal, so this call returns and the export below runs
                        // while the dialog stays open.
                        createDbDialog.setVisible(true);
                        // The label is passed to export, and its returned string replaces the
                        // label text once the export ends; the anonymize flag is true only for
                        // index 0 (YES_OPTION).
                        String result = db.export(tableLabel,
                                null,
                                null,
                                filePath,
                                TSProperties.getInstance().getVallaLioProperty("vallalio.encoding"),
                                anonymize == JOptionPane.YES_OPTION, false, null);
                        // After export returns, the button becomes Close while its listener is
                        // unchanged: it sets the stop flag and disposes the dialog.
                        stopButton.setText(I18n.getString("TERM_CLOSE"));
                        stopButton.setIcon(SGUI.getIcon("close16x16.gif"));
                        stopButton.repaint();
                        tableLabel.setText(result);
                        tableLabel.repaint();
                    }
                } finally {
                    // Runs on every exit, including cancellation, re-enabling the buttons
                    // according to whether the server is started.
                    sman.gui.refreshDatabaseButtons(sman.isStarted());
                }
            }
        }.start();
    }
}
