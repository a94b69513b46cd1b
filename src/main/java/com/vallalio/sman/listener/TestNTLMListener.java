/*
 * Runs the manager's NTLM authentication check with a wait cursor and shows the returned message
 * in a dialog. It uses the information icon only when the text equals the localized "test passed"
 * string exactly, and the error icon otherwise.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Test NTLM authentication button listener
 *
 */
public class TestNTLMListener implements ActionListener {

    private JFrame sman;

    public TestNTLMListener(JFrame sman) {
        this.sman = sman;
    }

    public void actionPerformed(ActionEvent e) {
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // A static call that blocks the Swing event thread until validation returns.
        String result = ServerManager.ValidateNTLMAuth();
        sman.setCursor(Cursor.getDefaultCursor());
        int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
    }
}
