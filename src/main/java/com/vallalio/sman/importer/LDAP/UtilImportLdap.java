package com.vallalio.sman.importer.LDAP;

import com.vallalio.sman.Database;
import com.vallalio.sman.Ldap;
import com.vallalio.sman.ServerManager;
import com.vallalio.sman.properties.TSProperties;
import com.vallalio.sman.tools.KeyValue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.SizeLimitExceededException;
import javax.naming.directory.Attribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;

/**
 * Look-ups of the LDAP import tab: the database's managers and roles, the directory's attributes.
 */
public class UtilImportLdap {

    /**
     * The administrator role; only an administrator may give it.
     */
    private static final String PRSTATUS_ADMINISTRATOR = "5";

    /**
     * How many of the directory's users are read to learn their attribute names.
     */
    private static final int SAMPLE_USERS = 100;

    /**
     * Users who can be the imported users' manager: the active users who may have subordinates
     * (user_child_allowed not set or above 0), by login.
     *
     * @return id and login of each
     */
    public static List<KeyValue> getManagers() {
        // On any error the message is logged and the list read so far is returned, empty at worst;
        // the result is never null.
        List<KeyValue> managers = new ArrayList<KeyValue>();
        try (Connection conn = Database.getConnection();
             PreparedStatement st = conn.prepareStatement("SELECT user_id, user_login FROM gr_user"
                     + " WHERE user_active = ? AND (user_child_allowed IS NULL OR user_child_allowed > ?) ORDER BY user_login")) {
            st.setInt(1, 1);
            st.setInt(2, 0);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    managers.add(new KeyValue(rs.getString(1), rs.getString(2)));
                }
            }
        } catch (Exception e) {
            log("LDAP import: cannot read the managers: " + e.getMessage());
        }
        return managers;
    }

    /**
     * The roles that manager may give: every role for an administrator, every role but the
     * administrator's for any other manager.
     *
     * @return id and name of each role, by name
     */
    public static List<KeyValue> getPrstatus(String managerId) {
        List<KeyValue> roles = new ArrayList<KeyValue>();
        try (Connection conn = Database.getConnection();
             PreparedStatement manager = conn.prepareStatement("SELECT user_prstatus FROM gr_user WHERE user_id = ?");
             PreparedStatement st = conn.prepareStatement("SELECT prstatus_id, prstatus_name FROM gr_prstatus ORDER BY prstatus_name")) {
            manager.setString(1, managerId);
            boolean admin = false;
            try (ResultSet rs = manager.executeQuery()) {
                // An unknown managerId finds no row and reads as not an administrator, so the
                // administrator role is left out.
                admin = rs.next() && PRSTATUS_ADMINISTRATOR.equals(rs.getString(1));
            }
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    // The role is matched by its id as text, so only the exact id "5" counts as
                    // the administrator's.
                    if (admin || !PRSTATUS_ADMINISTRATOR.equals(rs.getString(1))) {
                        roles.add(new KeyValue(rs.getString(1), rs.getString(2)));
                    }
                }
            }
        } catch (Exception e) {
            log("LDAP import: cannot read the roles: " + e.getMessage());
        }
        return roles;
    }

    /**
     * The text attributes that the directory's users (the entries under the base DN that carry
     * the login attribute of the LDAP settings) carry, sorted.
     */
    public static List<String> getFieldLdap() {
        // Case is ignored, so "cn" and "CN" from different entries count once, under the spelling
        // met first, and the list is sorted without regard to case.
        Set<String> fields = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        DirContext ctx = null;
        try {
            ctx = openDirectory();
            // A SizeLimitExceededException from this search ends the loop but keeps the names
            // gathered so far.
            NamingEnumeration<SearchResult> users = Ldap.search(ctx, setting("ldap.baseDN"), setting("ldap.loginAttrLDAP"), SAMPLE_USERS);
            while (users.hasMore()) {
                NamingEnumeration<? extends Attribute> attributes = users.next().getAttributes().getAll();
                while (attributes.hasMore()) {
                    Attribute attribute = attributes.next();
                    // Binary attributes (passwords, photos) cannot be a login or a name.
                    if (attribute.get() instanceof String && !"objectClass".equalsIgnoreCase(attribute.getID())) {
                        fields.add(attribute.getID());
                    }
                }
            }
        } catch (SizeLimitExceededException e) {
            // the sample is complete
        } catch (NamingException e) {
            // Other directory errors are logged, and the names gathered before them are still
            // returned.
            log("LDAP import: " + e);
        } finally {
            Ldap.close(ctx);
        }
        return new ArrayList<String>(fields);
    }

    /**
     * The directory, bound with the LDAP settings of the Security card.
     */
    static DirContext openDirectory() throws NamingException {
        // The password is read untrimmed, unlike the other settings, so spaces at its ends are
        // kept.
        return Ldap.getContext(setting("ldap.host"), setting("ldap.port"), setting("ldap.userDN"),
                TSProperties.getInstance().getSecurityProperty("ldap.userDNpass"), setting("ldap.useSSL"));
    }

    /**
     * A missing setting reads as an empty string; whitespace around a value is dropped.
     */
    static String setting(String key) {
        String value = TSProperties.getInstance().getSecurityProperty(key);
        return value == null ? "" : value.trim();
    }

    /**
     * Messages are dropped while ServerManager.log is null.
     */
    static void log(String message) {
        if (ServerManager.log != null) {
            ServerManager.log.println(message);
        }
    }
}
