/*
 * Tests JOSSO SSO using the configured login and logout URLs, showing a wait cursor during the
 * call. It then displays the returned message, marked as information only when it exactly equals
 * the localized "test passed" text. Any other text, failure details included, is shown as an
 * error.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.JOSSO;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Test JOSSO SSO connection button listener
 *
 */
public class TestJOSSOListener implements ActionListener {

    private JFrame sman;

    public TestJOSSOListener(JFrame sman) {
        this.sman = sman;
    }

    /**
     * The call blocks the Swing event thread until the test returns.
     */
    public void actionPerformed(ActionEvent e) {
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        String result = JOSSO.testJOSSOConnection(
            TSProperties.getInstance().getSecurityProperty("vallalio.josso.login.url"),
 	        TSProperties.getInstance().getSecurityProperty("vallalio.josso.logout.url"));
        sman.setCursor(Cursor.getDefaultCursor());
        int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
    }
}
