package com.vallalio.sman;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.InvalidNameException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * LDAP access of the Security card, the server start and the LDAP import (JNDI).
 */
public class Ldap {

    /**
     * Milliseconds to wait for the connection and for each answer.
     */
    private static final String TIMEOUT = "15000";

    /**
     * Binds with the DN and its password, then checks that the base DN exists and that an entry
     * under it carries the login attribute.
     *
     * @param useSSL "yes" for ldaps
     * @return the localized TERM_TEST_PASSED text, or the reason the test failed (also logged)
     */
    public static String testLdapConnection(String host, String port, String userDN, String userDNpass,
            String baseDN, String useSSL, Logger log, String loginAttrLDAP) {
        // Every path below sets result, so the logging step after finally can read it.
        String result;
        DirContext ctx = null;
        try {
            ctx = getContext(host, port, userDN, userDNpass, useSSL);
            String base = trim(baseDN);
            String attr = trim(loginAttrLDAP);
            // A missing base DN is checked first, so it gets its own message rather than a failed
            // search.
            if (!exists(ctx, base)) {
                result = I18n.getString("MSG_LDAP_BASE_DN_NOT_FOUND") + "\n" + base;
            } else if (attr.length() > 0 && search(ctx, base, attr, 1, attr).hasMore()) {
                result = I18n.getString("TERM_TEST_PASSED");
            } else {
                result = I18n.getString("MSG_LDAP_NO_USERS_WITH_ATTR") + "\n" + attr;
            }
        } catch (AuthenticationException e) {
            result = I18n.getString("MSG_LDAP_AUTH_FAILED") + "\n" + reason(e);
        } catch (NamingException e) {
            result = I18n.getString("MSG_LDAP_CONN_FAILED") + "\n" + reason(e);
        } finally {
            // The context is closed on every path, including failures after the bind.
            close(ctx);
        }
        // Only failures are logged. Success is recognized by comparing with the same localized
        // text.
        if (log != null && !result.equals(I18n.getString("TERM_TEST_PASSED"))) {
            log.println(result);
        }
        return result;
    }

    /**
     * Opens a directory context bound with the DN and its password (anonymous without a DN).
     *
     * @param useSSL "yes" for ldaps
     */
    public static DirContext getContext(String host, String port, String userDN, String userDNpass, String useSSL)
            throws NamingException {
        boolean ssl = "yes".equals(trim(useSSL));
        // A blank port falls back to the standard port: 636 for ldaps, 389 for ldap.
        String p = trim(port).length() > 0 ? trim(port) : (ssl ? "636" : "389");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, (ssl ? "ldaps://" : "ldap://") + trim(host) + ":" + p);
        // These are properties of the JDK LDAP provider, given in milliseconds.
        env.put("com.sun.jndi.ldap.connect.timeout", TIMEOUT);
        env.put("com.sun.jndi.ldap.read.timeout", TIMEOUT);
        // Without a DN no security properties are set, so the bind is anonymous.
        if (trim(userDN).length() > 0) {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, trim(userDN));
            env.put(Context.SECURITY_CREDENTIALS, userDNpass == null ? "" : userDNpass);
        }
        return new InitialDirContext(env);
    }

    /**
     * Searches the subtree under baseDN for entries that carry the attribute.
     *
     * @param limit the most entries to return, 0 for no limit
     * @param attrs the attributes to return, null for all
     */
    public static NamingEnumeration<SearchResult> search(DirContext ctx, String baseDN, String attribute, long limit,
            String... attrs) throws NamingException {
        // A time limit of 0 means no limit. An empty attrs list becomes null, which asks for all
        // attributes.
        SearchControls controls = new SearchControls(SearchControls.SUBTREE_SCOPE, limit, 0,
                attrs.length == 0 ? null : attrs, false, false);
        // The presence filter matches only entries that have the attribute with any value.
        return ctx.search(trim(baseDN), "(" + attribute + "=*)", controls);
    }

    public static void close(DirContext ctx) {
        try {
            if (ctx != null) {
                ctx.close();
            }
        } catch (NamingException e) {
            // nothing left to release
        }
    }

    private static boolean exists(DirContext ctx, String dn) throws NamingException {
        try {
            // Only objectClass is requested to keep the answer small; only whether the entry
            // exists matters here.
            ctx.getAttributes(dn, new String[]{"objectClass"});
            return true;
        } catch (NameNotFoundException e) {
            return false;
        } catch (InvalidNameException e) {
            return false;
        }
    }

    private static String reason(NamingException e) {
        // The explanation is preferred; the root cause, such as a socket error, is appended when
        // there is one.
        String reason = e.getExplanation() != null ? e.getExplanation() : e.toString();
        return e.getRootCause() != null ? reason + " (" + e.getRootCause() + ")" : reason;
    }

    private static String trim(String s) {
        // Null counts as empty, so callers can use length() without a null check.
        return s == null ? "" : s.trim();
    }
}
