package com.vallalio.sman;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Service;
import javax.mail.Session;
import javax.mail.Store;

/**
 * Connection tests for the mail servers of the E-mail card. Each check answers the localized
 * TERM_TEST_PASSED text, or a text that says why it failed; callers compare with that text.
 * Settings that are blank (the " " placeholders of the settings files) count as not set.
 */
public class MailManager {

    /**
     * Milliseconds to wait for a connection and for each answer.
     */
    private static final String TIMEOUT = "15000";

    /**
     * Connects to the outgoing mail server and logs in when a user is given.
     *
     * @param protocol "smtp" (the default when blank) or "smtps"
     * @param starttls "true" to require STARTTLS before the login
     */
    public static String checkSmtpHost(String host, String protocol, String port, String user, String password, String starttls) {
        // The protocol name is part of every property key, "mail.<protocol>.…", so it must match
        // the transport that is asked for.
        protocol = blank(protocol) ? "smtp" : protocol.trim();
        Properties props = sessionProperties(protocol);
        // Authentication is requested only when a user is given.
        props.setProperty("mail." + protocol + ".auth", String.valueOf(!blank(user)));
        if ("true".equals(trim(starttls))) {
            props.setProperty("mail." + protocol + ".starttls.enable", "true");
            // With starttls.required, JavaMail fails the connection when the server does not offer
            // STARTTLS, instead of going on in plain text.
            props.setProperty("mail." + protocol + ".starttls.required", "true");
        }
        try {
            check(Session.getInstance(props).getTransport(protocol), host, port, user, password);
            return I18n.getString("TERM_TEST_PASSED");
        } catch (Exception e) {
            return I18n.getString("MSG_CANT_GET_SMTP_CONN") + "\n" + reason(e);
        }
    }

    /**
     * Logs in to the incoming mail server and opens the inbox read-only.
     *
     * @param protocol "pop3", "pop3s", "imap" or "imaps"
     * @param apopEnable "true" to log in to a POP3 server with APOP
     */
    public static String checkStoreHost(String host, String protocol, String port, String user, String password, String apopEnable) {
        // A blank protocol defaults to pop3.
        protocol = blank(protocol) ? "pop3" : protocol.trim();
        Properties props = sessionProperties(protocol);
        if ("true".equals(trim(apopEnable))) {
            // The APOP property is set only when asked for, and under the chosen protocol's key.
            props.setProperty("mail." + protocol + ".apop.enable", "true");
        }
        try {
            Store store = Session.getInstance(props).getStore(protocol);
            check(store, host, port, user, password);
            return I18n.getString("TERM_TEST_PASSED");
        } catch (Exception e) {
            return I18n.getString("MSG_CANT_GET_STORE_CONN") + "\n" + reason(e);
        }
    }

    private static Properties sessionProperties(String protocol) {
        Properties props = new Properties();
        props.setProperty("mail." + protocol + ".connectiontimeout", TIMEOUT);
        props.setProperty("mail." + protocol + ".timeout", TIMEOUT);
        return props;
    }

    /**
     * Connects the service, opens the inbox of a store, and closes everything again.
     */
    private static void check(Service service, String host, String port, String user, String password) throws MessagingException {
        // Port -1 makes JavaMail use the protocol's default port. Without a user, both user and
        // password go as null and no login is made.
        service.connect(trim(host), blank(port) ? -1 : Integer.parseInt(port.trim()),
                blank(user) ? null : user.trim(), blank(user) ? null : password);
        try {
            if (service instanceof Store) {
                Folder inbox = ((Store) service).getFolder("INBOX");
                // Opening the inbox checks that the login gives access to mail. READ_ONLY changes
                // nothing on the server.
                inbox.open(Folder.READ_ONLY);
                // false means nothing is expunged when the folder closes.
                inbox.close(false);
            }
        } finally {
            // The service is closed even when the inbox cannot be opened.
            service.close();
        }
    }

    private static String reason(Exception e) {
        // The next exception is appended because it often holds the underlying cause.
        String reason = e.getMessage() != null ? e.getMessage().trim() : e.toString();
        if (e instanceof MessagingException && ((MessagingException) e).getNextException() != null) {
            reason += " (" + ((MessagingException) e).getNextException() + ")";
        }
        return reason;
    }

    private static boolean blank(String s) {
        // Whitespace alone counts as blank, which covers the " " placeholders.
        return s == null || s.trim().length() == 0;
    }

    private static String trim(String s) {
        // Unlike blank, this keeps null as null.
        return s == null ? null : s.trim();
    }
}
