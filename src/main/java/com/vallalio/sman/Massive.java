/*
 * Builds a synthetic data set of users, access entries, tasks, messages and user sources, and
 * renders it through a FreeMarker template into an output file. generate() sizes shared per-id
 * arrays and puts lazy iterators into a root map that the template reads under the keys "acl",
 * "users", "tasks", "messages", "usersource" and "props". Each iterator's next() builds one
 * HashMap record, advances its own counter field and moves the progress bar. The iterators share
 * state, so the template's order matters: ACL entries and user sources read the per-user arrays
 * that the user iterator fills, and tasks read hour totals that messages add up. The counters
 * start at their first id when the object is built, and generate() does not reset them.
 */
package com.vallalio.sman;

import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Random;

import javax.swing.JProgressBar;

public class Massive {

    /**
     * The amounts and factors are boxed and are set only by the numeric constructor; generate()
     * unboxes them, so it needs that constructor. The factors are divisors and must be nonzero.
     */
    private Integer userAmount;
    private Integer taskAmount;
    private Integer taskFactor;
    private Integer userFactor;
    private Integer messageAmount;
    private Integer messageFactor;
    /**
     * Every id that is a multiple of this value gets an ACL entry with an empty prstatus, and a
     * user source that has a prstatus but no user. With 5, that is ids 5, 10, 15 and so on. A
     * value of zero makes the modulo throw.
     */
    private int groupFactor;
    private String dbTemplate;
    /**
     * currentProgress counts the records produced and totalProgress is the expected count;
     * previosCurrent keeps the last percent written to the bar.
     */
    JProgressBar progress;
    int totalProgress;
    int currentProgress;
    int previosCurrent;

    private File output;

    /**
     * String codes written into the records; createSubtask and the ACL iterator compare against or
     * insert some of them.
     */
    public final static String CATEGORY_TASK = "3";
    public final static String CATEGORY_BUG = "2";
    public final static String CATEGORY_PROJECT = "1";
    public final static String STATUS_OPEN = "2";
    public static final String PRSTATUS_ADMINISTRATOR = "5";
    public static final String PRSTATUS_MANAGER = "1";
    public static final String PRSTATUS_DEVELOPER = "2";
    public final static String RESOLUTION_OPEN = "1";
    public final static String RESOLUTION_FIXED = "2";
    public final static String RESOLUTION_NOT_FIXABLE = "3";
    public final static String RESOLUTION_SUSPENDED = "4";
    public final static String RESOLUTION_NOT_A_BUG = "5";
    public final static String RESOLUTION_DUPLICATE = "6";

    /**
     * Indexed by the per-user value in prstatusids, which is drawn from 0..3.
     */
    public static String[] prstatus = new String[]{"1", "2", "40289689fc796a4f00fc796dceee0205", "40289689fc796a4f00fc796e0205023b"};
    public static String[] category = new String[]{"2", "3", "1"};
    /**
     * createSubtask picks only from indexes 1..5 here, so a random resolution is never "1".
     */
    public static String[] resolution = new String[]{"1", "2", "3", "4", "5", "6"};

    public static final String TIMEZONE = "America/New_York";
    public static final String LOCALE = "en_US";
    /**
     * A single generator shared by every record builder, so the order in which the template pulls
     * records decides which values each record gets.
     */
    public static Random random = new Random(System.currentTimeMillis() + 2);


    public Properties properties;
    /**
     * A static format object that turns every date in the output into text of the same pattern.
     */
    private static DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Sized taskAmount+1 so a task id indexes it directly; slot 0 is unused.
     */
    private int abudget[];      // index: id задачи. значение = сумма часов по сообщениям задачи
    /**
     * Indexed by user id and filled by UserIterator; AclIterator and UsersourceIterator read them
     * later, so user records must be pulled first.
     */
    private int default_projects[];
    private int parents[];
    private int prstatusids[];

    /**
     * Quotients computed once in generate() and used as random bounds for default projects and
     * message targets.
     */
    private int taskAmount_taskFactor;
    private int taskAmount_messageFactor;
    private int userAmount_userFactor;

    /**
     * Next user id to emit; id 1 is the root user.
     */
    private int usersWasCreated = 1;

    private class UserIterator implements Iterator {

        public boolean hasNext() {
            return usersWasCreated <= userAmount.intValue();
        }

        /**
         * Id 1 returns the fixed root record and leaves the array slots for id 1 at 0. For a later
         * id, the parent is drawn from 1..id/userFactor+1 and halved if it is not below id, so it
         * always lands in 1..id-1. For example, id 2 with userFactor 1 draws from 1..3, and a 2 or
         * 3 becomes 1.
         */
        public Object next() {
            try {
                if (usersWasCreated == 1) return createUser("1", "root", "root", "admin@localhost", "5", "en_US", "America/New_York", "", "", "1");
                default_projects[usersWasCreated] = random.nextInt(taskAmount_taskFactor) + 1;
                parents[usersWasCreated] = random.nextInt(usersWasCreated / userFactor.intValue() + 1) + 1;
                if (parents[usersWasCreated] >= usersWasCreated) parents[usersWasCreated] /= 2;
                prstatusids[usersWasCreated] = random.nextInt(4);
                return createSubuser(usersWasCreated + "", prstatus[prstatusids[usersWasCreated]], parents[usersWasCreated] + "", default_projects[usersWasCreated] + "");
            } finally {
                usersWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    /**
     * Integer percent of currentProgress over totalProgress. setValue is called only when the
     * percent changes; with 200 expected records, that is once every two records.
     */
    private void UpdateProgress() {
        if (progress!=null) {
            int progr = (currentProgress * 100) / totalProgress;
            if (previosCurrent != progr) {
                progress.setValue(progr);
                previosCurrent = progr;
            }
        }
    }

    private int aclsWasCreated = 1;

    private class AclIterator implements Iterator {

        public boolean hasNext() {
            return aclsWasCreated <= userAmount.intValue();
        }

        /**
         * Id 1 gives the root's entry: task 1, source 1, owner 1, administrator status. Any other
         * id takes its task and owner from the default project and parent stored for that user,
         * and its prstatus from the same index.
         */
        public Object next() {
            try {
                if (aclsWasCreated == 1) return createAcl("1", "1", "1", "0", PRSTATUS_ADMINISTRATOR);
                else {
                    if (aclsWasCreated % groupFactor != 0) {
                        return createAcl(default_projects[aclsWasCreated] + "", aclsWasCreated + "", parents[aclsWasCreated] + "", "0", prstatus[prstatusids[aclsWasCreated]]);
                    } else {
                        return createAcl(default_projects[aclsWasCreated] + "", aclsWasCreated + "", parents[aclsWasCreated] + "", "0", "");
                    }
                }
            } finally {
                aclsWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    private int tasksWasCreated = 1;

    private class TaskIterator implements Iterator {

        public boolean hasNext() {
            return tasksWasCreated <= taskAmount.intValue();
        }

        /**
         * Task 1 is the root "projects" task. Its submit date is set to a fixed calendar date with
         * the current time of day, and its update date is now.
         */
        public Object next() {
            try {
                if (tasksWasCreated == 1) {
                    Calendar now = Calendar.getInstance();
                    now.set(2003, 0, 1);
                    // abudget[1] holds hours only if the template iterated messages before tasks;
                    // otherwise it is 0.
                    return createTask("1", "projects", format.format(now.getTime()), format.format(new Date()), "", "", abudget[1] + "", "", "", "2", "1", "2", "1", "1", "1", "", "", "1");
                } else {
                    // Same parent rule as for users, so the parent of task n is always in 1..n-1.
                    int pid = random.nextInt(tasksWasCreated / taskFactor.intValue() + 1) + 1;
                    if (pid >= tasksWasCreated) pid /= 2;
                    String mstatus = (random.nextInt(5) + 1) + "";
                    String priority = (random.nextInt(6) + 1) + "";
                    // A product of four draws from 0..2 can be 0, 1, 2, 4, 8 or 16, and /8 maps it
                    // to index 0, 1 or 2. Index 2 needs all four draws to be 2 (1 in 81). Index 1
                    // needs three 2s and one 1 (4 in 81). So category "2" comes out 76 times in
                    // 81.
                    String aCategory = category[random.nextInt(3) * random.nextInt(3) * random.nextInt(3) * random.nextInt(3) / 8];
                    return createSubtask(tasksWasCreated, aCategory, mstatus, pid + "",
                            random.nextInt(userAmount.intValue()) + 1 + "", abudget[tasksWasCreated] + "", priority);
                }
            } finally {
                tasksWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    private int messagesWasCreated = 1;

    private class MessageIterator implements Iterator {

        public boolean hasNext() {
            return messagesWasCreated <= messageAmount.intValue();
        }

        public Object next() {
            try {
                // Messages go only to tasks 1..taskAmount/messageFactor. With 1000 tasks and a
                // factor of 10, that is tasks 1..100.
                int default_project = random.nextInt(taskAmount_messageFactor) + 1;
                int submitter = 1;
                int handler = 1;
                // This quotient is not raised to 1 in generate(), so zero is handled here by
                // leaving user 1 as both submitter and handler.
                if (userAmount_userFactor != 0) {
                    submitter = random.nextInt(userAmount_userFactor) + 1;
                    handler = random.nextInt(userAmount_userFactor) + 1;
                }
                String mstatus = (random.nextInt(6) + 1) + "";
                int hours = random.nextInt(10);
                // Adds 0..9 hours to the target task's total, which TaskIterator and generateTasks
                // later write as the task's abudget.
                abudget[default_project] += hours;
                long time = System.currentTimeMillis();
                long submittime = random.nextInt(604800000);                // пусть одна неделя
                // 604800000 ms is one week, so the submit time falls between one and two weeks
                // before now.
                Date submitdate = new Date(time - submittime - 604800000);

                return createMessage(messagesWasCreated + "", "description for message " + messagesWasCreated,
                        submitter + "", default_project + "", format.format(submitdate), mstatus,
                        hours + "", "", "", handler + "", "1", "", "");
            } finally {
                messagesWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    /**
     * Starts at 0, so userAmount+1 user sources are produced, one more than users.
     */
    private int usersourcesWasCreated = 0;

    private class UsersourceIterator implements Iterator {

        public boolean hasNext() {
            return usersourcesWasCreated <= userAmount.intValue();
        }

        public Object next() {
            try {
                if (usersourcesWasCreated == 0) //сделаю для nullusersource
                    return createUsersource("nullusersource", "", "");
                else
                if (usersourcesWasCreated == 1) {
                    return createUsersource("1", "1", "");    // пользователь как источник
                } else if (usersourcesWasCreated % groupFactor != 0) {
                    // An ordinary source points at a random user in 1..userAmount, not necessarily
                    // the user with the same id.
                    return createUsersource(usersourcesWasCreated + "", random.nextInt(userAmount.intValue()) + 1 + "", "");
                } else {
                    // A group source has no user and takes the prstatus chosen for the user with
                    // the same id.
                    return createUsersource(usersourcesWasCreated + "", "", prstatus[prstatusids[usersourcesWasCreated]]);
                }
            } finally {
                usersourcesWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    int propWasCreated = 0;

    /**
     * Yields exactly one record, holding the task count under "number".
     */
    private class PropertyIterator implements Iterator {

        public boolean hasNext() {
            return propWasCreated == 0;
        }

        public Object next() {
            try {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("number", "" + taskAmount);
                return map;
            } finally {
                propWasCreated++;
                currentProgress++;
                UpdateProgress();
            }
        }

        public void remove() {
        }
    }

    /**
     * A static counter for ACL ids that starts at 2 and is shared by every instance in the JVM.
     * next() returns the value and then increments it; current() only reads it.
     */
    private static class Seed {
        static long seed = 2;

        public static String next() {
            return "" + (seed++);
        }

        public static String current() {
            return "" + seed;
        }
    }

    /**
     * The map keys are the names the template uses; the parameter order differs from the key
     * order, so callers must match arguments by position.
     */
    private HashMap<String, String> createTask(
            String id,
            String name,
            String submitdate,
            String updatedate,
            String closedate,
            String description,
            String abudget,
            String budget,
            String deadline,
            String priority,
            String category,
            String status,
            String resolution,
            String submitter,
            String handler,
            String parent,
            String longtext,
            String number) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("name", name);
        map.put("submitdate", submitdate);
        map.put("updatedate", updatedate);
        map.put("closedate", closedate);
        map.put("description", description);
        map.put("budget", budget);
        map.put("deadline", deadline);
        map.put("priority", priority);
        map.put("category", category);
        map.put("abudget", abudget);
        map.put("status", status);
        map.put("resolution", resolution);
        map.put("submitter", submitter);
        map.put("handler", handler);
        map.put("parent", parent);
        map.put("longtext", longtext);
        map.put("number", number);
        return map;

    }

    /**
     * "task" holds the id of the task the message belongs to, and "hrs" holds the hours added to
     * that task's abudget.
     */
    private HashMap<String, String> createMessage(
            String id,
            String description,
            String submitter,
            String task,
            String time,
            String mstatus,
            String hrs,
            String deadline,
            String budget,
            String handler,
            String resolution,
            String longtext,
            String priority) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("description", description);
        map.put("submitter", submitter);
        map.put("task", task);
        map.put("time", time);
        map.put("mstatus", mstatus);
        map.put("hrs", hrs);
        map.put("deadline", deadline);
        map.put("budget", budget);
        map.put("handler", handler);
        map.put("resolution", resolution);
        map.put("longtext", longtext);
        map.put("priority", priority);
        return map;
    }

    private HashMap<String, String> createAcl(
            String task,
            String usersource,
            String owner,
            String override,
            String prstatus) {

        // Ids come from Seed, so the first ACL entry gets "2" and each further entry gets the next
        // number.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", Seed.next());
        map.put("task", task);
        map.put("usersource", usersource);
        map.put("owner", owner);
        map.put("override", override);
        map.put("prstatus", prstatus);
        return map;
    }

    private HashMap<String, String> createUser(
            String id,
            String login,
            String name,
            String email,
            String prstatus,
            String locale,
            String timezone,
            String child_allowed,
            String manager,
            String default_project) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("login", login);
        map.put("name", name);
        map.put("email", email);
        map.put("prstatus", prstatus);
        map.put("locale", locale);
        map.put("timezone", timezone);
        map.put("child_allowed", child_allowed);
        map.put("manager", manager);
        // The default project is stored under the key "dp", not under the parameter's name.
        map.put("dp", default_project);
        return map;
    }

    private HashMap<String, String> createUsersource(
            String id,
            String user,
            String prstatus) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        map.put("user", user);
        map.put("prstatus", prstatus);
        return map;
    }


    public HashMap<String, String> createSubtask(int id, String category, String status, String parent,
                                                 String submitter, String abudget, String priority) {

        // "now" is a random moment within the past year; a deadline is that moment plus up to
        // 31536000*500 ms, which is half a year.
        long time = System.currentTimeMillis();
        int YEAR = 31536000;
        long now = time - YEAR * 1000L + random.nextInt(YEAR) * 1000L;
        long submittime = random.nextInt(604800000);       // пусть одна неделя
        // The update offset is at most the submit offset, and the submit date lies two to three
        // weeks back, so the update date, within the past week, always follows it.
        long updatetime = random.nextInt((int) submittime + 1);
        Date submitdate = new Date(time - submittime - 604800000 - 604800000);
        Date updatedate = new Date(time - updatetime);
        String closedate = "";
        // Only about 10 percent of tasks with status "5" get a close date, drawn between the
        // update date and now.
        if (random.nextInt(100) < 10 && status.equals("5")) {
            closedate = format.format(new Date(time - random.nextInt((int) updatetime + 1)));
        }
        String handler = "";
        // The handler id is drawn even when it is not used, so the generator advances the same way
        // whichever branch is taken.
        int iHandler = random.nextInt(userAmount.intValue()) + 1;
        if (random.nextInt(100) < 10) {
            handler = iHandler + "";
        }
        String resolution = "";
        // In about 10 percent of tasks, status "3" gets a resolution code from "2".."6", and the
        // open status gets the open resolution; every other case stays empty.
        if (random.nextInt(100) < 10) {
            if (status.equals("3")) {
                resolution = Massive.resolution[random.nextInt(Massive.resolution.length - 1) + 1];
            } else if (status.equals(STATUS_OPEN)) {
                resolution = RESOLUTION_OPEN;
            }
        }
        String budget = "";
        if (random.nextInt(100) < 10) {
            budget = random.nextInt(10000) + "";
        }
        String deadlineS = "";
        // nextInt(5) >= 4 holds only for 4, so one task in five gets a deadline.
        if (random.nextInt(5) >= 4) {
            long d = now + random.nextInt(31536000) * 500L;
            Date deadline = new Date(d);
            deadlineS = format.format(deadline);
        }
        return createTask(id + "", "subtask " + id + " of task " + parent, format.format(submitdate),
                format.format(updatedate), closedate, "subtask " + id + " of task " + parent,
                abudget, budget, deadlineS, priority, category, status, resolution, submitter, handler, parent, "", "" + id);
    }

    public HashMap<String, String> createSubuser(String id, String prstatus, String parent, String default_project) {
        return createUser(id, "user" + id, "subordinate " + id, "", prstatus, LOCALE, TIMEZONE, "", parent, default_project);
    }

    /**
     * Builds tasks 2..taskAmount at once, without the halving step of TaskIterator. With j = 2 and
     * taskFactor 1, the parent can be 1..3. It reads abudget, so generate() must have allocated
     * that array first.
     */
    public Collection<HashMap<String, String>> generateTasks() {
        Collection<HashMap<String, String>> coll = new ArrayList<HashMap<String, String>>();
        for (int j = 2; j <= taskAmount.intValue(); j++) {
            String mstatus = (random.nextInt(5) + 1) + "";
            String priority = (random.nextInt(6) + 1) + "";
            String category = Massive.category[random.nextInt(3) * random.nextInt(3) * random.nextInt(3) * random.nextInt(3) / 8];
            coll.add(createSubtask(j, category, mstatus, random.nextInt((j / taskFactor.intValue()) + 1) + 1 + "",
                    random.nextInt(userAmount.intValue()) + 1 + "", abudget[j] + "", priority));
        }
        return coll;
    }

    /**
     * The default project range uses taskAmount/taskFactor+1, not the clamped quotient. The shared
     * per-user arrays are not filled here.
     */
    public Collection<HashMap<String, String>> generateUsers() {
        Collection<HashMap<String, String>> coll = new ArrayList<HashMap<String, String>>();
        for (int j = 2; j <= userAmount.intValue(); j++) {
            String default_project = (random.nextInt(taskAmount.intValue() / taskFactor.intValue() + 1) + 1) + "";
            String parent = random.nextInt((j / userFactor.intValue() + 1)) + 1 + "";
            String prstatusid = prstatus[random.nextInt(4)];
            coll.add(createSubuser(j + "", prstatusid, parent, default_project));
        }
        return coll;
    }


    /**
     * Only loads properties; the numeric fields stay null. Errors are printed, and the object
     * keeps whatever properties were read.
     */
    public Massive(String filename) {
        try {
            properties = new Properties();
            FileInputStream fis = new FileInputStream(filename);
            properties.load(fis);
            fis.close();
        } catch (IOException e) {
            System.err.println(e.getMessage());
            e.printStackTrace();
        } catch (NumberFormatException ne) {
            System.err.println(ne.getMessage());
            ne.printStackTrace();
        }
    }

    public Massive(int userAmount, int taskAmount, int taskFactor, int userFactor, int messageAmount,
                   int messageFactor, int groupFactor, String dbTemplate, File output) {
        this.userAmount = userAmount;
        this.taskAmount = taskAmount;
        this.taskFactor = taskFactor;
        this.userFactor = userFactor;
        this.messageAmount = messageAmount;
        this.messageFactor = messageFactor;
        this.groupFactor = groupFactor;
        this.dbTemplate = dbTemplate;
        this.output = output;
    }

    /**
     * Arrays get one extra slot so ids starting at 1 index them directly.
     */
    public void generate(JProgressBar bar) {
        HashMap<String, Iterator> root = new HashMap<String, Iterator>();
        progress = bar;
        abudget = new int[taskAmount.intValue() + 1];
        parents = new int[userAmount.intValue() + 1];
        prstatusids = new int[userAmount.intValue() + 1];
        default_projects = new int[userAmount.intValue() + 1];
        Arrays.fill(abudget, 0);
        Arrays.fill(parents, 0);
        Arrays.fill(prstatusids, 0);
        Arrays.fill(default_projects, 0);
        // This is integer division: 5 tasks with taskFactor 10 gives 0, and nextInt needs a
        // positive bound. Both task quotients are therefore raised to 1 when they come out as 0.
        taskAmount_taskFactor = taskAmount / taskFactor;
        if (taskAmount_taskFactor == 0) taskAmount_taskFactor = 1;
        taskAmount_messageFactor = taskAmount / messageFactor;
        if (taskAmount_messageFactor == 0) taskAmount_messageFactor = 1;
        // Zero is allowed for this quotient; MessageIterator checks for it.
        userAmount_userFactor = userAmount / userFactor;

        // The iterators keep no state of their own; each reads and advances a counter field of
        // this object.
        root.put("acl", new AclIterator());
        root.put("users", new UserIterator());
        root.put("tasks", new TaskIterator());
        root.put("messages", new MessageIterator());
        root.put("usersource", new UsersourceIterator());
        root.put("props", new PropertyIterator());

        File tmpTemplate = null;

        try {
            System.out.println("("+dbTemplate+")");
            // The template is copied into a temporary file and parsed from that copy.
            InputStream is = new FileInputStream(dbTemplate);
            tmpTemplate = File.createTempFile("tsTmpTemplate", "ftl");
            tmpTemplate.deleteOnExit();

            OutputStream out = new FileOutputStream(tmpTemplate);
            byte[] buffer = new byte[1024];
            int readed;
            while ((readed = is.read(buffer)) > 0)
                out.write(buffer, 0, readed);
            out.close();
            is.close();

            FileReader fr = new FileReader(tmpTemplate);

            if (!output.exists())
                output.createNewFile();
            FileWriter wr = new FileWriter(output);
            // The Template constructor parses the reader at once, which is why the reader can be
            // closed before processing.
            Template temp = new Template("any", fr);
            fr.close();
            
            // One unit per expected task, message, user, ACL entry and user source.
            totalProgress = (taskAmount + 3 * userAmount + messageAmount);
            currentProgress = 0;
            previosCurrent=0;
            
            // Records are built only as the template pulls them, so the order of its sections
            // decides when the shared arrays are filled.
            temp.process(root, wr);           
            wr.flush();
            wr.close();
            System.out.println("complete");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TemplateException e) {
            e.printStackTrace();
        } finally {
            // The copy is deleted here even when processing fails; deleteOnExit is kept as a
            // second attempt.
            if (tmpTemplate != null && tmpTemplate.exists())
                tmpTemplate.delete();
        }

    }

    /**
     * 604800000 ms is seven days, the same value written as a literal in the date arithmetic
     * above.
     */
    public final static int WEEK = 604800000;

}
