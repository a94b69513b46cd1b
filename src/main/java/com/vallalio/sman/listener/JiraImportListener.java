package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.importer.jira.JiraImporter;
import com.vallalio.sman.tools.GUILabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Runs the Jira import of the Import card on a worker thread. A non-modal dialog shows the
 * importer's progress; the details and results go to the console. The start button stays off
 * until the import ends.
 */
public class JiraImportListener implements ActionListener {

    /**
     * Server manager instance.
     */
    private ServerManager sman;

    public JiraImportListener(ServerManager sman) {
        this.sman = sman;
    }

    public void actionPerformed(ActionEvent e) {
        final Component startButton = (Component) e.getSource();
        // Disabled first, so a second click cannot start another import while this one runs.
        startButton.setEnabled(false);

        final GUILabel progressLabel = new GUILabel();
        final JButton closeButton = new JButton(I18n.getString("TERM_CLOSE"));
        // The close button is enabled only once the import has ended.
        closeButton.setEnabled(false);
        final JDialog dialog = new JDialog(sman.gui, I18n.getString("MSG_TAB_JIRA_IMPORT_NAME"), false);
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dialog.dispose();
            }
        });
        JPanel actionPanel = new JPanel();
        actionPanel.add(closeButton);
        JPanel dialogPanel = new JPanel(new BorderLayout());
        dialogPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        dialogPanel.add(progressLabel, BorderLayout.CENTER);
        dialogPanel.add(actionPanel, BorderLayout.SOUTH);
        dialog.getContentPane().add(dialogPanel);
        dialog.setSize(350, 110);
        dialog.setLocationRelativeTo(sman.gui);
        dialog.setVisible(true);

        new Thread() {

            @Override
            public void run() {
                try {
                    // The importer reads the tab's fields when it is built, and logs a missing
                    // input file or setting itself.
                    new JiraImporter(sman.gui, progressLabel, ServerManager.log).startProcess();
                } catch (RuntimeException ex) {
                    ServerManager.log.printStackTrace(ex);
                } finally {
                    // Runs however the import ends, so the start button is always enabled again.
                    progressLabel.setText(I18n.getString("MSG_JIRA_IMPORT_FINISHED"));
                    closeButton.setEnabled(true);
                    startButton.setEnabled(true);
                }
            }
        }.start();
    }
}
