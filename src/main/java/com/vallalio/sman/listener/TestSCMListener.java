package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.SCM;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingWorker;

/**
 * Test connection button of the SCM connection dialog: tests the connection described by the
 * dialog's fields and shows the result over the dialog.
 */
public class TestSCMListener implements ActionListener {

    private JPanel parent;
    private ServerManager sman;

    public TestSCMListener(JPanel parent, ServerManager sman) {
        this.parent = parent;
        this.sman = sman;
    }

    /**
     * Reads the fields on the event thread, runs the test on a worker thread (it may wait on the
     * network) with a wait cursor and the button disabled, then shows the result.
     */
    public void actionPerformed(ActionEvent e) {
        SGUI gui = sman.gui;
        // String.valueOf turns no selection into the text "null" rather than throwing.
        final String type = String.valueOf(gui.SCMTypeCombo.getSelectedItem());
        final String root = text(gui.SCMrootCombo);
        final String login = gui.SCMlogin.getText();
        final String password = String.valueOf(gui.SCMpassword.getPassword());
        final String module = gui.SCMmodule.getText();
        final String nativeClient = gui.SCMnativeClinet.getText();
        // The source may not be a component; then no button is disabled or re-enabled.
        final Component button = e.getSource() instanceof Component ? (Component) e.getSource() : null;

        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        if (button != null) {
            // Disabled so a second test cannot start while one is running.
            button.setEnabled(false);
        }
        new SwingWorker<String, Object>() {
            protected String doInBackground() {
                return SCM.testSCMConnection(type, root, login, password, module, nativeClient);
            }

            protected void done() {
                // done runs on the event thread. Cursor and button are restored before get, so a
                // failed test cannot leave them stuck.
                parent.setCursor(Cursor.getDefaultCursor());
                if (button != null) {
                    button.setEnabled(true);
                }
                String result;
                try {
                    // A failure inside the test arrives wrapped in ExecutionException, hence
                    // getCause in the log line.
                    result = get();
                } catch (Exception ex) {
                    // A root the client cannot parse ends the test with an exception.
                    ServerManager.log.println("Connection failed: " + ex.getCause());
                    result = I18n.getString("MSG_SCM_CONN_FAILED_MESS");
                }
                // Only a result equal to the MSG_DB_CONN_OK_RESULT text counts as success; any
                // other text shows as an error.
                int messageType = result.equals(I18n.getString("MSG_DB_CONN_OK_RESULT"))
                        ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
                JOptionPane.showMessageDialog(parent, result, I18n.getString("MSG_PRODUCT"), messageType);
            }
        }.execute();
    }

    /**
     * The root as typed: an editable combo's editor holds text not yet committed as its selection.
     */
    private static String text(JComboBox combo) {
        Object item = combo.isEditable() ? combo.getEditor().getItem() : combo.getSelectedItem();
        // No item gives an empty root; surrounding spaces are dropped.
        return item == null ? "" : item.toString().trim();
    }
}
