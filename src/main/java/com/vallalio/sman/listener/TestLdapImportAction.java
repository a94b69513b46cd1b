/*
 * Checks the prerequisites for an LDAP import. It first tests the LDAP connection with the
 * configured security properties and writes the result into the importer's progress bar. If LDAP
 * passed, it then tests the database, and a failing database message replaces the LDAP result.
 * When both pass and the server is not started, it refreshes the import controls instead of
 * showing a dialog. In every other case it shows the final message, as information if it passed
 * and as an error otherwise.
 */
package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.Ldap;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.importer.LDAP.ImportDBinLDAP;
import com.vallalio.sman.properties.TSProperties;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class TestLdapImportAction implements ActionListener {
        private SGUI sman;

        public TestLdapImportAction(SGUI sman) {
            this.sman = sman;
        }

        public void actionPerformed(ActionEvent e) {
            sman.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            String ldapServerName = TSProperties.getInstance().getSecurityProperty("ldap.host");
            String port = TSProperties.getInstance().getSecurityProperty("ldap.port");
            String baseDN = TSProperties.getInstance().getSecurityProperty("ldap.baseDN");
            String userDN = TSProperties.getInstance().getSecurityProperty("ldap.userDN");
            String userDNPasswrod = TSProperties.getInstance().getSecurityProperty("ldap.userDNpass");
            String useSSL = TSProperties.getInstance().getSecurityProperty("ldap.useSSL");
            String property = TSProperties.getInstance().getSecurityProperty("ldap.loginAttrLDAP");
            
            String result = Ldap.testLdapConnection(
                    ldapServerName,
                    port,
                    userDN, userDNPasswrod,
                    baseDN,
                    useSSL,
                    ServerManager.log,
                    property);

            // The progress bar always receives the LDAP result, even when the database check below
            // later changes the reported message.
            ImportDBinLDAP.getProgressBar().setString(result);

            TSProperties.getInstance().getDatabaseProperty("hibernate.connection.url");
            TSProperties.getInstance().getDatabaseProperty("hibernate.connection.username");
            TSProperties.getInstance().getDatabaseProperty("hibernate.connection.password");

            // The database is tested only when LDAP passed; a failing database's message replaces
            // the LDAP result.
            if(result.equals(I18n.getString("TERM_TEST_PASSED"))) {
                String database = Database.testConnection();
                if (!database.equals(I18n.getString("MSG_DB_CONN_OK_RESULT")))
                    result = database;
            }

            // Both checks passed and the server is stopped, so the import controls are refreshed
            // silently. A passing result while the server runs falls through to an information
            // dialog.
            if (result.equals(I18n.getString("TERM_TEST_PASSED")) && !sman.sman.isStarted()) {
                sman.refreshLdapImport();
            } else {
                int messageType = result.equals(I18n.getString("TERM_TEST_PASSED")) ? JOptionPane.INFORMATION_MESSAGE : JOptionPane.ERROR_MESSAGE;
                JOptionPane.showMessageDialog(sman, result, I18n.getString("MSG_PRODUCT"), messageType);
            }

            // Restored only after the modal dialog, if any, is dismissed, so the wait cursor stays
            // visible while the message is up.
            sman.setCursor(Cursor.getDefaultCursor());
        }
}
