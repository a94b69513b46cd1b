/*
 * Checks Ldap.testLdapConnection against an UnboundID in-memory directory server, which is started
 * once for the class on a free port and shut down after the last test. directory() builds the tree
 * and is public so that other tests can start their own copy, and they share BASE and ADMIN too.
 * The success case compares the whole result with the passed text. Each failure case looks only at
 * the start of the returned message, which names the reason.
 */
package com.vallalio.sman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Security card's LDAP test (Ldap.testLdapConnection, what TestLDAPListener and
 * validateParameters call) against UnboundID's in-memory directory server.
 */
public class LdapTest {
    /**
     * These are the base DN of the test tree and the DN that may bind, with the password secret.
     */
    public static final String BASE = "dc=example,dc=com", ADMIN = "cn=admin,dc=example,dc=com";
    private static InMemoryDirectoryServer ds;
    /**
     * The listen port is kept as text because testLdapConnection takes the port as a string.
     */
    private static String port;

    @BeforeClass
    public static void start() throws Exception {
        ds = directory();
        port = String.valueOf(ds.getListenPort());
    }

    /**
     * A directory with ou=people holding alice, bob and carol (uid, cn, mail); admin's password is
     * "secret". Shared with the LDAP import test.
     */
    public static InMemoryDirectoryServer directory() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE);
        config.addAdditionalBindCredentials(ADMIN, "secret");
        // Port 0 lets the server choose a free port, and callers read it back with getListenPort.
        config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
        InMemoryDirectoryServer server = new InMemoryDirectoryServer(config);
        // Entries are added parent first: the domain, then ou=people, then the people under it.
        server.add("dn: " + BASE, "objectClass: domain", "dc: example");
        server.add("dn: ou=people," + BASE, "objectClass: organizationalUnit", "ou: people");
        for (String uid : new String[]{"alice", "bob", "carol"}) {
            // Each person gets uid, cn "<uid> Example", sn and mail, so a search by uid finds
            // three users while a search by an attribute no entry has finds none.
            server.add("dn: uid=" + uid + ",ou=people," + BASE, "objectClass: inetOrgPerson", "uid: " + uid,
                    "cn: " + uid + " Example", "sn: Example", "mail: " + uid + "@example.com");
        }
        server.startListening();
        return server;
    }

    @AfterClass
    public static void stop() {
        // true also closes any client connections still open.
        ds.shutDown(true);
    }

    @Test
    public void passes() {
        // The arguments are host, port, bind DN, password, base DN, the ldaps flag "no", null, and
        // the attribute that users are looked up by.
        assertEquals(I18n.getString("TERM_TEST_PASSED"),
                Ldap.testLdapConnection("localhost", port, ADMIN, "secret", BASE, "no", null, "uid"));
    }

    @Test
    public void failsWithTheReason() throws Exception {
        // The cases are a wrong password, a base DN that does not exist, and a user attribute that
        // no entry carries, in that order.
        assertFails("MSG_LDAP_AUTH_FAILED", Ldap.testLdapConnection("localhost", port, ADMIN, "wrong", BASE, "no", null, "uid"));
        assertFails("MSG_LDAP_BASE_DN_NOT_FOUND", Ldap.testLdapConnection("localhost", port, ADMIN, "secret", "ou=missing," + BASE, "no", null, "uid"));
        assertFails("MSG_LDAP_NO_USERS_WITH_ATTR", Ldap.testLdapConnection("localhost", port, ADMIN, "secret", BASE, "no", null, "sAMAccountName"));
        String closed;
        // A free port is bound and closed at once, which leaves a port number that nothing listens
        // on.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = String.valueOf(s.getLocalPort());
        }
        assertFails("MSG_LDAP_CONN_FAILED", Ldap.testLdapConnection("localhost", closed, ADMIN, "secret", BASE, "no", null, "uid"));
        // ldaps against a plain listener
        assertFails("MSG_LDAP_CONN_FAILED", Ldap.testLdapConnection("localhost", port, ADMIN, "secret", BASE, "yes", null, "uid"));
    }

    private static void assertFails(String key, String result) {
        // Only the prefix is matched, because the message may go on with details after the
        // headline.
        assertTrue(result, result.startsWith(I18n.getString(key)));
    }
}
