/*
 * Checks MailManager.checkSmtpHost and checkStoreHost against GreenMail SMTP, POP3 and IMAP
 * servers started once for the class. start reads their ports, plus one port that is bound briefly
 * and released so nothing listens on it, for the refused-connection cases. Each check returns the
 * passed text or a headline followed by a reason from the server or the socket, and assertFails
 * checks both parts.
 */
package com.vallalio.sman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The E-mail card's SMTP and store tests (MailManager, what TestSmtpListener, TestStoreListener
 * and validateParameters call) against GreenMail.
 */
public class MailManagerTest {
    private static GreenMail mail;
    /**
     * Ports are kept as strings because the checks take the port as text.
     */
    private static String smtp, pop3, imap, closed;

    @BeforeClass
    public static void start() throws Exception {
        mail = greenMail();
        smtp = String.valueOf(mail.getSmtp().getPort());
        pop3 = String.valueOf(mail.getPop3().getPort());
        imap = String.valueOf(mail.getImap().getPort());
        // Opening port 0 and closing it again gives a port that is free at that moment.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = String.valueOf(s.getLocalPort());
        }
    }

    /** SMTP, POP3 and IMAP servers on free ports, with the user bob, password "secret". */
    static GreenMail greenMail() {
        // dynamicPort moves the standard test setups onto ports that are free at start time.
        GreenMail server = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
        server.start();
        // The arguments are the mail address, then the login and password that the checks use.
        server.setUser("bob@localhost", "bob", "secret");
        return server;
    }

    @AfterClass
    public static void stop() {
        mail.stop();
    }

    @Test
    public void passesWithGoodSettings() {
        String passed = I18n.getString("TERM_TEST_PASSED");
        // The arguments are host, protocol, port, user, password, and a last flag given as the
        // text "false".
        assertEquals(passed, MailManager.checkSmtpHost("localhost", "smtp", smtp, "bob", "secret", "false"));
        // blank settings are the " " placeholders of the settings files: no login
        assertEquals(passed, MailManager.checkSmtpHost("localhost", " ", smtp, " ", " ", " "));
        assertEquals(passed, MailManager.checkStoreHost("localhost", "pop3", pop3, "bob", "secret", "false"));
        // the server offers no APOP challenge, so the login falls back to USER/PASS
        assertEquals(passed, MailManager.checkStoreHost("localhost", "pop3", pop3, "bob", "secret", "true"));
        assertEquals(passed, MailManager.checkStoreHost("localhost", "imap", imap, "bob", "secret", "false"));
    }

    @Test
    public void failsWithTheReason() {
        String smtpFailed = I18n.getString("MSG_CANT_GET_SMTP_CONN");
        String storeFailed = I18n.getString("MSG_CANT_GET_STORE_CONN");
        // 535 is the SMTP reply code for rejected authentication, and it must appear in the
        // reason.
        assertFails(smtpFailed, "535", MailManager.checkSmtpHost("localhost", "smtp", smtp, "bob", "wrong", "false"));
        assertFails(smtpFailed, "Connection refused", MailManager.checkSmtpHost("localhost", "smtp", closed, "bob", "secret", "false"));
        // With the last flag "true" the SMTP check fails, and its reason mentions STARTTLS.
        assertFails(smtpFailed, "STARTTLS", MailManager.checkSmtpHost("localhost", "smtp", smtp, "bob", "secret", "true"));
        assertFails(storeFailed, "Invalid password", MailManager.checkStoreHost("localhost", "pop3", pop3, "bob", "wrong", "false"));
        assertFails(storeFailed, "Connection refused", MailManager.checkStoreHost("localhost", "pop3", closed, "bob", "secret", "false"));
        assertFails(storeFailed, "LOGIN failed", MailManager.checkStoreHost("localhost", "imap", imap, "bob", "wrong", "false"));
        assertFails(storeFailed, "Connection refused", MailManager.checkStoreHost("localhost", "imap", closed, "bob", "secret", "false"));
    }

    private static void assertFails(String headline, String reason, String result) {
        // The headline must come first, and the reason must appear somewhere in the result.
        assertTrue(result, result.startsWith(headline) && result.contains(reason));
    }
}
