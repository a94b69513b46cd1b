/*
 * Tests the LDAP connection with the host, port, bind DN and password, base DN, SSL flag and login
 * attribute from the security properties, logging through ServerManager.log. It shows a wait
 * cursor during the call, then reports the message in a dialog. The message counts as a pass only
 * when it equals the localized "test passed" text exactly.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.I18n;
import com.vallalio.sman.Ldap;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Test LDAP connection button listener
 */
public class TestLDAPListener implements ActionListener {
    private SGUI sman;

    public TestLDAPListener(SGUI sman) {
        this.sman = sman;
    }

    public void actionPerformed(ActionEvent e) {
        sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Every argument is read from the security properties at click time, so unsaved edits are
        // included only if they already reached TSProperties.
        String result = Ldap.testLdapConnection(
                TSProperties.getInstance().getSecurityProperty("ldap.host"),
                TSProperties.getInstance().getSecurityProperty("ldap.port"),
                TSProperties.getInstance().getSecurityProperty("ldap.userDN"),
                TSProperties.getInstance().getSecurityProperty("ldap.userDNpass"),
                TSProperties.getInstance().getSecurityProperty("ldap.baseDN"),
                TSProperties.getInstance().getSecurityProperty("ldap.useSSL"),
                ServerManager.log,
                TSProperties.getInstance().getSecurityProperty("ldap.loginAttrLDAP"));
        sman.setCursor(Cursor.getDefaultCursor());
        int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
        // On success the LDAP import fields are enabled before the dialog opens. The dialog is
        // modal, so this update is already in place when the user dismisses it.
        if(result.equals(I18n.getString("TERM_TEST_PASSED"))) {
            sman.setFieldLdapImport();
        }
        JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
    }
}
