/*
 * Calls the registration, template and mail-import services directly, each with a session made for
 * a user of the sample data, creating rules and reading them back as beans. The registration test
 * also registers a new user through a rule and checks his status, manager, expiry and access. Each
 * test deletes the rules it created, and the lists ending as null show these services return null,
 * not an empty array, when no rule is left. The last test checks that a developer session is
 * refused with UserException for rules on the root task, which its ACL does not grant.
 */
package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.ROOT_TASK;
import static com.vallalio.soap.service.ServiceInstallation.SAMPLE_PROJECT;
import static com.vallalio.soap.service.ServiceInstallation.USER_GUIDE;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.app.session.SessionManager;
import com.vallalio.exception.UserException;
import com.vallalio.model.User;
import com.vallalio.soap.bean.MailImportBean;
import com.vallalio.soap.bean.RegistrationBean;
import com.vallalio.soap.bean.TemplateBean;
import com.vallalio.soap.service.mailimport.MailImport;
import com.vallalio.soap.service.registration.Registration;
import com.vallalio.soap.service.template.Template;
import com.vallalio.startup.HibernateSession;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The web services of a project's rules: registration, templates and mail import, each through
 * its class on the sample data, with sessions made as the login makes them.
 */
public class ProjectRulesServicesTest extends ServiceFixture {

    @Test
    public void registrationService() throws Exception {
        Registration service = new Registration();
        String dev = session(DEVELOPER);
        // The last argument is the status id, which the bean returns as "2".
        String id = service.createRegistration(dev, SAMPLE_PROJECT, "Beta testers", "2");
        // After the name and status come child-allowed 1, expiry 30 days, category "1" and private
        // false, in the bean's order checked below.
        service.updateRegistration(dev, id, "Beta testers", "2", 1, 30, "1", false);
        RegistrationBean rule = service.getRegistrationList(dev, SAMPLE_PROJECT)[0];
        assertEquals(asList(id, "2", "1", DEVELOPER, 1, 30, false), asList(rule.getId(), rule.getPrstatusId(), rule.getCategoryId(),
                rule.getUserId(), rule.getChildAllowed(), rule.getExpireDays(), rule.isPriv()));
        // Listed publicly because the rule is not private.
        assertEquals(id, service.getPublicRegistrationList()[0].getId());

        // No session is needed; the last argument names the rule.
        service.register("tester", "Tess Ter", "tess@example.com", "en", "UTC", "ACME", id);
        User user = (User) HibernateSession.currentSession().createQuery("from User u where u.login = 'tester'").uniqueResult();
        // The new user takes the rule's status and project, the rule's creator as manager, and its
        // child-allowed value.
        assertEquals(asList("2", SAMPLE_PROJECT, DEVELOPER, 1), asList(user.getPrstatus().getId(), user.getDefaultProject().getId(),
                user.getManager().getId(), user.getChildAllowed()));
        // With a 30-day expiry the date lies after now plus 29 days, a day of margin for the time
        // between register and this check.
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.DAY_OF_MONTH, 29);
        assertTrue(user.getExpiredate().after(expiry));
        // the rule's project is granted him
        assertTrue(SessionManager.getInstance().getSessionContext(session(user.getId())).allowedByACL(USER_GUIDE));

        // A private rule with no category leaves the public list empty.
        service.updateRegistration(dev, id, "Beta testers", "2", 1, 30, null, true);
        assertEquals(0, service.getPublicRegistrationList().length);
        // fail throws AssertionError, not UserException, so a call that succeeds is not swallowed
        // by the catch.
        for (String[] refused : new String[][]{{"tester2", id}, {"tester", "nosuchrule"}}) {
            try {
                service.register(refused[0], "", "", "en", "UTC", "", refused[1]);
                fail("registered by " + refused[1]);
            } catch (UserException expected) {
                // a private rule, an unknown one
            }
        }
        service.deleteRegistration(dev, id);
        assertNull(service.getRegistrationList(dev, SAMPLE_PROJECT));
    }

    @Test
    public void templateService() throws Exception {
        Template service = new Template();
        String dev = session(DEVELOPER);
        // The arguments are name, description, task, user, code and active; "bug" becomes the
        // code.
        String project = service.createTemplate(dev, "Bug report", "Steps, expected, actual", SAMPLE_PROJECT, DEVELOPER, "bug", 1);
        String guide = service.createTemplate(dev, "Chapter", "", USER_GUIDE, null, "chapter", 0);
        // The update's "guide" sets the folder, while the code stays "chapter" from creation, as
        // the bean shows.
        service.updateTemplate(dev, guide, "A chapter", "Title and sections", DEVELOPER, "guide", 1);
        TemplateBean template = service.getTemplateList(dev, USER_GUIDE)[0];
        assertEquals(asList(guide, "A chapter", "Title and sections", DEVELOPER, "guide", "chapter", 1), asList(template.getId(),
                template.getName(), template.getDescription(), template.getUserId(), template.getFolder(), template.getCode(),
                template.getActive()));
        // the project's template serves its subtasks too
        assertEquals(asList(guide, project), ids(service.getAllTemplatesList(dev, USER_GUIDE), TemplateBean::getId));
        service.deleteTemplate(dev, guide);
        service.deleteTemplate(dev, project);
        assertNull(service.getAllTemplatesList(dev, USER_GUIDE));
    }

    @Test
    public void mailImportService() throws Exception {
        MailImport service = new MailImport();
        String dev = session(DEVELOPER);
        String root = session("1");
        // Created with the root session on the root task, which the developer's session may not
        // use.
        String everywhere = service.createMailImport(root, "Support", ROOT_TASK, "help", 0, 2, "3", null, "", true, false);
        String bugs = service.createMailImport(dev, "Bugs", SAMPLE_PROJECT, "crash", 1, 1, "2", null, "example.com", false, false);
        // The update sets new keywords, search-in 2, message status "3" and both flags true, all
        // read back in the bean.
        service.updateMailImport(dev, bugs, "Bug reports", "crash error", 2, 1, "2", "3", "example.com", true, true);
        MailImportBean rule = service.getAllMailImportList(dev)[0];
        assertEquals(asList(bugs, "Bug reports", SAMPLE_PROJECT, "crash error", 2, "2", "3", "example.com", true, true),
                asList(rule.getId(), rule.getName(), rule.getTaskId(), rule.getKeywords(), rule.getSearchIn(), rule.getCategoryId(),
                        rule.getMstatusId(), rule.getDomain(), rule.isActive(), rule.isImportUnknown()));
        // the root task's rule applies to the user guide too, in the rules' order; the developer
        // does not see it among his
        assertEquals(asList(bugs, everywhere), ids(service.getMailImportId(dev, USER_GUIDE), MailImportBean::getId));
        assertEquals(1, service.getAllMailImportList(dev).length);
        service.deleteMailImport(dev, bugs);
        service.deleteMailImport(root, everywhere);
        // Null once both rules are gone.
        assertNull(service.getAllMailImportList(root));
    }

    @Test
    public void rulesOfATaskTheACLDoesNotGrantAreRefused() throws Exception {
        final String dev = session(DEVELOPER);
        final String root = session("1");
        final String rule = new MailImport().createMailImport(root, "Support", ROOT_TASK, "help", 0, 1, "3", null, "", true, false);
        final String template = new Template().createTemplate(root, "Root", "", ROOT_TASK, null, "root", 1);
        // Each call uses the developer's session on the root task; the two deletes target rules
        // that root made above.
        List<Callable<Object>> refused = asList(
            () -> new Registration().createRegistration(dev, ROOT_TASK, "Everyone", "2"),
            () -> new Registration().getRegistrationList(dev, ROOT_TASK),
            () -> new Template().createTemplate(dev, "Mine", "", ROOT_TASK, null, "mine", 1),
            () -> new Template().getTemplateList(dev, ROOT_TASK),
            () -> { new Template().deleteTemplate(dev, template); return null; },
            () -> new MailImport().createMailImport(dev, "Mine", ROOT_TASK, "", 0, 1, "3", null, "", true, false),
            () -> { new MailImport().deleteMailImport(dev, rule); return null; });
        // The index in the failure message names the call that was let through.
        for (int i = 0; i < refused.size(); i++) {
            try {
                refused.get(i).call();
                fail("call " + i + " was let through");
            } catch (UserException expected) {
                // the developer has the sample project only
            }
        }
        // The template survives the refused delete, and root can still list and delete it.
        assertEquals(template, new Template().getTemplateList(root, ROOT_TASK)[0].getId());
        new Template().deleteTemplate(root, template);
        new MailImport().deleteMailImport(root, rule);
    }

    /**
     * Keeps the array's order, so the tests can compare against an ordered list; a null array
     * throws NullPointerException.
     */
    private static <T> List<String> ids(T[] beans, java.util.function.Function<T, String> id) {
        List<String> ids = new ArrayList<String>();
        for (T bean : beans) {
            ids.add(id.apply(bean));
        }
        return ids;
    }
}
