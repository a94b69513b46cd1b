/*
 * Checks the mail store server with the values currently held in the mail settings section and
 * shows the outcome in a dialog over the window. The check runs on the thread that delivered the
 * action, behind a wait cursor, so that thread is held until the check returns.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.MailManager;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Test mail store (POP3 / IMAP) connection button listener
 */
public class TestStoreListener implements ActionListener {
    private SGUI sman;

    public TestStoreListener(SGUI sman) {
        this.sman = sman;
    }

    /**
     * Runs the store check with the card's settings, as the server start does, and shows the result.
     */
    public void actionPerformed(ActionEvent e) {
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The values come from the in-memory mail section, so unsaved edits are tested too; the
        // APOP switch is passed as the last argument.
        String result = MailManager.checkStoreHost(
                TSProperties.getInstance().getMailProperty("mail.store.host"),
                TSProperties.getInstance().getMailProperty("mail.store.protocol"),
                TSProperties.getInstance().getMailProperty("mail.store.port"),
                TSProperties.getInstance().getMailProperty("mail.store.user"),
                TSProperties.getInstance().getMailProperty("mail.store.password"),
                TSProperties.getInstance().getMailProperty("mail.pop3.apop.enable"));
        sman.setCursor(Cursor.getDefaultCursor());
        // Only a result equal to the localized TERM_TEST_PASSED text is shown as information; any
        // other text is shown as an error.
        int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
    }
}
