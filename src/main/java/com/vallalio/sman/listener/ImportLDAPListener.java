package com.vallalio.sman.listener;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.tools.MD5;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Imports the ticked users of the LDAP import tab into the database. It works from its
 * constructor: the checks on the event thread, the inserts on a thread of their own; the tab's
 * controls stay locked until the count is shown.
 */
public class ImportLDAPListener {

    private final ServerManager sman;
    private final List<UserBean> users = new ArrayList<UserBean>();
    private final String managerId;
    private final String prstatusId;
    private String locale;
    private String timezone;

    /**
     * @param map the users the tab lists
     * @param selected the logins ticked (repeats allowed)
     * @param loginField the directory attribute the logins were read from
     */
    public ImportLDAPListener(ServerManager sman, List<UserBean> map, List<String> selected,
            String managerId, String prstatusId, String loginField) {
        this.sman = sman;
        this.managerId = managerId;
        this.prstatusId = prstatusId;
        // Refused while the server runs. Nothing is locked yet, so returning leaves the tab
        // usable.
        if (sman.isStarted()) {
            refuse("MSR_ERROR_IMPORT_LDAP_START_SERVER");
            return;
        }
        // The set merges repeated ticks, and remove lets each login match only once: two listed
        // users with the same login import once.
        Set<String> logins = new HashSet<String>(selected);
        for (UserBean user : map) {
            if (logins.remove(user.getUser_login())) {
                users.add(user);
            }
        }
        // Empty when none of the ticked logins belongs to a listed user.
        if (users.isEmpty()) {
            refuse("MSR_ERROR_IMPORT_LDAP_USER_NOT_SELECTED");
            return;
        }
        // The locale and time zone chosen on the tab.
        Object loc = sman.gui.ldapImportUserLocale.getSelectedItem();
        Object zone = sman.gui.ldapImportTimeZone.getSelectedItem();
        // When nothing is chosen, the JVM's default locale and time zone are used.
        locale = loc != null ? ((SGUI.LocaleBean) loc).getLocale() : Locale.getDefault().toString();
        timezone = zone != null ? ((SGUI.TimeZoneBean) zone).getKey() : TimeZone.getDefault().getID();
        log("LDAP import of " + users.size() + " users by their attribute " + loginField);
        // Locks the tab; finish unlocks it after success and failure alike.
        sman.gui.refreshProgressBarImport(false);
        new Thread(() -> {
            try {
                finish(I18n.getString("MSG_LDAP_IMPORT_DONE") + " " + importUsers(), JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
                finish(I18n.getString("MSG_LDAP_IMPORT_FAILED") + "\n" + e, JOptionPane.ERROR_MESSAGE);
            }
        }, "LDAP import").start();
    }

    /**
     * Unlocks the tab and shows the result, on the event thread.
     */
    private void finish(String text, int type) {
        // The tab and the message box are touched only on the event thread.
        SwingUtilities.invokeLater(() -> {
            sman.gui.refreshProgressBarImport(true);
            JOptionPane.showMessageDialog(sman.gui, text, I18n.getString("MSG_PRODUCT"), type);
        });
    }

    /**
     * Inserts each user whose login is not in gr_user yet, with a usersource row, in one
     * transaction. The password is a random one (the users sign in through LDAP).
     *
     * @return how many users were added
     */
    private int importUsers() throws Exception {
        int count = 0;
        try (Connection conn = Database.getConnection()) {
            // One transaction: a failure on any user rolls back every user inserted before it in
            // this run.
            conn.setAutoCommit(false);
            try (PreparedStatement exists = conn.prepareStatement("SELECT user_id FROM gr_user WHERE user_login = ?");
                 PreparedStatement user = conn.prepareStatement("INSERT INTO gr_user (user_id, user_login, user_password,"
                         + " user_name, user_email, user_active, user_prstatus, user_locale, user_timezone, user_manager,"
                         + " user_lastlogon, user_template) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                 PreparedStatement usersource = conn.prepareStatement(
                         "INSERT INTO gr_usersource (usersource_id, usersource_user) VALUES (?, ?)")) {
                for (UserBean bean : users) {
                    exists.setString(1, bean.getUser_login());
                    try (ResultSet rs = exists.executeQuery()) {
                        // An existing login is skipped, not updated, and is not counted.
                        if (rs.next()) {
                            log("LDAP import: the login " + bean.getUser_login() + " exists, skipped");
                            continue;
                        }
                    }
                    String id = newId();
                    user.setString(1, id);
                    user.setString(2, bean.getUser_login());
                    // The stored value is the hash of a random UUID that is never kept or shown.
                    user.setString(3, MD5.encode(UUID.randomUUID().toString()));
                    user.setString(4, bean.getUser_name());
                    user.setString(5, bean.getUser_email());
                    user.setInt(6, 1);
                    user.setString(7, prstatusId);
                    user.setString(8, locale);
                    user.setString(9, timezone);
                    user.setString(10, managerId);
                    user.setTimestamp(11, new Timestamp(System.currentTimeMillis()));
                    user.setString(12, "default_html.ftl");
                    user.executeUpdate();
                    // The usersource row gets its own new id and points to the user through the id
                    // just inserted.
                    usersource.setString(1, newId());
                    usersource.setString(2, id);
                    usersource.executeUpdate();
                    count++;
                }
                conn.commit();
            } catch (Exception e) {
                // Rolls back and rethrows; the thread's catch shows the error text.
                conn.rollback();
                throw e;
            }
        }
        // Skipped logins are not in this count.
        log("LDAP import: " + count + " users added");
        return count;
    }

    private static String newId() {
        // Same 32-character form as GUIDUtil: a UUID without its dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void refuse(String key) {
        JOptionPane.showMessageDialog(sman.gui, I18n.getString(key), I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
    }

    private static void log(String message) {
        // With no log set, messages are dropped.
        if (ServerManager.log != null) {
            ServerManager.log.println(message);
        }
    }
}
