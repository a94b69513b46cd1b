package com.vallalio.sman.importer.LDAP;

import com.vallalio.sman.Database;
import com.vallalio.sman.I18n;
import com.vallalio.sman.Ldap;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.tools.GUIProgressBar;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.SizeLimitExceededException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.swing.JOptionPane;

/**
 * The directory's users for the LDAP import tab: the entries under the base DN of the LDAP
 * settings that carry the chosen login attribute.
 */
public class ImportDBinLDAP {

    /**
     * Shared by the tab's actions; it exists before any import does.
     */
    private static final GUIProgressBar progressBar = new GUIProgressBar();

    static {
        // String painting is turned on so that messages set with setString show on the bar.
        progressBar.setStringPainted(true);
    }

    /**
     * The list stays empty when the directory cannot be opened.
     */
    private List<UserBean> map = new ArrayList<UserBean>();

    public static GUIProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Reads the users: login from loginField, name from nameField (the login where the entry has
     * none), e-mail from "mail". A failure is shown over gui and leaves the list empty.
     */
    public ImportDBinLDAP(SGUI gui, String loginField, String nameField) {
        DirContext ctx = null;
        try {
            ctx = UtilImportLdap.openDirectory();
            // The search uses no count limit of its own and asks only for the login, name and mail
            // attributes.
            NamingEnumeration<SearchResult> users = Ldap.search(ctx, UtilImportLdap.setting("ldap.baseDN"), loginField, 0,
                    loginField, nameField, "mail");
            try {
                while (users.hasMore()) {
                    Attributes attributes = users.next().getAttributes();
                    String login = value(attributes.get(loginField));
                    // An entry whose login is not a text value is left out.
                    if (login != null) {
                        UserBean user = new UserBean();
                        user.setUser_login(login);
                        String name = value(attributes.get(nameField));
                        user.setUser_name(name != null ? name : login);
                        user.setUser_email(value(attributes.get("mail")));
                        map.add(user);
                    }
                }
            } catch (SizeLimitExceededException e) {
                UtilImportLdap.log("LDAP import: the server returned the first " + map.size() + " users only");
            }
            // The sort uses UserBean's natural order and also runs after a size-limited read.
            Collections.sort(map);
        } catch (NamingException e) {
            // The failure is logged, shown on the progress bar, and shown in a dialog over gui.
            String message = I18n.getString("MSG_LDAP_CONN_FAILED") + "\n" + e;
            UtilImportLdap.log(message);
            progressBar.setString(message);
            JOptionPane.showMessageDialog(gui, message, I18n.getString("MSG_PRODUCT"), JOptionPane.ERROR_MESSAGE);
        } finally {
            // The context is closed whether the read succeeded or not.
            Ldap.close(ctx);
        }
    }

    public List<UserBean> getMap() {
        return map;
    }

    /**
     * The users as rows {Boolean, login, name, e-mail} of the tab's table. A user whose login is
     * already in the database is marked unticked; the others come ticked.
     */
    public List getData() {
        // If the database cannot be read, this set stays empty and every user comes ticked.
        Set<String> existing = new HashSet<String>();
        try (Connection conn = Database.getConnection();
             PreparedStatement st = conn.prepareStatement("SELECT user_login FROM gr_user");
             ResultSet rs = st.executeQuery()) {
            while (rs.next()) {
                existing.add(rs.getString(1));
            }
        } catch (Exception e) {
            UtilImportLdap.log("LDAP import: cannot read the users of the database: " + e.getMessage());
        }
        List<Object[]> rows = new ArrayList<Object[]>();
        for (UserBean user : map) {
            // Logins are compared as exact strings, so a login that differs only in case counts as
            // new.
            rows.add(new Object[]{Boolean.valueOf(!existing.contains(user.getUser_login())),
                    user.getUser_login(), user.getUser_name(), user.getUser_email()});
        }
        return rows;
    }

    private static String value(Attribute attribute) throws NamingException {
        // Only the first value of the attribute is used. Any value that is not a String counts as
        // absent.
        Object value = attribute == null ? null : attribute.get();
        return value instanceof String ? (String) value : null;
    }
}
