/*
 * Runs the SCM web service against repositories that the tests fill with the native svn, brz and
 * cvs clients, and against a change log for the p4 client. Each test writes commits, then writes
 * an scm_user.properties into a fresh installation home, starts the installation and builds the
 * commit index. It then reads commits back through a new SCM service in a developer session. The
 * assertions expect a repository's tasknum to place it in the task tree, and a commit to belong to
 * the task its '#number' names. The run helper fails the test on any nonzero exit.
 */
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
import com.vallalio.startup.SCMDaemon;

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
 * The SCM service over the commit caches: connections of each type (Subversion and CVS on the
 * servers of .ci/run, a Bazaar branch, the Perforce stand-in) with commits the test makes.
 */
public class SCMServiceTest {

    /**
     * Only the CVS test builds a path from this value. The first two tests assert that it is set
     * before doing anything else.
     */
    private static final String DIR = System.getenv("SCM_TEST_DIR");

    /**
     * One folder is shared by the whole class, so each test asks for subfolders with different
     * names. TemporaryFolder.newFolder throws when the name already exists.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    /**
     * Runs after every test, including failed ones, so the next test's installation is started
     * after KernelInstallation.reset.
     */
    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }

    @Test
    public void commitsOfATaskAndOfItsRepository() throws Exception {
        // Fails with a hint instead of a connection error from svn further down.
        assertNotNull("SCM servers not started (SCM_TEST_DIR unset): run .ci/run", DIR);
        File home = FOLDER.newFolder("home");
        ServiceInstallation installation = new ServiceInstallation(home);
        // The nanoTime suffix keeps the imported path new on the shared server, so a rerun does
        // not import onto an existing path.
        String name = "guide" + System.nanoTime() + ".txt";
        File file = FOLDER.newFile(name);
        Files.write(file.toPath(), "first line\n".getBytes(StandardCharsets.UTF_8));
        String svn = "svn://127.0.0.1/svnrepo/";
        // svn import prints 'Committed revision N.'. N is both the revision the cached commit must
        // report and the initialRevision given to the connection.
        Matcher committed = Pattern.compile("Committed revision (\\d+)").matcher(run(null, "svn", "import", "-m", "Start the guide #3",
                "--username", "scmtest", "--password", "scmtest-pw", "--non-interactive", "--no-auth-cache", file.getPath(), svn + name));
        assertTrue(committed.find());
        String revision = committed.group(1);
        // The '#30' commit lies in the same repository, so the repository count below is 2. It
        // must still not be taken as a commit of task #3.
        run(null, "svn", "mkdir", "-m", "Plan #30", "--username", "scmtest", "--password", "scmtest-pw", "--non-interactive",
                "--no-auth-cache", svn + "plan" + System.nanoTime());
        File branch = FOLDER.newFolder("branch");
        run(branch, "brz", "init", "-q", ".");
        Files.write(new File(branch, "login.txt").toPath(), "fixed\n".getBytes(StandardCharsets.UTF_8));
        run(branch, "brz", "add", "-q", "login.txt");
        run(branch, "brz", "commit", "-q", "-m", "Fix the login #4");
        // Written in ISO-8859-1, the encoding Properties.load(InputStream) reads. svn gets tasknum
        // 2 and bzr gets tasknum 4, and the assertions expect the bzr branch to serve only the
        // login bug.
        Files.write(new File(home, "etc/scm_user.properties").toPath(), ("vallalio.scm.useSCM=yes\nvallalio.scm.names=svn,bzr\n"
                + "vallalio.scm.svn.type=Subversion\nvallalio.scm.svn.root=" + svn + "\nvallalio.scm.svn.login=scmtest\n"
                + "vallalio.scm.svn.password=scmtest-pw\nvallalio.scm.svn.initialRevision=" + revision + "\nvallalio.scm.svn.tasknum=2\n"
                + "vallalio.scm.bzr.type=Bazaar\nvallalio.scm.bzr.root=" + branch.getPath() + "\nvallalio.scm.bzr.native.client=brz\n"
                + "vallalio.scm.bzr.tasknum=4\n").getBytes(StandardCharsets.ISO_8859_1));
        // The properties must exist before start. firstSCMindex follows start, so the caches are
        // built from the configuration that start just loaded.
        installation.start();
        SCMManager.firstSCMindex();

        SCM service = new SCM();
        String dev = session(DEVELOPER);
        assertTrue(service.isUseSCM());
        // The user guide has SCM and is on Subversion. The login bug, served by the Bazaar branch,
        // is not on Subversion.
        assertEquals(asList(true, true, false), asList(service.isTaskWithSCM(dev, USER_GUIDE), service.isSVN(dev, USER_GUIDE),
                service.isSVN(dev, LOGIN_BUG)));
        // Session "1" gets no SCM on the root task, which lies above both configured repositories.
        assertFalse(service.isTaskWithSCM(session("1"), ROOT_TASK));
        // the user guide's repository is the sample project's; "#30" does not name it
        CommitBean[] guide = service.getCommitsForTask(dev, USER_GUIDE);
        assertEquals(1, guide.length);
        // The author comes from --username, and the path is relative to the repository root with a
        // leading slash. 'A' is the change type of an added path.
        assertEquals(asList("scmtest", "Start the guide #3", revision, "/" + name, "A"), asList(guide[0].getAuthor(),
                guide[0].getMessage(), guide[0].getRevision(), guide[0].getChangedPath()[0], guide[0].getChangedPathTypes()[0]));
        assertNotNull(guide[0].getDate());
        assertEquals(2, service.getCommitsForRepository(dev, USER_GUIDE).length);
        // The diff of the import revision from the svn connection shows the added line with a
        // leading '+'.
        assertTrue(service.getDiff(dev, "", revision, "svn").contains("+first line"));
        // the login bug has its own branch, whose paths have no change types
        CommitBean login = service.getCommitsForTask(dev, LOGIN_BUG)[0];
        assertEquals(asList("Fix the login #4", "login.txt"), asList(login.getMessage(), login.getChangedPath()[0]));

        // Two calls must each throw UserException. Call 0 asks for the root task's commits and
        // call 1 for a diff on Bazaar. Reaching fail means a call returned normally.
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

    @Test
    public void cvsAndPerforceCommitsOfATask() throws Exception {
        assertNotNull("SCM servers not started (SCM_TEST_DIR unset): run .ci/run", DIR);
        File home = FOLDER.newFolder("cvs-home");
        ServiceInstallation installation = new ServiceInstallation(home);
        // CVS keeps revisions per file: the two files of one commit become one commit again
        String module = "guide" + System.nanoTime();
        // The client commands carry the login and password inside the pserver root. The
        // configuration below gives the root without them and sets login and password as separate
        // properties.
        String cvs = ":pserver:scmtest:scmtest-pw@127.0.0.1:" + DIR + "/cvsroot";
        File work = FOLDER.newFolder("cvs-work");
        // Importing from an empty folder creates the module with no files, so the checkout starts
        // empty.
        run(FOLDER.newFolder("cvs-empty"), "cvs", "-Q", "-d", cvs, "import", "-m", "Start", module, "vendor", "start");
        run(work, "cvs", "-Q", "-d", cvs, "checkout", module);
        File checkout = new File(work, module);
        Files.write(new File(checkout, "a.txt").toPath(), "a\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(checkout, "b.txt").toPath(), "b\n".getBytes(StandardCharsets.UTF_8));
        run(checkout, "cvs", "-Q", "add", "a.txt", "b.txt");
        // One commit of two files. CVS records a revision per file, and the test expects the
        // service to join them back into one commit with both paths.
        run(checkout, "cvs", "-Q", "commit", "-m", "Write the guide #3");
        Files.write(new File(checkout, "a.txt").toPath(), "a2\n".getBytes(StandardCharsets.UTF_8));
        // The '#30' commit touches only a.txt. It adds to the repository count but not to the user
        // guide's commits.
        run(checkout, "cvs", "-Q", "commit", "-m", "Plan #30");
        // the Perforce stand-in's depot: its change log
        File depot = FOLDER.newFolder("depot");
        // Tab-separated change lines hold the change number, the timestamp, user@workspace, the
        // description, and the depot path with its file revision and action.
        Files.write(new File(depot, ".changes").toPath(), ("1\t2026/12/01 10:00:00\tscmtest@ws\tFix the login #4\t//depot/login.jsp#1 add\n"
                + "2\t2026/12/02 10:00:00\tbob@ws\tTidy #40\t//depot/login.jsp#2 edit\n").getBytes(StandardCharsets.UTF_8));
        // The p4 client path comes from the basedir system property, or from the working directory
        // when that property is unset.
        Files.write(new File(home, "etc/scm_user.properties").toPath(), ("vallalio.scm.useSCM=yes\nvallalio.scm.names=cvs,p4\n"
                + "vallalio.scm.cvs.type=CVS\nvallalio.scm.cvs.root=:pserver:127.0.0.1:" + DIR + "/cvsroot\nvallalio.scm.cvs.module=" + module
                + "\nvallalio.scm.cvs.login=scmtest\nvallalio.scm.cvs.password=scmtest-pw\nvallalio.scm.cvs.tasknum=3\n"
                + "vallalio.scm.p4.type=Perforce\nvallalio.scm.p4.root=" + depot.getPath() + "\nvallalio.scm.p4.native.client="
                + new File(System.getProperty("basedir", "."), "stubs/p4").getAbsolutePath() + "\nvallalio.scm.p4.tasknum=4\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        installation.start();
        SCMManager.firstSCMindex();

        SCM service = new SCM();
        String dev = session(DEVELOPER);
        assertEquals(2, service.getCommitsForRepository(dev, USER_GUIDE).length);
        CommitBean[] guide = service.getCommitsForTask(dev, USER_GUIDE);
        assertEquals(1, guide.length);
        // The author is the pserver login, and both paths sit under the module directory.
        assertEquals(asList("scmtest", "Write the guide #3", asList(module + "/a.txt", module + "/b.txt")), asList(guide[0].getAuthor(),
                guide[0].getMessage(), asList(guide[0].getChangedPath())));
        assertNotNull(guide[0].getDate());
        CommitBean[] login = service.getCommitsForTask(dev, LOGIN_BUG);
        assertEquals(1, login.length);
        // The change number becomes the revision, and the path keeps its '#1' file revision. The
        // author is the part of 'scmtest@ws' before '@'.
        assertEquals(asList("scmtest", "Fix the login #4", "1", "//depot/login.jsp#1"), asList(login[0].getAuthor(),
                login[0].getMessage(), login[0].getRevision(), login[0].getChangedPath()[0]));
        assertFalse(service.isSVN(dev, LOGIN_BUG));
    }

    /**
     * The timeout ends the polling loop below if the new commit never shows up.
     */
    @Test(timeout = 200000)
    public void daemonPicksUpANewCommitAfterItsInterval() throws Exception {
        File home = FOLDER.newFolder("daemon-home");
        ServiceInstallation installation = new ServiceInstallation(home);
        File branch = FOLDER.newFolder("daemon-branch");
        run(branch, "brz", "init", "-q", ".");
        Files.write(new File(branch, "login.txt").toPath(), "fixed\n".getBytes(StandardCharsets.UTF_8));
        run(branch, "brz", "add", "-q", "login.txt");
        run(branch, "brz", "commit", "-q", "-m", "Fix the login #4");
        // updateInterval=1 is the interval the daemon waits before each pass, as the comment in
        // the loop below notes.
        Files.write(new File(home, "etc/scm_user.properties").toPath(), ("vallalio.scm.useSCM=yes\nvallalio.scm.updateInterval=1\n"
                + "vallalio.scm.names=bzr\nvallalio.scm.bzr.type=Bazaar\nvallalio.scm.bzr.root=" + branch.getPath()
                + "\nvallalio.scm.bzr.native.client=brz\nvallalio.scm.bzr.tasknum=4\n").getBytes(StandardCharsets.ISO_8859_1));
        installation.start();
        SCMManager.firstSCMindex();
        SCM service = new SCM();
        String dev = session(DEVELOPER);
        // Before the daemon runs, the cache holds only the commit that firstSCMindex found.
        assertEquals(1, service.getCommitsForTask(dev, LOGIN_BUG).length);
        try {
            // The daemon is obtained before the new commit is made. The finally block shuts it
            // down even when the loop fails or is interrupted.
            SCMDaemon.getInstance();
            Files.write(new File(branch, "login.txt").toPath(), "fixed again\n".getBytes(StandardCharsets.UTF_8));
            run(branch, "brz", "commit", "-q", "-m", "Test the login #4");
            // the daemon waits one interval (a minute) before each pass
            while (service.getCommitsForTask(dev, LOGIN_BUG).length < 2) {
                Thread.sleep(1000);
            }
        } finally {
            SCMDaemon.shutdown();
        }
    }

    /**
     * Runs a command in dir, where null means the JVM's working directory. stderr is merged into
     * stdout so a single read drains both, and the output is read to its end before waitFor. A
     * nonzero exit fails the test, with the output as the message.
     */
    private static String run(File dir, String... command) throws Exception {
        ProcessBuilder builder = new ProcessBuilder(command).directory(dir).redirectErrorStream(true);
        // Gives brz a committer identity for every command. The svn and cvs runs get the same
        // variable too.
        builder.environment().put("BRZ_EMAIL", "scmtest <scmtest@localhost>");
        Process process = builder.start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(out, 0, process.waitFor());
        return out;
    }
}
