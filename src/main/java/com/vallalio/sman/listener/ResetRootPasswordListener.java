package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.ServerManager;
import com.vallalio.tools.MD5;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

/**
 * Asks for a new root password and stores it in the database, hashed as the application stores
 * passwords (lower-case hex MD5), for the root user (user_id "1").
 */
public class ResetRootPasswordListener implements ActionListener {

    /**
     * Server Manager instance.
     */
    private ServerManager sman;

    /**
     * Creates new instance of ResetRootPasswordListener.
     * @param sman Server Manager instance
     */
    public ResetRootPasswordListener(ServerManager sman) {
        this.sman = sman;
    }

    /**
     * Asks for the password, refuses an empty one, updates gr_user and reports the result.
     * @param e the action event
     */
    public void actionPerformed(ActionEvent e) {
        JPasswordField password = new JPasswordField(20);
        int answer = JOptionPane.showConfirmDialog(sman.gui, password, I18n.getString("LABEL_NEW_ROOT_PASSWORD"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Cancel and closing the dialog both end here with nothing changed.
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }
        String newPassword = new String(password.getPassword());
        // An empty password is refused before any database work.
        if (newPassword.length() == 0) {
            JOptionPane.showMessageDialog(sman.gui, I18n.getString("MSG_EMPTY_PASSWORD"), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        String result;
        // Starts as an error; only exactly one updated row switches to the information icon.
        int type = JOptionPane.ERROR_MESSAGE;
        try {
            Connection con = Database.getConnection();
            try {
                PreparedStatement ps = con.prepareStatement("UPDATE gr_user SET user_password=? WHERE user_id=?");
                ps.setString(1, MD5.encode(newPassword));
                // user_id is bound as the string "1", the root user.
                ps.setString(2, "1");
                // Zero rows, or more than one, is reported as not changed.
                if (ps.executeUpdate() == 1) {
                    result = I18n.getString("MSG_ROOT_PASSWORD_CHANGED");
                    type = JOptionPane.INFORMATION_MESSAGE;
                } else {
                    result = I18n.getString("MSG_ROOT_PASSWORD_NOT_CHANGED");
                }
                ps.close();
                // JDBC throws on commit in auto-commit mode, so commit only when it is off.
                if (!con.getAutoCommit()) {
                    con.commit();
                }
            } finally {
                // Closed even when preparing or updating throws.
                con.close();
            }
        } catch (Exception ex) {
            result = I18n.getString("MSG_ROOT_PASSWORD_NOT_CHANGED") + " " + ex.getMessage();
        }
        // The outcome goes to the console log as well as the dialog.
        ServerManager.log.println(result);
        JOptionPane.showMessageDialog(sman.gui, result, I18n.getString("MSG_PRODUCT"), type);
    }
}
