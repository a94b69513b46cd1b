package com.vallalio.app.adapter;

import com.vallalio.exception.GranException;
import com.vallalio.kernel.manager.KernelManager;
import com.vallalio.kernel.manager.SafeString;
import com.vallalio.model.MailImport;
import com.vallalio.model.Task;
import com.vallalio.model.User;
import com.vallalio.model.Usersource;
import com.vallalio.startup.Config;
import com.vallalio.startup.HibernateSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The jobs that Daemon runs on each pass: submission by e-mail. Also sends the notification
 * mail of the task edits that ask for it.
 */
public class ServiceAdapterManager {
    private static Log log = LogFactory.getLog(ServiceAdapterManager.class);

    /**
     * A rule's searchIn: its keywords are looked for in the subject, in the body, or (any other
     * value) in either.
     */
    public static final int SEARCH_SUBJECT = 0;
    public static final int SEARCH_BODY = 1;

    /**
     * The first "#" followed by digits: "Re: #42 broken" names task number 42.
     */
    private static final Pattern NUMBER = Pattern.compile("#(\\d+)");

    /**
     * Package-private so that only AdapterManager makes it. The lock on process then covers all
     * callers.
     */
    ServiceAdapterManager() {
    }

    /**
     * When submission by e-mail is on (vallalio.emailSubmission), reads the inbox of the mail
     * store (mail.store.*: POP3 or IMAP, with APOP where mail.pop3.apop.enable says so) and
     * applies to each message the first active mail-import rule, in their order, that it
     * matches: a rule with a message type adds a message of that type to the task the subject
     * names by number (#N), else the rule makes a task of its category under its task. A sender
     * who is no user matches only rules that import unknown senders; what he sends is the rule
     * owner's. An imported message is forwarded to mail.store.fwdaddress when mail.store.forward
     * is yes, and leaves the mailbox; one that matches no rule, or that a rule cannot import
     * (logged), stays untouched.
     *
     * @throws GranException when the mail store cannot be read
     */
    public synchronized void process() throws GranException {
        if (!yes("vallalio.emailSubmission")) {
            return;
        }
        String protocol = Config.getProperty("mail.store.protocol");
        Properties properties = new Properties();
        // POP3 unless a protocol is configured.
        properties.setProperty("mail.store.protocol", protocol != null ? protocol : "pop3");
        // APOP is set only when configured, leaving the JavaMail default otherwise.
        if (Config.getProperty("mail.pop3.apop.enable") != null) {
            properties.setProperty("mail.pop3.apop.enable", Config.getProperty("mail.pop3.apop.enable"));
        }
        try {
            Store store = Session.getInstance(properties).getStore();
            String port = Config.getProperty("mail.store.port");
            // -1 asks for the protocol's default port. A port that is not a number ends in a
            // GranException below.
            store.connect(Config.getProperty("mail.store.host"), port != null ? Integer.parseInt(port) : -1,
                    Config.getProperty("mail.store.user"), Config.getProperty("mail.store.password"));
            try {
                Folder inbox = store.getFolder("INBOX");
                // Read-write access is needed to flag imported messages as deleted.
                inbox.open(Folder.READ_WRITE);
                // The rules are read once per pass. Their order, then their name, decides which
                // rule is tried first.
                List rules = HibernateSession.currentSession()
                        .createQuery("from MailImport m where m.active = 1 order by m.order, m.name").list();
                for (Message message : inbox.getMessages()) {
                    boolean imported;
                    try {
                        imported = importMessage(rules, message);
                    } catch (GranException e) {
                        log.error("Mail " + message.getSubject() + " cannot be imported, it stays", e);
                        imported = false;
                    } catch (MessagingException | IOException e) {
                        log.error("Mail " + message.getMessageNumber() + " cannot be imported, it stays", e);
                        imported = false;
                    }
                    if (imported) {
                        // If forwarding fails, the message is still deleted below, so it leaves
                        // the mailbox without being forwarded.
                        if (yes("mail.store.forward")) {
                            try {
                                send(message, InternetAddress.parse(Config.getProperty("mail.store.fwdaddress")));
                            } catch (MessagingException e) {
                                log.error("Mail " + message.getMessageNumber() + " was imported but cannot be forwarded", e);
                            }
                        }
                        message.setFlag(Flags.Flag.DELETED, true);
                    }
                }
                // true expunges, so the flagged messages are removed only here. A failure before
                // this line leaves them in the mailbox.
                inbox.close(true);
            } finally {
                store.close();
            }
        } catch (MessagingException e) {
            throw new GranException(e);
        } catch (NumberFormatException e) {
            throw new GranException(e);
        }
    }

    /**
     * @return true if a rule took the message
     */
    private static boolean importMessage(List rules, Message message) throws MessagingException, IOException, GranException {
        Address[] from = message.getFrom();
        // A message without a From gets the sender "", which no domain rule matches.
        String sender = from != null && from.length > 0 ? ((InternetAddress) from[0]).getAddress().toLowerCase(Locale.ENGLISH) : "";
        List users = HibernateSession.currentSession().createQuery("from User u where lower(u.email) = :email")
                .setString("email", sender).list();
        // When several users share the address, the first one returned is used.
        User user = users.isEmpty() ? null : (User) users.get(0);
        String subject = message.getSubject() != null ? message.getSubject() : "";
        String body = text(message);
        for (Object o : rules) {
            MailImport rule = (MailImport) o;
            // An unknown sender skips every rule whose importUnknown is not 1, and null counts as
            // not 1.
            if (!matches(rule, sender, subject, body) || user == null && !Integer.valueOf(1).equals(rule.getImportUnknown())) {
                continue;
            }
            String submitter = user != null ? user.getId() : rule.getOwner().getId();
            if (rule.getMstatus() != null) {
                Matcher number = NUMBER.matcher(subject);
                // A subject with no #N, or a number with no task, does not end the search: the
                // next rule is tried.
                String taskId = number.find() ? KernelManager.getTask().findByNumber(number.group(1)) : null;
                if (taskId == null) {
                    continue;
                }
                KernelManager.getMessage().createMessage(submitter, taskId, rule.getMstatus().getId(),
                        SafeString.createSafeString(body), null, null, null, null, null, null, null, null);
            } else {
                // The subject becomes the task's name. It has no short name, and -1 means no
                // budget.
                KernelManager.getTask().importTask(rule.getTask().getId(), rule.getCategory().getId(), null,
                        SafeString.createSafeString(subject), SafeString.createSafeString(body), -1, null, null, null, null,
                        submitter, null, null, null, null, null);
            }
            log.info("Mail from " + sender + " imported by the rule " + rule.getName());
            // The first rule that imports the message wins.
            return true;
        }
        return false;
    }

    /**
     * The rule's domain, if any, is the sender's; any of its keywords (blank-separated, case
     * ignored) is in the subject or body as searchIn says; a rule without keywords takes all.
     */
    static boolean matches(MailImport rule, String sender, String subject, String body) {
        String domain = rule.getDomain();
        // Matched as a suffix "@domain", so a sender on a subdomain of the rule's domain does not
        // match.
        if (domain != null && domain.trim().length() > 0 && !sender.endsWith("@" + domain.trim().toLowerCase(Locale.ENGLISH))) {
            return false;
        }
        if (rule.getKeywords() == null || rule.getKeywords().trim().length() == 0) {
            return true;
        }
        // A null searchIn becomes -1, which searches both the subject and the body.
        int in = rule.getSearchIn() != null ? rule.getSearchIn() : -1;
        // The newline keeps a keyword from matching across the end of the subject and the start of
        // the body, since keywords hold no blanks.
        String text = (in == SEARCH_BODY ? "" : subject) + "\n" + (in == SEARCH_SUBJECT ? "" : body);
        text = text.toLowerCase(Locale.ENGLISH);
        // Split on blanks and commas. The test is for a substring, so "bug" also matches "debug".
        for (String keyword : rule.getKeywords().trim().toLowerCase(Locale.ENGLISH).split("[\\s,]+")) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the first text part of the message, "" if none
     */
    private static String text(Part part) throws MessagingException, IOException {
        if (part.isMimeType("text/*")) {
            // A text/html part is returned as its markup.
            return String.valueOf(part.getContent()).trim();
        }
        if (part.isMimeType("multipart/*")) {
            Multipart parts = (Multipart) part.getContent();
            // Depth first; the first part with non-empty text wins, and empty parts are skipped.
            for (int i = 0; i < parts.getCount(); i++) {
                String text = text(parts.getBodyPart(i));
                if (text.length() > 0) {
                    return text;
                }
            }
        }
        return "";
    }

    /**
     * When notification is on (vallalio.emailNotification), mails the task's handler (the user,
     * or the users of the handling role) and its submitter about the change, from mail.from
     * through the SMTP settings (mail.smtp.*).
     *
     * A mail that cannot be sent is logged: the change stands.
     *
     * @param change what happened, the mail's first line
     */
    public void sendNotification(String taskId, String change) throws GranException {
        if (!yes("vallalio.emailNotification")) {
            return;
        }
        Task task = (Task) HibernateSession.currentSession().get(Task.class, taskId);
        List<User> users = new ArrayList<User>();
        // The submitter is added even when null; the loop below skips null users.
        users.add(task.getSubmitter());
        Usersource handler = task.getHandler();
        if (handler != null && handler.getUser() != null) {
            users.add(handler.getUser());
        } else if (handler != null && handler.getPrstatus() != null) {
            users.addAll(HibernateSession.currentSession().createQuery("from User u where u.prstatus.id = :role")
                    .setString("role", handler.getPrstatus().getId()).list());
        }
        List<Address> to = new ArrayList<Address>();
        try {
            for (User user : users) {
                if (user != null && user.getEmail() != null && user.getEmail().trim().length() > 0) {
                    InternetAddress address = new InternetAddress(user.getEmail().trim());
                    // InternetAddress compares addresses ignoring case, so a user who is both
                    // submitter and handler is mailed once.
                    if (!to.contains(address)) {
                        to.add(address);
                    }
                }
            }
            // With no addresses no mail is built, and this is not an error.
            if (to.isEmpty()) {
                return;
            }
            // This session only builds the message; send sends it through its own SMTP session.
            MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()));
            mail.setFrom(new InternetAddress(Config.getProperty("mail.from")));
            mail.setRecipients(Message.RecipientType.TO, to.toArray(new Address[to.size()]));
            // For example "#42 " followed by the task's name, encoded as UTF-8.
            mail.setSubject("#" + task.getNumber() + " " + task.getName(), "UTF-8");
            mail.setText(change + "\n\n" + (task.getDescription() != null ? task.getDescription() : ""), "UTF-8");
            mail.saveChanges();
            send(mail, mail.getAllRecipients());
        } catch (MessagingException e) {
            log.error("The notification of task " + taskId + " cannot be sent", e);
        } catch (NumberFormatException e) {
            log.error("The notification of task " + taskId + " cannot be sent", e);
        }
    }

    /**
     * Sends the message as it is to the addresses through the SMTP settings (mail.smtp.*).
     */
    private static void send(Message message, Address[] to) throws MessagingException {
        Properties properties = new Properties();
        // Only these keys are copied, and only when set.
        for (String key : new String[]{"mail.smtp.starttls.enable", "mail.smtp.socketFactory.class", "mail.smtp.socketFactory.fallback"}) {
            if (Config.getProperty(key) != null) {
                properties.setProperty(key, Config.getProperty(key));
            }
        }
        String user = Config.getProperty("mail.smtp.user");
        // SMTP authentication is on only when a user is configured.
        properties.setProperty("mail.smtp.auth", String.valueOf(user != null));
        String port = Config.getProperty("mail.smtp.port");
        Transport transport = Session.getInstance(properties).getTransport("smtp");
        // -1 asks for the default SMTP port.
        transport.connect(Config.getProperty("mail.smtp.host"), port != null ? Integer.parseInt(port) : -1, user,
                Config.getProperty("mail.smtp.password"));
        try {
            transport.sendMessage(message, to);
        } finally {
            // Closed even when the send fails.
            transport.close();
        }
    }

    private static boolean yes(String key) {
        // Case-sensitive: "Yes" or "true" leaves the setting off.
        return "yes".equals(Config.getProperty(key));
    }
}
