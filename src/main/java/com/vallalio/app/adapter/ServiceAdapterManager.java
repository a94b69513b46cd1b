package com.vallalio.app.adapter;

import com.vallalio.exception.GranException;
import com.vallalio.startup.Config;

import java.util.Properties;

import javax.mail.Folder;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The jobs that Daemon runs on each pass: submission by e-mail.
 */
public class ServiceAdapterManager {
    private static Log log = LogFactory.getLog(ServiceAdapterManager.class);

    ServiceAdapterManager() {
    }

    /**
     * When submission by e-mail is on (vallalio.emailSubmission), reads the inbox of the mail
     * store (mail.store.*: POP3 or IMAP, with APOP where mail.pop3.apop.enable says so). A message
     * that matches no mail-import rule stays in the mailbox untouched; no rules are kept yet, so
     * every message stays.
     *
     * @throws GranException when the mail store cannot be read
     */
    public void process() throws GranException {
        if (!"yes".equals(Config.getProperty("vallalio.emailSubmission"))) {
            return;
        }
        String protocol = Config.getProperty("mail.store.protocol");
        Properties properties = new Properties();
        properties.setProperty("mail.store.protocol", protocol != null ? protocol : "pop3");
        if (Config.getProperty("mail.pop3.apop.enable") != null) {
            properties.setProperty("mail.pop3.apop.enable", Config.getProperty("mail.pop3.apop.enable"));
        }
        try {
            Store store = Session.getInstance(properties).getStore();
            String port = Config.getProperty("mail.store.port");
            store.connect(Config.getProperty("mail.store.host"), port != null ? Integer.parseInt(port) : -1,
                    Config.getProperty("mail.store.user"), Config.getProperty("mail.store.password"));
            try {
                Folder inbox = store.getFolder("INBOX");
                inbox.open(Folder.READ_ONLY);
                log.debug(inbox.getMessageCount() + " messages in the mail store");
                inbox.close(false);
            } finally {
                store.close();
            }
        } catch (MessagingException e) {
            throw new GranException(e);
        } catch (NumberFormatException e) {
            throw new GranException(e);
        }
    }
}
