package com.vallalio.soap.service;

import static com.vallalio.soap.service.ServiceInstallation.DEVELOPER;
import static com.vallalio.soap.service.ServiceInstallation.LOGIN_BUG;
import static com.vallalio.soap.service.ServiceInstallation.ROOT_TASK;
import static com.vallalio.soap.service.ServiceInstallation.USER_GUIDE;
import static com.vallalio.soap.service.ServiceInstallation.session;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vallalio.app.scm.SCMManager;
import com.vallalio.exception.UserException;
import com.vallalio.kernel.KernelInstallation;
import com.vallalio.soap.bean.CommitBean;
import com.vallalio.soap.service.scm.SCM;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The SCM service over the commit caches: a Subversion connection of the sample project on the
 * svnserve of .ci/run and a Bazaar branch of the login bug, with commits the test makes.
 */
public class SCMServiceTest {

    private static final String DIR = System.getenv("SCM_TEST_DIR");

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }

    @Test
    public void commitsOfATaskAndOfItsRepository() throws Exception {
        assertNotNull("SCM servers not started (SCM_TEST_DIR unset): run .ci/run", DIR);
        File home = FOLDER.newFolder("home");
        ServiceInstallation installation = new ServiceInstallation(home);
        String name = "guide" + System.nanoTime() + ".txt";
        File file = FOLDER.newFile(name);
        Files.write(file.toPath(), "first line\n".getBytes(StandardCharsets.UTF_8));
        String svn = "svn://127.0.0.1/svnrepo/";
        Matcher committed = Pattern.compile("Committed revision (\\d+)").matcher(run(null, "svn", "import", "-m", "Start the guide #3",
                "--username", "scmtest", "--password", "scmtest-pw", "--non-interactive", "--no-auth-cache", file.getPath(), svn + name));
        assertTrue(committed.find());
        String revision = committed.group(1);
        run(null, "svn", "mkdir", "-m", "Plan #30", "--username", "scmtest", "--password", "scmtest-pw", "--non-interactive",
                "--no-auth-cache", svn + "plan" + System.nanoTime());
        File branch = FOLDER.newFolder("branch");
        run(branch, "brz", "init", "-q", ".");
        Files.write(new File(branch, "login.txt").toPath(), "fixed\n".getBytes(StandardCharsets.UTF_8));
        run(branch, "brz", "add", "-q", "login.txt");
        run(branch, "brz", "commit", "-q", "-m", "Fix the login #4");
        Files.write(new File(home, "etc/scm_user.properties").toPath(), ("vallalio.scm.useSCM=yes\nvallalio.scm.names=svn,bzr\n"
                + "vallalio.scm.svn.type=Subversion\nvallalio.scm.svn.root=" + svn + "\nvallalio.scm.svn.login=scmtest\n"
                + "vallalio.scm.svn.password=scmtest-pw\nvallalio.scm.svn.initialRevision=" + revision + "\nvallalio.scm.svn.tasknum=2\n"
                + "vallalio.scm.bzr.type=Bazaar\nvallalio.scm.bzr.root=" + branch.getPath() + "\nvallalio.scm.bzr.native.client=brz\n"
                + "vallalio.scm.bzr.tasknum=4\n").getBytes(StandardCharsets.ISO_8859_1));
        installation.start();
        SCMManager.firstSCMindex();

        SCM service = new SCM();
        String dev = session(DEVELOPER);
        assertTrue(service.isUseSCM());
        assertEquals(asList(true, true, false), asList(service.isTaskWithSCM(dev, USER_GUIDE), service.isSVN(dev, USER_GUIDE),
                service.isSVN(dev, LOGIN_BUG)));
        assertFalse(service.isTaskWithSCM(session("1"), ROOT_TASK));
        // the user guide's repository is the sample project's; "#30" does not name it
        CommitBean[] guide = service.getCommitsForTask(dev, USER_GUIDE);
        assertEquals(1, guide.length);
        assertEquals(asList("scmtest", "Start the guide #3", revision, "/" + name, "A"), asList(guide[0].getAuthor(),
                guide[0].getMessage(), guide[0].getRevision(), guide[0].getChangedPath()[0], guide[0].getChangedPathTypes()[0]));
        assertNotNull(guide[0].getDate());
        assertEquals(2, service.getCommitsForRepository(dev, USER_GUIDE).length);
        assertTrue(service.getDiff(dev, "", revision, "svn").contains("+first line"));
        // the login bug has its own branch, whose paths have no change types
        CommitBean login = service.getCommitsForTask(dev, LOGIN_BUG)[0];
        assertEquals(asList("Fix the login #4", "login.txt"), asList(login.getMessage(), login.getChangedPath()[0]));

        for (int i = 0; i < 2; i++) {
            try {
                if (i == 0) {
                    service.getCommitsForTask(dev, ROOT_TASK);
                } else {
                    service.getDiff(dev, "", revision, "bzr");
                }
                fail("call " + i + " was let through");
            } catch (UserException expected) {
                // the developer has the sample project only; only Subversion has diffs
            }
        }
    }

    private static String run(File dir, String... command) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true);
        builder.environment().put("BRZ_EMAIL", "scmtest <scmtest@localhost>");
        Process process = builder.start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
