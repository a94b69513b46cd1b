/*
 * Tests the mail import and notification services against a ServiceInstallation built once in a
 * class-wide temporary folder, with GreenMail as the mail server. Each mail test calls startMail
 * first, then start, because settings reads the SMTP port from the running GreenMail when it
 * writes etc/mail_user.properties. Mail goes through send into bob's inbox, process runs one
 * import pass, mailbox lists the subjects left in an inbox, and one reads results straight from
 * the database over JDBC. After each test, reset stops GreenMail and clears the kernel's state.
 */
package com.vallalio.app.adapter;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.SAMPLE_PROJECT;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.icegreen.greenmail.store.StoredMessage;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.model.MailImport;
import com.vallalio.soap.service.ServiceInstallation;
import com.vallalio.soap.service.message.Message;
import com.vallalio.soap.service.task.Task;
import com.vallalio.startup.Daemon;
import com.vallalio.startup.HibernateSession;
import com.vallalio.startup.TSLoaderTest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Submission by e-mail through the Daemon TSLoader starts, and by the rules as Daemon runs them on
 * each pass (called directly: the Daemon's one-minute interval is too slow to wait for each), and
 * notification mail through the task and message services, against GreenMail.
 */
public class ServiceAdapterManagerTest {

    /**
     * As a ClassRule the folder, and the database created in it, is shared by every test and
     * deleted only after the class.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static ServiceInstallation installation;
    /**
     * Null when a test started no GreenMail, or when the POP3 and IMAP loop already stopped it, so
     * reset does not stop it twice.
     */
    private GreenMail mail;

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new ServiceInstallation(FOLDER.getRoot());
    }

    @After
    public void reset() throws Exception {
        // The POP3 and IMAP test stops its own server and sets this to null at the end of each
        // round.
        if (mail != null) {
            mail.stop();
        }
        // Closes the Hibernate session, clears the licence, session and cache singletons, and
        // reloads settings from the working folder, so the next test starts without this one's
        // sessions or caches.
        KernelInstallation.reset();
    }

    /** Starts GreenMail with bob's mailbox, on free ports. */
    private void startMail() {
        // Dynamic ports keep the servers from clashing with anything already bound; settings and
        // the store properties read them back from mail.
        mail = new GreenMail(ServerSetup.dynamicPort(ServerSetupTest.SMTP_POP3_IMAP));
        mail.start();
        // The store user bob with password secret is the login the import settings use, and send
        // always addresses bob@localhost.
        mail.setUser("bob@localhost", "bob", "secret");
    }

    /** Starts the kernel with these mail settings and GreenMail's SMTP. */
    private void start(String settings) throws Exception {
        settings(settings);
        installation.start();
    }

    private void settings(String settings) throws Exception {
        // Rewrites the whole file each time, so nothing carries over from an earlier test; for
        // example, settings("vallalio.emailNotification=yes") yields that line plus the SMTP host,
        // the GreenMail SMTP port and the sender address.
        Files.write(new File(FOLDER.getRoot(), "etc/mail_user.properties").toPath(), (settings + "\nmail.smtp.host=127.0.0.1\nmail.smtp.port="
                + mail.getSmtp().getPort() + "\nmail.from=vallalio@localhost\n").getBytes("UTF-8"));
    }

    /**
     * Stops the JVM's Daemon, which an earlier test may have started with its own interval, and
     * forgets it, so that TSLoader makes a new one that reads this installation's settings.
     */
    private static void stopDaemon() throws Exception {
        // The Daemon keeps its instance in a private static field, so reflection is the only way
        // to read and clear it.
        Field instance = Daemon.class.getDeclaredField("ourInstance");
        instance.setAccessible(true);
        Daemon daemon = (Daemon) instance.get(null);
        if (daemon != null) {
            Daemon.shutdown();
            daemon.interrupt(); // ends its sleep: it sees the flag down and stops
            daemon.join();
            // Cleared only after join returns, so a new Daemon can never run alongside the old
            // one.
            instance.set(null, null);
        }
    }

    /** Its first pass comes one run interval (a minute) after TSLoader makes it. */
    @Test
    public void theDaemonTSLoaderStartsImportsMailAfterItsInterval() throws Exception {
        startMail();
        new File(FOLDER.getRoot(), "upload").mkdir();
        // Written with settings rather than start, because here the kernel comes up through
        // TSLoaderTest.init below, which must return null.
        settings("vallalio.emailSubmission=yes\nvallalio.mailimport.interval=1\nmail.store.host=127.0.0.1\nmail.store.user=bob\n"
                + "mail.store.password=secret\nmail.store.protocol=pop3\nmail.store.port=" + mail.getPop3().getPort());
        // Must come before init, or TSLoader would keep a Daemon that was made with another test's
        // settings.
        stopDaemon();
        try {
            assertNull(TSLoaderTest.init(FOLDER.getRoot()));
            String rule = new com.vallalio.soap.service.mailimport.MailImport().createMailImport(session("1"), "Daemon", SAMPLE_PROJECT,
                    "daemon", 2, 2, "2", "", "", true, false);
            send("developer@localhost", "Daemon test", "Imported on the Daemon's pass.");
            // 150000 ms gives the one-minute interval and the pass that follows it room to finish;
            // the loop checks bob's inbox every second and stops as soon as it is empty.
            long end = System.currentTimeMillis() + 150000;
            while (!mailbox("bob@localhost").isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(1000);
            }
            // Only asserts that the task exists: one fails the test if no row matches, for example
            // when the deadline passed before any pass ran.
            one("SELECT task_id FROM gr_task WHERE task_name = ? AND task_parent = ? AND task_submitter = ?", "Daemon test", SAMPLE_PROJECT, DEVELOPER);
            // Deleted so that no later pass in another test applies this rule.
            new com.vallalio.soap.service.mailimport.MailImport().deleteMailImport(session("1"), rule);
        } finally {
            // In finally, so a failed assertion does not leave a Daemon polling during the other
            // tests.
            stopDaemon();
        }
    }

    @Test
    public void importsMailByTheRulesFromPop3AndImap() throws Exception {
        // The whole scenario runs twice, once per protocol, and each round cleans up after itself
        // because @After runs only once per test.
        for (String protocol : asList("pop3", "imap")) {
            // Only the IMAP round turns on forwarding to archive@localhost; the POP3 round sets
            // mail.store.forward=no.
            boolean forward = protocol.equals("imap");
            startMail();
            start("vallalio.emailSubmission=yes\nmail.store.host=127.0.0.1\nmail.store.user=bob\nmail.store.password=secret\n"
                    + "mail.store.protocol=" + protocol + "\nmail.store.port=" + (forward ? mail.getImap() : mail.getPop3()).getPort()
                    + "\nmail.store.forward=" + (forward ? "yes\nmail.store.fwdaddress=archive@localhost" : "no"));
            String root = session("1");
            com.vallalio.soap.service.mailimport.MailImport rules = new com.vallalio.soap.service.mailimport.MailImport();
            // Replies come first: they hold the bugs' keyword too
            String bugs = rules.createMailImport(root, "Bugs", SAMPLE_PROJECT, "crash", 2, 2, "2", "", "localhost", true, false);
            String replies = rules.createMailImport(root, "Replies", SAMPLE_PROJECT, "re:", 0, 1, "", "1", "", true, false);
            send("developer@localhost", "Editor crash " + protocol, "It crashes on save.");
            send("stranger@localhost", "Another crash " + protocol, "Me too.");
            send("developer@localhost", "Lunch " + protocol, "Pizza at noon?");
            process();
            // The bug's task number is needed to write the reply's subject as "Re: #<number>".
            String bug = one("SELECT task_number FROM gr_task WHERE task_name = ? AND task_parent = ? AND task_category = '2' AND task_submitter = ?",
                    "Editor crash " + protocol, SAMPLE_PROJECT, DEVELOPER);
            // The stranger's crash and the lunch mail were not imported, so they remain in the
            // inbox, in the order they were sent.
            assertEquals(asList("Another crash " + protocol, "Lunch " + protocol), mailbox("bob@localhost"));
            send("developer@localhost", "Re: #" + bug + " crash " + protocol, "Taking it.");
            process();
            // The reply is added to the bug as a message from the developer with message status
            // "1", not as a new task.
            assertEquals("1", one("SELECT message_mstatus FROM gr_message m JOIN gr_task t ON m.message_task = t.task_id "
                    + "WHERE t.task_number = ? AND m.message_submitter = ?", bug, DEVELOPER));
            // The reply left the inbox too, so the two unimported mails are all that remains.
            assertEquals(2, mailbox("bob@localhost").size());
            // With forwarding, each imported mail reaches the archive inbox in order; without it,
            // mailbox returns an empty list because the archive user was never created.
            assertEquals(forward ? asList("Editor crash imap", "Re: #" + bug + " crash imap") : asList(), mailbox("archive@localhost"));
            // Rules, GreenMail and kernel are all reset here, so the next round starts a new
            // GreenMail on new ports.
            rules.deleteMailImport(root, bugs);
            rules.deleteMailImport(root, replies);
            mail.stop();
            mail = null;
            KernelInstallation.reset();
        }
    }

    /** A mail whose forward fails is imported all the same and leaves the mailbox: the next pass does not import it again. */
    @Test
    public void aFailedForwardImportsTheMailOnce() throws Exception {
        startMail();
        start("vallalio.emailSubmission=yes\nmail.store.host=127.0.0.1\nmail.store.user=bob\nmail.store.password=secret\n"
                + "mail.store.protocol=pop3\nmail.store.port=" + mail.getPop3().getPort() + "\nmail.store.forward=yes\nmail.store.fwdaddress=archive@localhost");
        com.vallalio.soap.service.mailimport.MailImport rules = new com.vallalio.soap.service.mailimport.MailImport();
        String rule = rules.createMailImport(session("1"), "Bugs", SAMPLE_PROJECT, "crash", 2, 2, "2", "", "", true, false);
        send("developer@localhost", "Forwarded crash", "It crashes on save.");
        // SMTP is stopped after the mail was sent, so the forward during the pass has no server to
        // deliver to.
        mail.getSmtp().stopService();
        process();
        // The second pass shows the mail is gone: importing it again would make the count below 2.
        process();
        assertEquals(asList(), mailbox("bob@localhost"));
        assertEquals("1", one("SELECT COUNT(*) FROM gr_task WHERE task_name = ?", "Forwarded crash"));
        rules.deleteMailImport(session("1"), rule);
    }

    @Test
    public void rulesMatchDomainKeywordsWhereTheySearch() {
        // Only the rule model and the static matcher are involved, so no mail server or kernel is
        // needed.
        MailImport rule = new MailImport();
        rule.setKeywords("Crash, hang");
        rule.setDomain("Example.org");
        // Keywords are comma-separated and match regardless of case ("HANG" against "hang"), and
        // so does the domain ("Example.org" against "example.org").
        assertTrue(ServiceAdapterManager.matches(rule, "ann@example.org", "A HANG", ""));
        assertFalse(ServiceAdapterManager.matches(rule, "ann@mail.example.com", "A hang", ""));
        // The domain has to match as a whole: mail.example.com is a different domain, and
        // badexample.org only ends in the same text.
        assertFalse(ServiceAdapterManager.matches(rule, "ann@badexample.org", "A hang", ""));
        rule.setSearchIn(ServiceAdapterManager.SEARCH_SUBJECT);
        assertFalse(ServiceAdapterManager.matches(rule, "ann@example.org", "Help", "it crashed"));
        rule.setSearchIn(ServiceAdapterManager.SEARCH_BODY);
        // "crash" matches inside "crashed"; with SEARCH_BODY only the body counts, so the next
        // case fails although its subject holds the keyword.
        assertTrue(ServiceAdapterManager.matches(rule, "ann@example.org", "Help", "it crashed"));
        assertFalse(ServiceAdapterManager.matches(rule, "ann@example.org", "It crashed", "help"));
        rule.setKeywords(" ");
        rule.setDomain(null);
        // Blank keywords and a null domain match any mail.
        assertTrue(ServiceAdapterManager.matches(rule, "bob@localhost", "Anything", ""));
    }

    @Test
    public void notifiesTheHandlerAndSubmitterWhenAsked() throws Exception {
        startMail();
        start("vallalio.emailNotification=yes");
        String root = session("1");
        new Task().createTask(root, "2", "", "Printing fails", "Nothing comes out.", -1, -1, "", SAMPLE_PROJECT, DEVELOPER, "", null, null);
        // Creating the task produced two received messages, the first addressed to both admin and
        // developer.
        assertEquals(2, mail.getReceivedMessages().length);
        assertEquals("admin@localhost, developer@localhost", InternetAddress.toString(mail.getReceivedMessages()[0].getAllRecipients()));
        String task = one("SELECT task_id FROM gr_task WHERE task_name = ?", "Printing fails");
        Message messages = new Message();
        messages.createMessage(root, task, "1", "Quietly", -1, DEVELOPER, "", "", "", -1, -1, false);
        // The last argument false creates the message without sending mail, so the count stays at
        // 2.
        assertEquals(2, mail.getReceivedMessages().length);
        messages.createMessage(root, task, "2", "Out of paper", -1, DEVELOPER, "", "", "", -1, -1, true);
        // With true, two more arrive, and the fourth one carries the new message's text.
        assertEquals(4, mail.getReceivedMessages().length);
        assertTrue(GreenMailUtil.getBody(mail.getReceivedMessages()[3]).startsWith("New message: Out of paper"));
    }

    private void send(String from, String subject, String body) throws Exception {
        // Uses GreenMail's own session so the mail goes to its SMTP port on this run.
        MimeMessage m = new MimeMessage(GreenMailUtil.getSession(mail.getSmtp().getServerSetup()));
        m.setFrom(new InternetAddress(from));
        m.setRecipients(javax.mail.Message.RecipientType.TO, "bob@localhost");
        m.setSubject(subject);
        m.setText(body);
        Transport.send(m);
    }

    /** One pass of the Daemon's work. */
    private static void process() throws Exception {
        AdapterManager.getInstance().getServiceAdapterManager().process();
        // Closes the Hibernate session as the servlet filter does after a request, so the next
        // pass reads the database afresh.
        HibernateSession.closeSession();
    }

    private List<String> mailbox(String email) throws Exception {
        List<String> subjects = new ArrayList<String>();
        com.icegreen.greenmail.user.GreenMailUser user = mail.getManagers().getUserManager().getUserByEmail(email);
        if (user != null) {
            // Subjects are listed in the order the inbox holds them; a user GreenMail never
            // created gives an empty list.
            for (StoredMessage m : mail.getManagers().getImapHostManager().getInbox(user).getMessages()) {
                subjects.add(m.getMimeMessage().getSubject());
            }
        }
        return subjects;
    }

    private static String one(String query, String... parameters) throws Exception {
        // Uses its own JDBC connection, so it reads what the import committed and does not depend
        // on the kernel's session.
        try (Connection c = installation.connect(); PreparedStatement ps = c.prepareStatement(query)) {
            for (int i = 0; i < parameters.length; i++) {
                ps.setString(i + 1, parameters[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                // The query is the failure message, so a missing row names the query that found
                // nothing.
                assertTrue(query, rs.next());
                return rs.getString(1);
            }
        }
    }
}
