/*
 * Tests the Crowd SSO connection against the configured OpenID URL, showing a wait cursor during
 * the call. It reports the returned message in a dialog, using the information icon only when the
 * text equals the localized "test passed" string and the error icon otherwise.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.Crowd;
import com.vallalio.sman.I18n;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Test Crowd SSO connection button listener
 *
 */
public class TestCrowdListener implements ActionListener {

    private JFrame sman;

    public TestCrowdListener(JFrame sman) {
        this.sman = sman;
    }

    /**
     * Runs on the Swing event thread, so the window does not repaint until testCrowdConnection
     * returns.
     */
    public void actionPerformed(ActionEvent e) {
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String result = Crowd.testCrowdConnection(TSProperties.getInstance().getSecurityProperty("vallalio.crowd.openid.url"));
        sman.setCursor(Cursor.getDefaultCursor());
        int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
    }
}
