/*
 * Checks the JOSSO and Crowd connection tests against two local HTTP servers started once for the
 * class, one answering every request with a session cookie and one without. The passing test
 * expects exactly the localized passed term; the failing test expects results that begin with each
 * service's failure message, both from the cookieless server and from URLs on port 1.
 */
package com.vallalio.sman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JOSSO and Crowd tests of the Security card against local stand-ins for their sign-in
 * services: one answers the login and logout posts with a session cookie, one sets no cookie.
 */
public class SsoConnectionTest {
    private static HttpServer withCookie, withoutCookie;
    private static String good, bad;

    @BeforeClass
    public static void start() throws Exception {
        withCookie = server(true);
        withoutCookie = server(false);
        good = "http://localhost:" + withCookie.getAddress().getPort();
        bad = "http://localhost:" + withoutCookie.getAddress().getPort();
    }

    /** A stand-in for the sign-in services; it sets the session cookie or not. */
    static HttpServer server(boolean cookie) throws Exception {
        // Port 0 lets the system pick a free port, which start reads back through getAddress to
        // build the base URLs; backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            if (cookie) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=test; Path=/");
            }
            // Length -1 sends no response body; only the status and the optional cookie reach the
            // caller.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops each server without waiting for open exchanges.
        withCookie.stop(0);
        withoutCookie.stop(0);
    }

    @Test
    public void passes() {
        String passed = I18n.getString("TERM_TEST_PASSED");
        assertEquals(passed, JOSSO.testJOSSOConnection(good + "/josso/signon/login.do", good + "/josso/signon/logout.do"));
        assertEquals(passed, Crowd.testCrowdConnection(good + "/openidserver"));
    }

    @Test
    public void fails() {
        String josso = I18n.getString("MSG_JOSSO_CONN_FAILED"), crowd = I18n.getString("MSG_CROWD_CONN_FAILED");
        // Only the message's start is compared, so any text after it may vary.
        assertTrue(JOSSO.testJOSSOConnection(bad + "/josso/signon/login.do", bad + "/josso/signon/logout.do").startsWith(josso));
        assertTrue(JOSSO.testJOSSOConnection("http://localhost:1/login", "http://localhost:1/logout").startsWith(josso));
        assertTrue(Crowd.testCrowdConnection(bad + "/openidserver").startsWith(crowd));
        assertTrue(Crowd.testCrowdConnection("http://localhost:1/openidserver").startsWith(crowd));
    }
}
