/*
 * Turns a Jira data set into new users, tasks, messages, custom field values, attachments and
 * long-text records for a TS data set, matching the two sides mostly by name. startProcess loads
 * the TS and Jira data through BeanLoader, runs the build passes that fill one TSDataToExportBean,
 * hands that bean to TSExporter and logs a summary. The passes share the export bean and two lists
 * of rejected Jira issues and comments, and they must run in a set order: users before tasks,
 * top-level tasks before subtasks, and everything keyed by task after the tasks exist. When
 * enabled, issues that fail the normal mapping are retried as problem tasks under a configured
 * category, and their held-back comments are retried after them.
 */
package com.vallalio.sman.importer.jira;

import com.vallalio.sman.Logger;
import com.vallalio.sman.SGUI;
import com.vallalio.sman.importer.jira.bean.JiraDataBean;
import com.vallalio.sman.importer.jira.bean.TSDataBean;
import com.vallalio.sman.importer.jira.bean.TSDataToExportBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraChangeGroupBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraChangeItemBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCommentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraComponentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraConfigurationContextBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldOptionBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraCustomFieldValueBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraFieldConfigSchemeIssueTypeBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraFileAttachmentBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueLinkBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueTypeBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraNodeAssociationBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraOSPropertyBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraOSPropertyEntryBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraPriorityBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraProjectBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraResolutionBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraStatusBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraUserBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraVersionBean;
import com.vallalio.sman.importer.jira.bean.ts.AttachmentBean;
import com.vallalio.sman.importer.jira.bean.ts.CategoryBean;
import com.vallalio.sman.importer.jira.bean.ts.CatrelationBean;
import com.vallalio.sman.importer.jira.bean.ts.LongtextBean;
import com.vallalio.sman.importer.jira.bean.ts.MessageBean;
import com.vallalio.sman.importer.jira.bean.ts.MstatusBean;
import com.vallalio.sman.importer.jira.bean.ts.PriorityBean;
import com.vallalio.sman.importer.jira.bean.ts.PrstatusBean;
import com.vallalio.sman.importer.jira.bean.ts.ResolutionBean;
import com.vallalio.sman.importer.jira.bean.ts.StatusBean;
import com.vallalio.sman.importer.jira.bean.ts.TaskBean;
import com.vallalio.sman.importer.jira.bean.ts.TransitionBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfBean;
import com.vallalio.sman.importer.jira.bean.ts.UdflistBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfsourceBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfvalBean;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.importer.jira.bean.ts.UsersourceBean;
import com.vallalio.sman.importer.jira.bean.ts.WorkflowBean;
import com.vallalio.sman.importer.jira.util.GUIDUtil;
import com.vallalio.sman.importer.jira.util.MD5Util;
import com.vallalio.sman.importer.jira.util.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import javax.swing.JLabel;

/**
 * Each instance holds the state of one import run; the export bean and both rejected lists are
 * created with the instance and never cleared, so a second startProcess call on the same instance
 * adds to the earlier results.
 */
public class JiraImporter {

    /**
     * Built from the GUI in the constructor; supplies file paths, default names and the switches
     * that decide which build passes run.
     */
    private Config config;
    /**
     * Collects every record this run creates; each build pass appends to its lists, and later
     * passes search it for users, tasks, usersources and udfsources made earlier in the same run.
     */
    private TSDataToExportBean tsDataToExportBean = new TSDataToExportBean();
    /**
     * Existing TS data, used for lookups by name or id; createTaskBean and the problem-task pass
     * also draw task numbers from it through getNextTaskNumber.
     */
    private TSDataBean tsDataBean;
    /**
     * Jira source data; the code here only scans it linearly through the lookup helpers.
     */
    private JiraDataBean jiraDataBean;
    /**
     * Issues for which createTaskBean returned null. The comment, change-message,
     * version/component and attachment passes skip these issues, and the problem-task pass removes
     * each one it manages to import.
     */
    private ArrayList<JiraIssueBean> notImportedIssueList = new ArrayList<JiraIssueBean>();
    /**
     * Comments held back because their issue was in notImportedIssueList; only the problem-comment
     * pass reads them again, removing those it imports.
     */
    private ArrayList<JiraCommentBean> notImportedCommentsList = new ArrayList<JiraCommentBean>();
    /**
     * Optional progress label; printToLabel does nothing when it is null.
     */
    private JLabel label;
    private Logger log;

    /**
     * The label may be null, but log is used without a null check by every pass, so it must be
     * given.
     */
    public JiraImporter(SGUI gui, JLabel lblProgress, Logger log) {
    	    this.config = new Config(gui);
    		this.label = lblProgress;
    		this.log = log;
    }

    /**
     * Each call replaces the label text, so two calls in a row, as at the start of startProcess,
     * leave only the second message in the label.
     */
    public void printToLabel(String message){
    	if (this.label != null) {
    		this.label.setText(message);
    		this.label.repaint();
    	}
    }

    /**
     * Runs one whole import on the calling thread; nothing is loaded or written unless
     * config.correct(log) returns true. The steps depend on each other in order: building needs
     * both loaded beans, and export needs the built bean.
     */
    public void startProcess() {
        if (config == null) {
            log.println("ERROR!!! Can not load file with properties");
        } else {
            if (config.correct(log)) {
            	printToLabel("Start import");
            	printToLabel("Loading TS Data, please wait");
                // One loader reads both XML inputs; TS data is loaded first so the Jira data can
                // then be mapped against it.
                BeanLoader loader = new BeanLoader(config.getTsInputXMLFile(), config.getJiraInputXMLFile(), log);
                tsDataBean = loader.loadTSData();
                printToLabel("Loading Jira Data, please wait");
                jiraDataBean = loader.loadJiraData();
                printToLabel("Building TS Data to export, please wait");
                buildTSDataToExport();
                printToLabel("Export data, please wait");
                // The exporter receives the TS input file as well as the built bean and the output
                // path.
                TSExporter exporter = new TSExporter(tsDataToExportBean, config.getTsInputXMLFile(), config.getOutputXMLFile(), log);
                exporter.export();
                printToLabel("Building results, please wait");
                printExportResults();
            }
        }
    }

    /**
     * Reports counts from the export bean and the rejected lists; each optional line appears only
     * when its pass was switched on. The custom field line counts one list that both the custom
     * field pass and the version/component pass fill, so it shows when either is enabled. Rejected
     * counts are read after the problem passes, which remove whatever they import.
     */
    private void printExportResults() {
        log.println("------------------------------------");
        log.println("----------IMPORT RESULTS------------");
        log.println("------------------------------------");
        log.println("-----Imported users=" + tsDataToExportBean.getUserList().size());
        log.println("-----Imported tasks=" + tsDataToExportBean.getTaskList().size());
        if (config.isImportMessages())
            log.println("-----Imported messages=" + tsDataToExportBean.getMessageList().size());
        if (config.isImportCustomFields() || config.isImportComponentsAndVersions())
            log.println("-----Imported custom field values=" + tsDataToExportBean.getUsdfvalList().size());
        if (config.isImportAttachments())
            log.println("-----Imported attachments=" + tsDataToExportBean.getAttachmentBeans().size());
        log.println("------------------------------------");
        log.println("----- NOT IMPORTED TASKS=" + notImportedIssueList.size());
        if (config.isImportMessages())
            log.println("----- NOT IMPORTED MESSAGES=" + notImportedCommentsList.size());
        log.println("------------------------------------");
    }

    /**
     * Order matters: tasks need the users made first, messages and field values need the tasks,
     * and the problem passes run last so they see only issues every earlier pass left out. Problem
     * tasks are added after the custom field, version/component and attachment passes have run, so
     * of all those records they only get comments.
     */
    private void buildTSDataToExport() {
        log.println("\n-- Starting process building of export data");
        buildUsersToTSDataToExport();
        buildTasksToTSDataToExport();
        // The comment pass must precede the problem passes: a comment on a rejected issue is
        // parked in notImportedCommentsList here, and the problem-comment pass retries only what
        // was parked.
        if (config.isImportMessages()) {
            buildCommentMessagesToTSDataToExport();
            // Change messages for rejected issues are dropped rather than parked, so problem tasks
            // never receive them.
            buildChangeMessagesToTSDataToExport();
        }
        if (config.isImportCustomFields()) {
            buildUdfvalsToTSDataToExport();
        }
        if (config.isImportComponentsAndVersions()) {
            buildVersionsAndComponentsToTSDataToExport();
        }
        if (config.isImportAttachments()) {
            buildAttachementsToTSDataToExport();
        }
        // Problem comments are retried only when messages are imported as well, because only the
        // comment pass parks them.
        if (config.isImportProblemTasks()) {
            buildProblemTasksToTSDataToExport();
            if (config.isImportMessages()) {
                buildProblemCommentMessagesToTSDataToExport();
            }
        }
    }

    /**
     * Creates one TS user per Jira user whose login is new, all sharing the configured manager,
     * prstatus, locale, time zone and hashed default password. A missing manager or prstatus stops
     * the whole pass, which later makes every issue whose reporter exists only in Jira fail its
     * submitter check.
     */
    private void buildUsersToTSDataToExport() {
        log.println("\n-- Building users data");
        String manager = getUserIdForLogin(tsDataBean.getUserList(), config.getDefaultUserManagerLogin());
        String prstatus = getPrstatusIdForName(config.getDefaultUserPrstatusName());
        if (manager == null) {
            log.println("ERROR!!! Default user manager with login \"" + config.getDefaultUserManagerLogin() + "\" not found in TS. All Jira users not be imported!");
            return;
        } else if (prstatus == null) {
            log.println("ERROR!!! Default user prstatus with name \"" + config.getDefaultUserPrstatusName() + "\" not found in TS. All Jira users not be imported!");
            return;
        } else {
            for (JiraUserBean jiraUserBean : jiraDataBean.getJiraUserList()) {
                // The combined list is rebuilt on every iteration so that a login added earlier in
                // this loop also counts; two Jira users with the same login yield only one TS
                // user.
                ArrayList<UserBean> users = new ArrayList<UserBean>(tsDataBean.getUserList());
                users.addAll(tsDataToExportBean.getUserList());
                if (existLogin(users, jiraUserBean.getName())) {
                    log.println("WARNING! User with login \"" + jiraUserBean.getName() + "\" already exist in TS. This user not be imported.");
                    continue;
                }
                UserBean userBean = new UserBean();

                // The Jira id is kept beside the new id, but later passes find users by login, not
                // by this id.
                userBean.setUser_id(generateId());
                userBean.setUser_login(jiraUserBean.getName());
                userBean.setUser_id_jira(jiraUserBean.getId());
                userBean.setUser_locale(config.getDefaultUserLocale());
                userBean.setUser_timezone(config.getDefaultUserTimezone());
                // Every imported user gets the same password, stored as the MD5Util output for the
                // configured default.
                userBean.setUser_password(MD5Util.getMD5(config.getDefaultUserPassword()));
                userBean.setUser_manager(manager);
                // Name and e-mail come from Jira property entries and stay null when the user has
                // none.
                userBean.setUser_name(getUserFullName(jiraUserBean.getId()));
                userBean.setUser_email(getUserEmail(jiraUserBean.getId()));
                userBean.setUser_prstatus(prstatus);

                tsDataToExportBean.getUserList().add(userBean);
            }
        }
    }

    /**
     * Exact, case-sensitive comparison, so a login that differs only in letter case counts as new.
     */
    private boolean existLogin(ArrayList<UserBean> userBeans, String login) {
        for (UserBean userBean : userBeans) {
            if (userBean.getUser_login().equals(login)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two-step lookup: the OSUser property entry keyed fullName for this user gives an id, and the
     * property with that id holds the value. The first loop does not stop early, so with several
     * matching entries the last one wins; no entry or no property gives null.
     */
    private String getUserFullName(String jiraUserId) {
        String propId = null;
        for (JiraOSPropertyEntryBean jiraOSPropertyEntryBean : jiraDataBean.getJiraOSPropertyEntryList()) {
            if (jiraOSPropertyEntryBean.getEntityName().equals("OSUser") && jiraOSPropertyEntryBean.getEntityId().equals(jiraUserId) && jiraOSPropertyEntryBean.getPropertyKey().equals("fullName")) {
                propId = jiraOSPropertyEntryBean.getId();
            }
        }
        if (propId != null) {
            for (JiraOSPropertyBean jiraOSPropertyBean : jiraDataBean.getJiraOSPropertyList()) {
                if (jiraOSPropertyBean.getId().equals(propId)) {
                    return jiraOSPropertyBean.getValue();
                }
            }
        }
        return null;
    }

    /**
     * Same two-step lookup as getUserFullName, using the property key email.
     */
    private String getUserEmail(String jiraUserId) {
        String propId = null;
        for (JiraOSPropertyEntryBean jiraOSPropertyEntryBean : jiraDataBean.getJiraOSPropertyEntryList()) {
            if (jiraOSPropertyEntryBean.getEntityName().equals("OSUser") && jiraOSPropertyEntryBean.getEntityId().equals(jiraUserId) && jiraOSPropertyEntryBean.getPropertyKey().equals("email")) {
                propId = jiraOSPropertyEntryBean.getId();
            }
        }
        if (propId != null) {
            for (JiraOSPropertyBean jiraOSPropertyBean : jiraDataBean.getJiraOSPropertyList()) {
                if (jiraOSPropertyBean.getId().equals(propId)) {
                    return jiraOSPropertyBean.getValue();
                }
            }
        }
        return null;
    }

    /**
     * A null login returns null at once, which getUsersource then maps to its fixed value;
     * otherwise the first user with exactly that login wins.
     */
    private String getUserIdForLogin(ArrayList<UserBean> userBeans, String login) {
        if (login == null) {
            return null;
        }
        for (UserBean user : userBeans) {
            if (user.getUser_login().equals(login)) {
                return user.getUser_id();
            }
        }
        return null;
    }

    /**
     * Only the existing TS prstatus list is searched; the first exact name match wins and null
     * means none.
     */
    private String getPrstatusIdForName(String name) {
        for (PrstatusBean pr : tsDataBean.getPrstatusList()) {
            if (pr.getPrstatus_name().equals(name)) {
                return pr.getPrstatus_id();
            }
        }
        return null;
    }

    /**
     * An issue that is the destination of any issue link counts as a subtask. Subtasks are built
     * after all top-level issues, and one under a subtask after that subtask, because their parent
     * is looked up among tasks already exported in this run.
     */
    private void buildTasksToTSDataToExport() {
        log.println("\n-- Building tasks data");
        ArrayList<JiraIssueBean> jiraTasks = new ArrayList<JiraIssueBean>();
        ArrayList<JiraIssueBean> jiraSubtasks = new ArrayList<JiraIssueBean>();
        for (JiraIssueBean issueBean : jiraDataBean.getJiraIssueList()) {
            if (getJiraParent(issueBean.getId()) != null) {
                jiraSubtasks.add(issueBean);
            } else {
                jiraTasks.add(issueBean);
            }
        }
        // Top-level tasks all hang under existing TS tasks, so their order among themselves does
        // not matter.
        for (JiraIssueBean jiraIssueBean : jiraTasks) {
            TaskBean taskBean = createTaskBean(jiraIssueBean, false);
            if (taskBean != null) {
                tsDataToExportBean.getTaskList().add(taskBean);
            } else {
                notImportedIssueList.add(jiraIssueBean);
            }
        }

        // A subtask under another subtask comes after it, so that its parent is exported first;
        // subtasks that only hang under each other keep their order.
        ArrayList<JiraIssueBean> ordered = new ArrayList<JiraIssueBean>();
        // Each round moves into ordered every remaining subtask whose parent is no longer waiting.
        // Example: B under top-level A and C under B, listed as C then B; round one keeps C back
        // because B still waits and orders B, round two orders C, giving B, C. A round that orders
        // nothing ends the loop.
        while (!jiraSubtasks.isEmpty()) {
            HashSet<String> waiting = new HashSet<String>();
            for (JiraIssueBean jiraIssueBean : jiraSubtasks) {
                waiting.add(jiraIssueBean.getId());
            }
            ArrayList<JiraIssueBean> later = new ArrayList<JiraIssueBean>();
            for (JiraIssueBean jiraIssueBean : jiraSubtasks) {
                (waiting.contains(getJiraParent(jiraIssueBean.getId())) ? later : ordered).add(jiraIssueBean);
            }
            if (later.size() == jiraSubtasks.size()) {
                ordered.addAll(later);
                later.clear();
            }
            jiraSubtasks = later;
        }

        // A subtask whose parent was rejected also fails, since its parent is sought only among
        // tasks exported in this run, and it is then recorded as rejected too.
        for (JiraIssueBean jiraIssueBean : ordered) {
            TaskBean taskBean = createTaskBean(jiraIssueBean, true);
            if (taskBean != null) {
                tsDataToExportBean.getTaskList().add(taskBean);
            } else {
                notImportedIssueList.add(jiraIssueBean);
            }
        }
        // Copies the TS task counter into the export bean once every number for this pass has been
        // drawn.
        tsDataToExportBean.setTaskNumber(tsDataBean.getTaskNumber());
    }

    /**
     * Maps one Jira issue to a new TS task, or returns null at the first lookup that fails:
     * parent, submitter, category, category relation, then status. Resolution and priority are
     * optional; if their lookup fails it only logs a warning and stores null. Most failure
     * messages are silenced when problem tasks are enabled, since that pass retries the issue, but
     * a missing submitter is always logged.
     */
    private TaskBean createTaskBean(JiraIssueBean jiraIssueBean, Boolean isSubTask) {

        String parent;
        // A top-level issue's parent is the existing TS task whose name equals the name of the
        // issue's Jira project.
        if (!isSubTask) {
            parent = getParentId(tsDataBean.getTaskList(), jiraIssueBean.getProject());
            if (parent == null) {
                if (!config.isImportProblemTasks()) {
                    log.println("ERROR!!! Issue \"" + jiraIssueBean.getSummary() + "\" with all messages, custom fields, ect not imported in TS. Reason: " +
                            "Project \"" + getJiraProjectForId(jiraIssueBean.getProject()).getName() + "\" not found in TS");
                }
                return null;
            }
        } else {
            // A subtask's parent is the task created earlier in this run from the Jira issue at
            // the source end of its link, matched through task_id_jira.
            parent = getParentIdForSubtask(tsDataToExportBean.getTaskList(), getJiraParent(jiraIssueBean.getId()));
            if (parent == null) {
                if (!config.isImportProblemTasks()) {
                    log.println("SKIPPED!!! Issue \"" + jiraIssueBean.getSummary() + "\" has incorrect definition \"subtask\" in Jira and impossible to import in TS");
                }
                return null;
            }
        }

        // The reporter login is looked up among existing TS users and the users created by the
        // users pass.
        String submitter = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraIssueBean.getReporter());
        if (submitter == null) {
            log.println("ERROR!!! Issue \"" + jiraIssueBean.getSummary() + "\" with all messages, custom fields, ect not imported in TS. Reason: " +
                    "Submitter \"" + jiraIssueBean.getReporter() + "\" not found in TS");
            return null;
        }
        // The category is the TS category whose name equals the name of the Jira issue type.
        CategoryBean category = getCategoryForJiraType(jiraIssueBean.getType());
        if (category == null) {
            if (!config.isImportProblemTasks()) {
                log.println("ERROR!!! Issue \"" + jiraIssueBean.getSummary() + "\" with all messages, custom fields, ect not imported in TS. Reason: " +
                        "Category \"" + getJiraIssueTypeForType(jiraIssueBean.getType()).getName() + "\" not found in TS");
            }
            return null;
        }

        // The parent's category is read from the list the parent came from: existing TS tasks for
        // top-level issues, tasks exported in this run for subtasks.
        String parentCategoryId;
        if (!isSubTask) {
            parentCategoryId = getTaskForId(tsDataBean.getTaskList(), parent).getTask_category();
        } else {
            parentCategoryId = getTaskForId(tsDataToExportBean.getTaskList(), parent).getTask_category();
        }
        CategoryBean parentCategory = getCategoryForId(parentCategoryId);

        // A catrelation row must allow this category as a child of the parent's category; for
        // example, a Bug issue placed under a project task of category Project needs a row with
        // category Project and child Bug.
        if (!correctCatrelations(parentCategory.getCategory_id(), category.getCategory_id())) {
            if (!config.isImportProblemTasks()) {
                log.println("ERROR!!! Issue \"" + jiraIssueBean.getSummary() + "\" with all messages, custom fields, ect not imported in TS. Reason: " +
                        "Incorrect catrelations for categories in TS. (It is impossible to create a subtask with a category \"" + category.getCategory_name()
                        + "\" in a task with a category \"" + parentCategory.getCategory_name() + "\")");
            }
            return null;
        }

        WorkflowBean workflow = getWorkflowForId(category.getCategory_workflow());
        // Status is matched by name among the statuses of the category's workflow, so one Jira
        // status can map to different TS statuses in different categories.
        StatusBean status = getStatusForJiraStatusId(jiraIssueBean.getStatus(), category.getCategory_id());
        if (status == null) {
            if (!config.isImportProblemTasks()) {
                log.println("ERROR!!! Issue \"" + jiraIssueBean.getSummary() + "\" with all messages, custom fields, ect not imported in TS. Reason:" +
                        " Status \"" + getJiraStatusForId(jiraIssueBean.getStatus()).getName() + "\" not found in TS (Project \"" +
                        getJiraProjectForId(jiraIssueBean.getProject()).getName() + ", Category \"" + category.getCategory_name() + "\", Workflow \"" +
                        workflow.getWorkflow_name() + "\")");
            }
            return null;
        }

        TaskBean taskBean = new TaskBean();
        taskBean.setTask_id(generateId());
        taskBean.setTask_id_jira(jiraIssueBean.getId());
        taskBean.setTask_shortname(jiraIssueBean.getKey());
        // The summary is trimmed before use, and the Jira key becomes the task's short name.
        taskBean.setTask_name(jiraIssueBean.getSummary().trim());
        taskBean.setTask_submitdate(jiraIssueBean.getCreated());
        // A missing updated date falls back to the created date, and this value is also the close
        // date below.
        taskBean.setTask_updatedate(jiraIssueBean.getUpdated() != null ? jiraIssueBean.getUpdated() : jiraIssueBean.getCreated());

        // Only a status flagged isfinish "1" gives a close date, and the task then counts as
        // closed at its last update.
        if (status.getStatus_isfinish().equals("1")) {
            taskBean.setTask_closedate(taskBean.getTask_updatedate());
        } else {
            taskBean.setTask_closedate(null);
        }

        // Converted descriptions of up to 2000 characters stay inline; longer ones go only into a
        // longtext chain and the inline field is null. Example: 2000 characters stay inline, while
        // 2001 become a chain of two pieces, the second holding one character.
        String desc = TextUtil.text2html(jiraIssueBean.getDescription());
        boolean shortDesc = desc == null || desc.length() <= 2000;
        if (shortDesc) {
            taskBean.setTask_description(desc);
            taskBean.setTask_longtext(null);
        } else {
            taskBean.setTask_description(null);
            taskBean.setTask_longtext(buildLongtext(desc));
        }
        taskBean.setTask_abudget(null);
        taskBean.setTask_budget(null);
        taskBean.setTask_deadline(jiraIssueBean.getDuedate());
        taskBean.setTask_category(category.getCategory_id());
        taskBean.setTask_status(status.getStatus_id());

        // Resolution and priority are matched by name inside this category's workflow, so the same
        // Jira value can resolve differently per category.
        String resolution = getResolution(workflow.getWorkflow_id(), jiraIssueBean.getResolution());
        if (jiraIssueBean.getResolution() != null && resolution == null) {
            log.println("WARNING! Resolution \"" + getJiraResolutionName(jiraIssueBean.getResolution()) + "\" not found in TS Workflow \"" +
                    workflow.getWorkflow_name() + "\" (Status \"" + status.getStatus_name() + "\")");
        }
        taskBean.setTask_resolution(resolution);

        String priority = getPriority(workflow.getWorkflow_id(), jiraIssueBean.getPriority());
        if (jiraIssueBean.getPriority() != null && priority == null) {
            log.println("WARNING! Priority \"" + getJiraPriorityName(jiraIssueBean.getPriority()) + "\" not found in TS Workflow \"" + workflow.getWorkflow_name() + "\"");
        }
        taskBean.setTask_priority(priority);

        taskBean.setTask_submitter(submitter);
        // The handler is a usersource id, not a user id; an absent assignee, or a login not known
        // in TS, gets the fixed "nullusersource" value.
        taskBean.setTask_handler(getUsersource(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraIssueBean.getAssignee())));
        taskBean.setTask_parent(parent);
        // Task numbers are drawn from the TS counter only after every check has passed, so
        // rejected issues use up no number.
        taskBean.setTask_number(tsDataBean.getNextTaskNumber().toString());
        return taskBean;
    }

    /**
     * Splits text into 2000-character pieces stored as LongtextBeans; the id of the first piece is
     * the master key that the later pieces carry with their index, and that key is returned for
     * the owner's longtext field. Example: 4500 characters give size 2, so characters 0 to 2000
     * become index 0, 2000 to 4000 index 1, and 4000 to 4500 index 2. Null or empty text is stored
     * as one piece holding a single space.
     */
    private String buildLongtext(String longText) {
        if (longText == null || longText.length() == 0) {
            longText = " ";
        }
        int size = longText.length() / 2000;
        if (size >= 1) {
            String masterkey = createLongtextBean(new LongtextBean(0, longText.substring(0, 2000)));
            for (int i = 1; i < size; i++) {
                String value = longText.substring(i * 2000, (i * 2000) + 2000);
                createLongtextBean(new LongtextBean(masterkey, i, value));
            }
            createLongtextBean(new LongtextBean(masterkey, size, longText.substring(size * 2000)));
            return masterkey;
        } else {
            return createLongtextBean(new LongtextBean(0, longText));
        }
    }

    /**
     * All new record ids in this class come from GUIDUtil through this method.
     */
    private String generateId() {
        return GUIDUtil.getRandomGUID();
    }

    /**
     * The id is set on the bean before it is registered, so the returned key matches the stored
     * record.
     */
    private String createLongtextBean(LongtextBean bean) {
        String id = generateId();
        bean.setLongtext_id(id);
        tsDataToExportBean.getLongtextBeans().add(bean);
        return id;
    }

    /**
     * Returns a user's usersource, reusing an existing TS one, then one created earlier in this
     * run, and only otherwise creating one, so each user gets at most one new usersource per run.
     * A null user id short-circuits to the fixed "nullusersource" value without creating anything.
     */
    private String getUsersource(String userId) {
        if (userId == null) {
            return "nullusersource";
        }
        for (UsersourceBean source : tsDataBean.getUsersourceList()) {
            if (source.getUsersource_user().equals(userId)) {
                return source.getUsersource_id();
            }
        }
        for (UsersourceBean source : tsDataToExportBean.getUsersourceBeans()) {
            if (source.getUsersource_user().equals(userId)) {
                return source.getUsersource_id();
            }
        }

        return createUsersourceBean(new UsersourceBean(userId));

    }

    private String createUsersourceBean(UsersourceBean bean) {
        String id = generateId();
        bean.setUsersource_id(id);
        tsDataToExportBean.getUsersourceBeans().add(bean);
        return id;

    }

    /**
     * Merges both lists into a new list, leaving the sources unchanged; existing TS users come
     * first and so win any login clash.
     */
    private String getUserIdForLogin(ArrayList<UserBean> userBeans1, ArrayList<UserBean> userBeans2, String login) {
        ArrayList<UserBean> users = new ArrayList<UserBean>();
        users.addAll(userBeans1);
        users.addAll(userBeans2);
        return getUserIdForLogin(users, login);
    }

    /**
     * Returns the source of the first link whose destination is this issue, or null; the link type
     * is not checked, so any kind of link makes its destination a subtask.
     */
    private String getJiraParent(String issueId) {
        for (JiraIssueLinkBean issueLinkBean : jiraDataBean.getJiraIssueLinkList()) {
            if (issueLinkBean.getDestination().equals(issueId)) {
                return issueLinkBean.getSource();
            }
        }
        return null;
    }

    /**
     * Resolves a Jira project id to the existing TS task named exactly like the project; it stops
     * after the first project with that id and returns null when the project or such a task is
     * missing. Project-type custom field values are resolved the same way.
     */
    private String getParentId(ArrayList<TaskBean> taskBeans, String projectId) {
        for (JiraProjectBean jiraProjectBean : jiraDataBean.getJiraProjectList()) {
            if (jiraProjectBean.getId().equals(projectId)) {
                for (TaskBean taskBean : taskBeans) {
                    if (taskBean.getTask_name().equals(jiraProjectBean.getName())) {
                        return taskBean.getTask_id();
                    }
                }
                break;
            }
        }
        return null;
    }

    /**
     * Called with the Jira id of the parent issue, which is compared with task_id_jira of the
     * given tasks; returns the matching new task id or null.
     */
    private String getParentIdForSubtask(ArrayList<TaskBean> taskBeans, String projectId) {
        for (TaskBean taskBean : taskBeans) {
            if (taskBean.getTask_id_jira().equals(projectId)) {
                return taskBean.getTask_id();
            }
        }
        return null;
    }

    /**
     * Used for log text and for the project key in attachment paths; null when the id is unknown.
     */
    private JiraProjectBean getJiraProjectForId(String projectId) {
        for (JiraProjectBean projectBean : jiraDataBean.getJiraProjectList()) {
            if (projectBean.getId().equals(projectId)) {
                return projectBean;
            }
        }
        return null;
    }

    /**
     * Looks up the Jira issue type by id, then the TS category with the same name; null when
     * either is missing.
     */
    private CategoryBean getCategoryForJiraType(String type) {
        for (JiraIssueTypeBean jiraIssueTypeBean : jiraDataBean.getJiraIssueTypeList()) {
            if (jiraIssueTypeBean.getId().equals(type)) {
                for (CategoryBean categoryBean : tsDataBean.getCategoryList()) {
                    if (categoryBean.getCategory_name().equals(jiraIssueTypeBean.getName())) {
                        return categoryBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Used only to name the issue type in a log message.
     */
    private JiraIssueTypeBean getJiraIssueTypeForType(String type) {
        for (JiraIssueTypeBean jiraIssueTypeBean : jiraDataBean.getJiraIssueTypeList()) {
            if (jiraIssueTypeBean.getId().equals(type)) {
                return jiraIssueTypeBean;
            }
        }
        return null;
    }

    /**
     * Finds the Jira status name, then searches only the statuses of the workflow that the given
     * category uses.
     */
    private StatusBean getStatusForJiraStatusId(String jiraStatusId, String categoryId) {
        for (JiraStatusBean jiraStatusBean : jiraDataBean.getJiraStatusList()) {
            if (jiraStatusBean.getId().equals(jiraStatusId)) {
                String workflowId = getWorkflowIdForCategory(categoryId);
                ArrayList<StatusBean> statusBeanList = getStatusListForWorkflow(workflowId);
                for (StatusBean statusBean : statusBeanList) {
                    if (statusBean.getStatus_name().equals(jiraStatusBean.getName())) {
                        return statusBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first status of the workflow flagged isstart "1", skipping statuses with no
     * flag. Only the problem-task pass uses it, placing every problem task in its workflow's start
     * status whatever its Jira status was.
     */
    private StatusBean getStartStatusForWorkflow(String workflowId) {
        ArrayList<StatusBean> statusBeanList = getStatusListForWorkflow(workflowId);
        for (StatusBean statusBean : statusBeanList) {
            if (statusBean.getStatus_isstart() != null && statusBean.getStatus_isstart().equals("1")) {
                return statusBean;
            }
        }
        return null;
    }

    /**
     * Returns null for an unknown category, which then gives an empty status list.
     */
    private String getWorkflowIdForCategory(String categoryId) {
        for (CategoryBean categoryBean : tsDataBean.getCategoryList()) {
            if (categoryBean.getCategory_id().equals(categoryId)) {
                return categoryBean.getCategory_workflow();
            }
        }
        return null;
    }

    /**
     * Returns a new list in TS data order; an unknown workflow id gives an empty list.
     */
    private ArrayList<StatusBean> getStatusListForWorkflow(String workflowId) {
        ArrayList<StatusBean> ret = new ArrayList<StatusBean>();
        for (StatusBean statusBean : tsDataBean.getStatusList()) {
            if (statusBean.getStatus_workflow().equals(workflowId)) {
                ret.add(statusBean);
            }
        }
        return ret;
    }

    /**
     * Used only to name the Jira status in a log message.
     */
    private JiraStatusBean getJiraStatusForId(String jiraStatusId) {
        for (JiraStatusBean jiraStatusBean : jiraDataBean.getJiraStatusList()) {
            if (jiraStatusBean.getId().equals(jiraStatusId)) {
                return jiraStatusBean;
            }
        }
        return null;
    }

    /**
     * True only when a row names the parent category as its category and the child category as its
     * child; the direction matters.
     */
    private boolean correctCatrelations(String parentCategoryId, String childCategoryId) {
        for (CatrelationBean catrelationBean : tsDataBean.getCatrelationList()) {
            if (catrelationBean.getCatrelation_child().equals(childCategoryId) &&
                    catrelationBean.getCatrelation_category().equals(parentCategoryId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callers choose the list: existing TS tasks, or tasks created in this run.
     */
    private TaskBean getTaskForId(ArrayList<TaskBean> taskBeans, String taskId) {
        for (TaskBean taskBean : taskBeans) {
            if (taskBean.getTask_id().equals(taskId)) {
                return taskBean;
            }
        }
        return null;
    }

    /**
     * Categories are searched only in TS data; no categories are created here.
     */
    private CategoryBean getCategoryForId(String categoryId) {
        for (CategoryBean categoryBean : tsDataBean.getCategoryList()) {
            if (categoryBean.getCategory_id().equals(categoryId)) {
                return categoryBean;
            }
        }
        return null;
    }

    /**
     * Used for the configured problem-task category; a null name gives null at once.
     */
    private CategoryBean getCategoryForName(String name) {
        if (name == null) {
            return null;
        }
        for (CategoryBean categoryBean : tsDataBean.getCategoryList()) {
            if (categoryBean.getCategory_name().equals(name)) {
                return categoryBean;
            }
        }
        return null;
    }

    /**
     * Workflows come only from TS data and are found by id.
     */
    private WorkflowBean getWorkflowForId(String workflowId) {
        for (WorkflowBean workflowBean : tsDataBean.getWorkflowList()) {
            if (workflowBean.getWorkflow_id().equals(workflowId)) {
                return workflowBean;
            }
        }
        return null;
    }

    /**
     * Jira resolutions map to TS by name: the name is found by id, then the resolutions attached
     * to any mstatus of the workflow are searched, and the first match wins. A null or unknown id
     * gives null.
     */
    private String getResolution(String workflowId, String resolutionId) {
        if (resolutionId == null) {
            return null;
        }
        String resolutionName = null;
        for (JiraResolutionBean jiraResolutionBean : jiraDataBean.getJiraResolutionList()) {
            if (jiraResolutionBean.getId().equals(resolutionId)) {
                resolutionName = jiraResolutionBean.getName();
                break;
            }
        }
        if (resolutionName != null) {
            for (MstatusBean mstatusBean : tsDataBean.getMstatusList()) {
                if (mstatusBean.getMstatus_workflow().equals(workflowId)) {
                    for (ResolutionBean resolutionBean : tsDataBean.getResolutionList()) {
                        if (resolutionBean.getResolution_mstatus().equals(mstatusBean.getMstatus_id())
                                && resolutionBean.getResolution_name().equals(resolutionName)) {
                            return resolutionBean.getResolution_id();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Priorities belong directly to a workflow in TS, so unlike resolutions no mstatus step is
     * needed; matching is by name and the first match wins.
     */
    private String getPriority(String workflowId, String priorityId) {
        if (priorityId == null) {
            return null;
        }
        String priorityName = null;
        for (JiraPriorityBean jiraPriorityBean : jiraDataBean.getJiraPriorityList()) {
            if (jiraPriorityBean.getId().equals(priorityId)) {
                priorityName = jiraPriorityBean.getName();
                break;
            }
        }
        if (priorityName != null) {

            for (PriorityBean priorityBean : tsDataBean.getPriorityList()) {
                if (priorityBean.getPriority_workflow().equals(workflowId)) {
                    if (priorityBean.getPriority_name().equals(priorityName)) {
                        return priorityBean.getPriority_id();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Used only for log text; an unknown or null id gives null.
     */
    private String getJiraResolutionName(String id) {
        for (JiraResolutionBean jiraResolutionBean : jiraDataBean.getJiraResolutionList()) {
            if (jiraResolutionBean.getId().equals(id)) {
                return jiraResolutionBean.getName();
            }
        }
        return null;
    }

    /**
     * Used only for log text; an unknown or null id gives null.
     */
    private String getJiraPriorityName(String id) {
        for (JiraPriorityBean jiraPriorityBean : jiraDataBean.getJiraPriorityList()) {
            if (jiraPriorityBean.getId().equals(id)) {
                return jiraPriorityBean.getName();
            }
        }
        return null;
    }

    /**
     * A linear scan of the rejected list; its answer changes once the problem-task pass removes
     * the issues it imports.
     */
    private boolean isNotImportedIssue(String issueId) {
        for (JiraIssueBean jiraIssueBean : notImportedIssueList) {
            if (jiraIssueBean.getId().equals(issueId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns each Jira comment into a TS message on the task created from its issue, using the
     * configured comment mstatus of that task's workflow. Comments on rejected issues are parked
     * for the problem pass; other failures are logged and the comment is dropped.
     */
    private void buildCommentMessagesToTSDataToExport() {
        log.println("\n-- Building comments data");
        for (JiraCommentBean jiraCommentBean : jiraDataBean.getJiraCommentList()) {
            if (isNotImportedIssue(jiraCommentBean.getIssue())) {
                notImportedCommentsList.add(jiraCommentBean);
                continue;
            }
            // The comment author must be a login known in TS or created by the users pass.
            String submitterId = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraCommentBean.getAuthor());
            if (submitterId == null) {
                log.println("ERROR!!! Comment with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Submitter \"" + jiraCommentBean.getAuthor() + "\" not found in TS");
                continue;
            }
            String taskId = getTaskIdForJiraIssueId(jiraCommentBean.getIssue());
            if (taskId == null) {
                log.println("ERROR!!! Comment with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Parent Task not found in TS");
                continue;
            }
            TaskBean task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
            CategoryBean category = getCategoryForId(task.getTask_category());
            WorkflowBean workflow = getWorkflowForId(category.getCategory_workflow());
            // The mstatus is chosen per workflow, so the configured name must exist in every
            // workflow that imported tasks use.
            String mstatusId = getMstatusIdForName(workflow.getWorkflow_id(), config.getDefaultCommentMstatusName());
            if (mstatusId == null) {
                log.println("ERROR!!! Comment with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Status with name \"" + config.getDefaultCommentMstatusName() + "\" not found in TS (Category \"" + category.getCategory_name() +
                        "\", Workflow \"" + workflow.getWorkflow_name() + "\")");
                continue;
            }
            MessageBean message = new MessageBean();
            message.setMessage_id(generateId());
            message.setMessage_id_jira(jiraCommentBean.getId());
            // Comment bodies use the same 2000-character split as task descriptions.
            String desc = TextUtil.text2html(jiraCommentBean.getBody());
            boolean shortDesc = desc == null || desc.length() <= 2000;
            if (shortDesc) {
                message.setMessage_description(desc);
                message.setMessage_longtext(null);
            } else {
                message.setMessage_description(null);
                message.setMessage_longtext(buildLongtext(desc));
            }
            message.setMessage_submitter(submitterId);
            message.setMessage_task(taskId);
            message.setMessage_time(jiraCommentBean.getCreated());
            message.setMessage_mstatus(mstatusId);
            message.setMessage_hrs(null);
            message.setMessage_deadline(null);
            message.setMessage_budget(null);
            // A null login always yields the fixed "nullusersource" handler for comment messages.
            message.setMessage_handler(getUsersource(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), null)));
            message.setMessage_resolution(null);
            message.setMessage_priority(null);

            tsDataToExportBean.getMessageList().add(message);
        }
    }

    /**
     * Searches only tasks created in this run, which include problem tasks once the problem pass
     * has added them.
     */
    private String getTaskIdForJiraIssueId(String id) {
        for (TaskBean taskBean : tsDataToExportBean.getTaskList()) {
            if (taskBean.getTask_id_jira().equals(id)) {
                return taskBean.getTask_id();
            }
        }
        return null;
    }

    /**
     * Both the workflow and the name must match; the first such mstatus wins.
     */
    private String getMstatusIdForName(String workflowId, String name) {
        for (MstatusBean mstatusBean : tsDataBean.getMstatusList()) {
            if (mstatusBean.getMstatus_workflow().equals(workflowId) && mstatusBean.getMstatus_name().equals(name)) {
                return mstatusBean.getMstatus_id();
            }
        }
        return null;
    }

    /**
     * Turns Jira change groups into TS messages without text that record a resolution, a status
     * move or a new assignee. Groups of rejected issues are skipped outright and never retried.
     */
    private void buildChangeMessagesToTSDataToExport() {
        log.println("\n-- Building change messages data");
        for (JiraChangeGroupBean jiraChangeGroupBean : jiraDataBean.getJiraChangeGroupList()) {
            if (isNotImportedIssue(jiraChangeGroupBean.getIssue())) {
                continue;
            }
            String resolutionId = null;
            String statusFrom = null;
            String statusTo = null;
            String handlerLogin = null;
            ArrayList<JiraChangeItemBean> jiraChangeItemBeans = getJiraChangeItemListForGroup(jiraChangeGroupBean.getId());
            // Only items with fieldtype jira count, and when a group has several items for one
            // field the last one wins. Resolution and assignee use the raw new value, an id and a
            // login, while status uses the old and new display strings.
            for (JiraChangeItemBean jiraChangeItemBean : jiraChangeItemBeans) {
                if (jiraChangeItemBean.getFieldtype().equals("jira")) {
                    if (jiraChangeItemBean.getField().equals("resolution")) {
                        resolutionId = jiraChangeItemBean.getNewvalue();
                    } else if (jiraChangeItemBean.getField().equals("status")) {
                        statusFrom = jiraChangeItemBean.getOldstring();
                        statusTo = jiraChangeItemBean.getNewstring();
                    } else if (jiraChangeItemBean.getField().equals("assignee")) {
                        handlerLogin = jiraChangeItemBean.getNewvalue();
                    }
                }
            }
            // A group is kept when it has a resolution, a full status pair, or an assignee; for
            // example a group that only edits the summary is skipped, while one holding just a
            // status move from Open to Closed is kept.
            if (resolutionId == null && ((statusFrom == null || statusTo == null) && handlerLogin == null)) {
                continue;
            }
            String submitterId = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraChangeGroupBean.getAuthor());
            if (submitterId == null) {
                log.println("ERROR!!! Message (resolution=" + getJiraResolutionName(resolutionId) + "; statusFrom=" + statusFrom +
                        "; statusTo=" + statusTo + "; assignee=" + handlerLogin + ") not be imported in TS. Reason: " +
                        "Submitter \"" + jiraChangeGroupBean.getAuthor() + "\" not found in TS");
                continue;
            }
            String taskId = getTaskIdForJiraIssueId(jiraChangeGroupBean.getIssue());
            if (taskId == null) {
                log.println("ERROR!!! Message (resolution=" + getJiraResolutionName(resolutionId) + "; statusFrom=" + statusFrom +
                        "; statusTo=" + statusTo + "; assignee=" + handlerLogin + ") not be imported in TS. Reason: " +
                        "Parent Task not found in TS");
                continue;
            }

            TaskBean task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
            CategoryBean category = getCategoryForId(task.getTask_category());
            WorkflowBean workflow = getWorkflowForId(category.getCategory_workflow());
            String mstatusId;
            // With both status names the mstatus is the one whose transition leads between them in
            // this workflow; otherwise, as for an assignee-only change, the default comment
            // mstatus is used.
            if (statusFrom != null && statusTo != null) {
                mstatusId = getMstatusIdFor2Statuses(workflow.getWorkflow_id(), statusFrom, statusTo);
                if (mstatusId == null) {
                    log.println("ERROR!!! Message (resolution=" + getJiraResolutionName(resolutionId) + "; statusFrom=" +
                            statusFrom + "; statusTo=" + statusTo + "; assignee=" + handlerLogin + ") not be imported in TS. Reason: " +
                            "Status with name with transation for statusFrom and statusTo not found in TS (Category \"" +
                            category.getCategory_name() + "\", Workflow \"" + workflow.getWorkflow_name() + "\")");
                    continue;
                }
            } else {
                mstatusId = getMstatusIdForName(workflow.getWorkflow_id(), config.getDefaultCommentMstatusName());
                if (mstatusId == null) {
                    log.println("ERROR!!! Message (resolution=" + getJiraResolutionName(resolutionId) + "; statusFrom=" +
                            statusFrom + "; statusTo=" + statusTo + "; assignee=" + handlerLogin + ") not be imported in TS. Reason: " +
                            "Status with name \"" + config.getDefaultCommentMstatusName() + "\" not found in TS (Category \"" +
                            category.getCategory_name() + "\", Workflow \"" + workflow.getWorkflow_name() + "\")");
                    continue;
                }
            }

            MessageBean message = new MessageBean();
            message.setMessage_id(generateId());
            message.setMessage_id_jira(null);
            message.setMessage_description(null);
            message.setMessage_longtext(null);
            message.setMessage_submitter(submitterId);
            message.setMessage_task(taskId);
            message.setMessage_time(jiraChangeGroupBean.getCreated());
            message.setMessage_mstatus(mstatusId);
            message.setMessage_hrs(null);
            message.setMessage_deadline(null);
            message.setMessage_budget(null);
            // An assignee login that is not a TS user, or no assignee change at all, yields
            // "nullusersource".
            message.setMessage_handler(getUsersource(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), handlerLogin)));
            // A resolution not found in the workflow only logs a warning; the message is still
            // kept with no resolution.
            String resolution = getResolution(workflow.getWorkflow_id(), resolutionId);
            if (resolutionId != null && resolution == null) {
                log.println("WARNING! Resolution \"" + getJiraResolutionName(resolutionId) + "\" not found in Workflow \"" + workflow.getWorkflow_name() + "\"");
            }
            message.setMessage_resolution(resolution);
            message.setMessage_priority(null);

            tsDataToExportBean.getMessageList().add(message);
        }
    }

    /**
     * Scans the whole change item list for each group, keeping data order.
     */
    private ArrayList<JiraChangeItemBean> getJiraChangeItemListForGroup(String group) {
        ArrayList<JiraChangeItemBean> ret = new ArrayList<JiraChangeItemBean>();
        for (JiraChangeItemBean jiraChangeItemBean : jiraDataBean.getJiraChangeItemList()) {
            if (jiraChangeItemBean.getGroup().equals(group)) {
                ret.add(jiraChangeItemBean);
            }
        }
        return ret;
    }

    /**
     * Resolves both names to status ids within the workflow, then returns the first mstatus of
     * that workflow that owns a transition from the first id to the second. A name with no
     * matching status leaves its id null, so no transition matches and the result is null.
     */
    private String getMstatusIdFor2Statuses(String workflowId, String statusFrom, String statusTo) {
        String statusFromId = null;
        String statusToId = null;
        for (StatusBean statusBean : getStatusListForWorkflow(workflowId)) {
            if (statusBean.getStatus_name().equals(statusFrom)) {
                statusFromId = statusBean.getStatus_id();
            } else {
                if (statusBean.getStatus_name().equals(statusTo)) {
                    statusToId = statusBean.getStatus_id();
                }
            }
        }
        for (MstatusBean mstatusBean : tsDataBean.getMstatusList()) {
            if (mstatusBean.getMstatus_workflow().equals(workflowId)) {
                for (TransitionBean transitionBean : tsDataBean.getTransitionList()) {
                    if (transitionBean.getTransition_mstatus().equals(mstatusBean.getMstatus_id()) &&
                            transitionBean.getTransition_start().equals(statusFromId) &&
                            transitionBean.getTransition_finish().equals(statusToId)) {
                        return mstatusBean.getMstatus_id();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns every value stored for one issue and field; multi-value fields give several entries,
     * and each becomes its own udfval.
     */
    private ArrayList<JiraCustomFieldValueBean> getJiraCustomFieldValueListForIssueAndCF(String issue, String cfId) {
        ArrayList<JiraCustomFieldValueBean> ret = new ArrayList<JiraCustomFieldValueBean>();
        for (JiraCustomFieldValueBean jiraCustomFieldValueBean : jiraDataBean.getJiraCustomFieldValueList()) {
            if (jiraCustomFieldValueBean.getIssue().equals(issue) && jiraCustomFieldValueBean.getCustomfield().equals(cfId)) {
                ret.add(jiraCustomFieldValueBean);
            }
        }
        return ret;
    }

    /**
     * Returns the fields of one Jira type key, narrowed to those whose contexts cover the given
     * issue.
     */
    private ArrayList<JiraCustomFieldBean> getJiraCustomFieldListForType(String type, String issueId) {
        ArrayList<JiraCustomFieldBean> ret = new ArrayList<JiraCustomFieldBean>();
        for (JiraCustomFieldBean jiraCustomFieldBean : jiraDataBean.getJiraCustomFieldList()) {
            if (jiraCustomFieldBean.getCustomfieldtypekey().equals(type)) {
                ret.add(jiraCustomFieldBean);
            }
        }
        return filtrateJiraCustomFieldList(issueId, ret);
    }

    /**
     * Same reuse-then-create rule as getUsersource: an existing TS udfsource for the task, then
     * one made in this run, otherwise a new one, so each task gets at most one new udfsource.
     */
    private String getUdfsourceForTask(String taskId) {
        for (UdfsourceBean source : tsDataBean.getUdfsourceList()) {
            if (source.getUdfsource_task().equals(taskId)) {
                return source.getUdfsource_id();
            }
        }
        for (UdfsourceBean source : tsDataToExportBean.getUdfsourceBeans()) {
            if (source.getUdfsource_task().equals(taskId)) {
                return source.getUdfsource_id();
            }
        }
        return createUdfsourceBean(new UdfsourceBean(taskId));

    }

    private String createUdfsourceBean(UdfsourceBean bean) {
        String id = generateId();
        bean.setUdfsource_id(id);
        tsDataToExportBean.getUdfsourceBeans().add(bean);
        return id;
    }

    /**
     * Returns a new list of the UDF's list entries in TS data order.
     */
    private ArrayList<UdflistBean> getUdflistForUdf(String udfId) {
        ArrayList<UdflistBean> ret = new ArrayList<UdflistBean>();
        for (UdflistBean udflistBean : tsDataBean.getUdflistList()) {
            if (udflistBean.getUdflist_udf().equals(udfId)) {
                ret.add(udflistBean);
            }
        }
        return ret;
    }

    /**
     * Exact match on the entry text; null when the value is not among the UDF's list entries.
     */
    private String getUdflistIdForUdfAndValue(String udfId, String value) {
        ArrayList<UdflistBean> udflistBeans = getUdflistForUdf(udfId);
        for (UdflistBean udflistBean : udflistBeans) {
            if (udflistBean.getUdflist_val().equals(value)) {
                return udflistBean.getUdflist_id();
            }
        }
        return null;
    }

    /**
     * Returns all options defined for a Jira custom field in data order; used to compare option
     * sets with TS list entries.
     */
    public ArrayList<JiraCustomFieldOptionBean> getJiraCustomFieldOptionList(String cfUd) {
        ArrayList<JiraCustomFieldOptionBean> ret = new ArrayList<JiraCustomFieldOptionBean>();
        for (JiraCustomFieldOptionBean jiraCustomFieldOptionBean : jiraDataBean.getJiraCustomFieldOptionList()) {
            if (jiraCustomFieldOptionBean.getCustomfield().equals(cfUd)) {
                ret.add(jiraCustomFieldOptionBean);
            }
        }
        return ret;
    }

    /**
     * Writes udfvals for one task and a group of Jira fields that share the TS type code passed as
     * type. Each field is matched by caption to a UDF visible to the task and checked for a
     * compatible type and, for select and multiselect (codes 3 and 6), for matching options; a
     * failed check skips the whole field. Each stored Jira value then gives one udfval under the
     * task's udfsource.
     */
    @SuppressWarnings("boxing")
	private void createUdfvalListToTSDataToExport(int type, TaskBean task, ArrayList<JiraCustomFieldBean> jiraCustomFieldBeans, ArrayList<UdfBean> udfBeans) {
        for (JiraCustomFieldBean jiraCustomFieldBean : jiraCustomFieldBeans) {
            UdfBean udf = null;
            // The loop does not break, so with several visible UDFs of the same caption the last
            // one in the list is used.
            for (UdfBean bean : udfBeans) {
                if (bean.getUdf_caption().equals(jiraCustomFieldBean.getName())) {
                    udf = bean;
                }
            }
            if (udf == null) {
                log.println("ERROR!!! Values for Custom field \"" + jiraCustomFieldBean.getName() + "\" for task \"#" +
                        task.getTask_number() + "\" not imported in TS. Reason: " + "This Custom field not found in this task");
                continue;
            }

            if (!checkConformityUDFTypes(udf.getUdf_type(), jiraCustomFieldBean.getCustomfieldtypekey())) {
                log.println("ERROR!!! Values for Custom field \"" + jiraCustomFieldBean.getName() + "\" for task \"#" +
                        task.getTask_number() + "\" not imported in TS. Reason: " + "Type of Custom field in Jira not consist " +
                        "with type of Custom field in TS");
                continue;
            }
            // Option sets are compared only for list types, and once per field rather than once
            // per value.
            if((type == 3 || type == 6) && !checkConformityUDFLists(jiraCustomFieldBean.getId(), udf.getUdf_id())) {
                log.println("ERROR!!! Values for Custom field \"" + jiraCustomFieldBean.getName() + "\" for task \"#" +
                        task.getTask_number() + "\" not imported in TS. Reason: " + "List values for Custom field in Jira not " +
                        "consist with list values of Custom field in TS");
                continue;
            }

            ArrayList<JiraCustomFieldValueBean> jiraCustomFieldValueBeans = getJiraCustomFieldValueListForIssueAndCF(task.getTask_id_jira(), jiraCustomFieldBean.getId());
            if (jiraCustomFieldValueBeans.size() > 0) {
                for (JiraCustomFieldValueBean jiraCustomFieldValueBean : jiraCustomFieldValueBeans) {
                    // Marks failures found inside the switch: 1 for an unknown user, 2 for an
                    // unknown project task; either drops only this value.
                    Integer error = 0;
                    UdfvalBean udfvalBean = new UdfvalBean();
                    udfvalBean.setUdfval_id(generateId());
                    udfvalBean.setUdfval_udf(udf.getUdf_id());
                    udfvalBean.setUdfval_udfsource(getUdfsourceForTask(task.getTask_id()));
                    switch (type) {
                        case 0:
                            udfvalBean.setUdfval_str(jiraCustomFieldValueBean.getValue()); //text
                        	break;
                        case 1:
                            udfvalBean.setUdfval_num(jiraCustomFieldValueBean.getValue()); //float
                            break;
                        case 2:
                            udfvalBean.setUdfval_dat(jiraCustomFieldValueBean.getValue()); //date
                            break;
                        case 3:
                            // Stores the id of the list entry whose text equals the Jira value;
                            // null when no entry matches.
                            udfvalBean.setUdfval_udflist(getUdflistIdForUdfAndValue(udf.getUdf_id(), jiraCustomFieldValueBean.getValue())); //select
                            break;
                        case 4:
                            udfvalBean.setUdfval_num(jiraCustomFieldValueBean.getValue());
                            break;
                        case 5:
                            String str = jiraCustomFieldValueBean.getValue();
                            // Text areas longer than 2000 characters are cut to their first 2000;
                            // no longtext chain is built for udfvals.
                            if (str != null && str.length() > 2000) {
                                str = str.substring(0, 2000);
                            }
                            udfvalBean.setUdfval_str(str); //textarea
                            break;
                        case 6:
                            udfvalBean.setUdfval_udflist(getUdflistIdForUdfAndValue(udf.getUdf_id(), jiraCustomFieldValueBean.getValue())); //muliselect
                            break;
                        case 7:
                            String id;
                            // Project values are resolved like issue parents: a value with a dot
                            // uses the part before the first dot as project id, so 10001.5 looks
                            // up project 10001, and the TS task named after that project is
                            // stored.
                            if (jiraCustomFieldValueBean.getValue().indexOf(".") != -1) {
                                String[] d = jiraCustomFieldValueBean.getValue().split("\\.");
                                id = getParentId(tsDataBean.getTaskList(), d[0]);
                            } else {
                                id = getParentId(tsDataBean.getTaskList(), jiraCustomFieldValueBean.getValue());
                            }
                            if (id == null) {
                                error = 2;
                            }
                            udfvalBean.setUdfval_task(id); //ts_task
                            break;
                        case 8:
                            // The value is treated as a login and looked up among TS users and
                            // users created in this run.
                            String id1 = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraCustomFieldValueBean.getValue());
                            if (id1 == null) {
                                error = 1;
                            }
                            udfvalBean.setUdfval_user(id1); //ts_user
                            break;
                        case 9:
                            udfvalBean.setUdfval_str(jiraCustomFieldValueBean.getValue()); //url
                            break;
                    }
                    if (error == 1) {
                        log.println("ERROR!!! User \"" + jiraCustomFieldValueBean.getValue() + "\" for Custom field \"" +
                                jiraCustomFieldBean.getName() + "\" not imported in TS. Reason: " + "This user not found in TS.");
                        continue;
                    } else if (error == 2) {
                        log.println("ERROR!!! Task \"" + jiraCustomFieldValueBean.getValue() + "\" for Custom field \"" +
                                jiraCustomFieldBean.getName() + "\" not imported in TS. Reason: " + "This task not found in TS.");
                        continue;
                    }

                    tsDataToExportBean.getUsdfvalList().add(udfvalBean);
                }
            }
        }
    }

    /**
     * Keeps a field when its configuration contexts allow the issue's project and type. Projects
     * and issue types are pooled from all contexts keyed customfield_ plus the field id, and an
     * empty pool means no limit. Example: contexts naming project 10 and issue type 3 keep the
     * field for an issue in project 10 of type 3, while a field with no contexts is kept for every
     * issue.
     */
    private ArrayList<JiraCustomFieldBean> filtrateJiraCustomFieldList(String issueId, ArrayList<JiraCustomFieldBean> jiraCustomFieldBeans) {
        JiraIssueBean jiraIssueBean = getJiraIssueForId(issueId);
        ArrayList<JiraCustomFieldBean> ret = new ArrayList<JiraCustomFieldBean>();
        for (JiraCustomFieldBean jiraCustomFieldBean : jiraCustomFieldBeans) {
            ArrayList<String> projects = new ArrayList<String>();
            ArrayList<String> issueTypes = new ArrayList<String>();

            for (JiraConfigurationContextBean jiraConfigurationContextBean : jiraDataBean.getJiraConfigurationContextList()) {
                if (jiraConfigurationContextBean.getKey() != null &&
                        jiraConfigurationContextBean.getKey().equals("customfield_" + jiraCustomFieldBean.getId())) {

                    if (jiraConfigurationContextBean.getProject() != null) {
                        projects.add(jiraConfigurationContextBean.getProject());
                    }

                    // Issue types come through the context's field config scheme; rows with a null
                    // issue type add nothing, which leaves the type unlimited if no other row
                    // names one.
                    for (JiraFieldConfigSchemeIssueTypeBean jiraFieldConfigSchemeIssueTypeBean : jiraDataBean.getJiraFieldConfigSchemeIssueTypeList()) {
                        if (jiraFieldConfigSchemeIssueTypeBean.getFieldconfigscheme().equals(jiraConfigurationContextBean.getFieldconfigscheme())) {
                            if (jiraFieldConfigSchemeIssueTypeBean.getIssuetype() != null) {
                                issueTypes.add(jiraFieldConfigSchemeIssueTypeBean.getIssuetype());
                            }
                        }
                    }
                }
            }

            boolean correctProject = projects.isEmpty() || projects.contains(jiraIssueBean.getProject());
            boolean correctIssueType = issueTypes.isEmpty() || issueTypes.contains(jiraIssueBean.getType());

            if (correctProject && correctIssueType) {
                ret.add(jiraCustomFieldBean);
            }
        }
        return ret;
    }

    /**
     * Runs once per task exported so far, top-level tasks and subtasks alike, pairing each Jira
     * type key with the TS type code that createUdfvalListToTSDataToExport and
     * checkConformityUDFTypes share: datetime and datepicker 2, float 1, select 3, multiselect 6,
     * textarea 5, textfield 0, url 9, both user pickers 8, project 7. Jira field types outside
     * this list are not imported.
     */
    private void buildUdfvalsToTSDataToExport() {
        log.println("\n-- Building udfval data");

        for (TaskBean task : tsDataToExportBean.getTaskList()) {
            // The UDFs visible to the task are computed once and reused for every type group
            // below.
            ArrayList<UdfBean> udfBeans = getAllUdfListForTask(task.getTask_id());
            ArrayList<JiraCustomFieldBean> jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:datetime", task.getTask_id_jira()); //datetimefield
            jiraCustomFieldBeans.addAll(getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:datepicker", task.getTask_id_jira())); //datepicker
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(2, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:float", task.getTask_id_jira()); //numberfield(float)
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(1, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:select", task.getTask_id_jira()); //select
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(3, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:multiselect", task.getTask_id_jira());//multiselect
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(6, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:textarea", task.getTask_id_jira());//textarea
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(5, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:textfield", task.getTask_id_jira()); //textfield
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(0, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:url", task.getTask_id_jira()); //url
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(9, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:userpicker", task.getTask_id_jira());//userpicker
            jiraCustomFieldBeans.addAll(getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:multiuserpicker", task.getTask_id_jira())); //multiuserpicker
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(8, task, jiraCustomFieldBeans, udfBeans);
            }
            jiraCustomFieldBeans = getJiraCustomFieldListForType("com.atlassian.jira.plugin.system.customfieldtypes:project", task.getTask_id_jira()); //project
            if (jiraCustomFieldBeans.size() > 0) {
                createUdfvalListToTSDataToExport(7, task, jiraCustomFieldBeans, udfBeans);
            }
        }
    }

    /**
     * True when every Jira option value appears among the UDF's list values; a field with no Jira
     * options passes, and TS entries missing in Jira do not matter.
     */
    private boolean checkConformityUDFLists(String cfId, String udfId) {
        ArrayList<JiraCustomFieldOptionBean> jiraCustomFieldOptionBeans = getJiraCustomFieldOptionList(cfId);
        ArrayList<UdflistBean> udflistBeans = getUdflistForUdf(udfId);
        
        boolean good = true;
        for(JiraCustomFieldOptionBean jiraCustomFieldOptionBean : jiraCustomFieldOptionBeans) {
            boolean use = false;
            for(UdflistBean udflistBean : udflistBeans) {
                if(udflistBean.getUdflist_val().equals(jiraCustomFieldOptionBean.getValue())) {
                    use = true;
                }
            }
            if(!use) {
                good = false;
            }
        }
        return good;
    }

    /**
     * Compares the TS udf_type code with the Jira type key, using the same code-to-key pairs as
     * buildUdfvalsToTSDataToExport; an unknown code gives false.
     */
    private boolean checkConformityUDFTypes(String tsType, String jiraKey) {
        if (tsType.equals(String.valueOf(2))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:datepicker") || jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:datetime")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(1))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:float")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(4))) {
            // no Jira custom field type maps to this TS type
        } else if (tsType.equals(String.valueOf(3))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:select")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(6))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:multiselect")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(5))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:textarea")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(0))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:textfield")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(9))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:url")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(8))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:userpicker") || jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:multiuserpicker")) {
                return true;
            }
        } else if (tsType.equals(String.valueOf(7))) {
            if (jiraKey.equals("com.atlassian.jira.plugin.system.customfieldtypes:project")) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null id returns null before the scan.
     */
    private JiraIssueBean getJiraIssueForId(String id) {
        if (id == null) return null;
        for (JiraIssueBean jiraIssueBean : jiraDataBean.getJiraIssueList()) {
            if (jiraIssueBean.getId().equals(id)) {
                return jiraIssueBean;
            }
        }
        return null;
    }

    /**
     * Returns the UDFs visible to a task: those attached to it and its ancestors, nearest first,
     * then those attached to its category's workflow. The task is sought among existing TS tasks
     * first, then among tasks created in this run.
     */
    private ArrayList<UdfBean> getAllUdfListForTask(String taskId) {
        TaskBean task = getTaskForId(tsDataBean.getTaskList(), taskId);
        if (task == null) {
            task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
        }

        CategoryBean category = getCategoryForId(task.getTask_category());
        ArrayList<UdfBean> ret = getUdfListForTaskWithParents(taskId);
        ret.addAll(getUdfListForWorkflow(category.getCategory_workflow()));
        return ret;
    }

    /**
     * Recurses up task_parent until it is null or the text NULL, resolving each parent in both
     * task lists, so a new subtask inherits through its new parent up to existing TS tasks.
     * Example: subtask S under new task T under TS task P yields the UDFs of S, then T, then P.
     */
    private ArrayList<UdfBean> getUdfListForTaskWithParents(String taskId) {
        TaskBean task = getTaskForId(tsDataBean.getTaskList(), taskId);
        if (task == null) {
            task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
        }

        ArrayList<UdfBean> ret = getUdfListForTask(taskId);
        if (task.getTask_parent() != null && !task.getTask_parent().equals("NULL")) {
            ret.addAll(getUdfListForTaskWithParents(task.getTask_parent()));
        }
        return ret;
    }

    /**
     * Checks each TS UDF's udfsource; only sources bound to a task, neither null nor the text
     * NULL, and to this task count. Only TS data is read, so udfsources created in this run never
     * contribute UDFs.
     */
    private ArrayList<UdfBean> getUdfListForTask(String taskId) {
        ArrayList<UdfBean> ret = new ArrayList<UdfBean>();
        for (UdfBean udfBean : tsDataBean.getUdfList()) {
            UdfsourceBean udfsourceBean = getUdfsourceForId(udfBean.getUdf_udfsource());
            if (udfsourceBean.getUdfsource_task() != null && !udfsourceBean.getUdfsource_task().equals("NULL")) {
                if (udfsourceBean.getUdfsource_task().equals(taskId)) {
                    ret.add(udfBean);
                }
            }
        }
        return ret;
    }

    /**
     * A null id returns null before the scan; only TS udfsources are searched.
     */
    private UdfsourceBean getUdfsourceForId(String udfsourceId) {
        if (udfsourceId == null) {
            return null;
        }
        for (UdfsourceBean udfsourceBean : tsDataBean.getUdfsourceList()) {
            if (udfsourceBean.getUdfsource_id().equals(udfsourceId)) {
                return udfsourceBean;
            }
        }
        return null;
    }

    /**
     * Same scan as getUdfListForTask, but for sources bound to a workflow instead of a task.
     */
    private ArrayList<UdfBean> getUdfListForWorkflow(String workflowId) {
        ArrayList<UdfBean> ret = new ArrayList<UdfBean>();
        for (UdfBean udfBean : tsDataBean.getUdfList()) {
            UdfsourceBean udfsourceBean = getUdfsourceForId(udfBean.getUdf_udfsource());
            if (udfsourceBean.getUdfsource_workflow() != null && !udfsourceBean.getUdfsource_workflow().equals("NULL")) {
                if (udfsourceBean.getUdfsource_workflow().equals(workflowId)) {
                    ret.add(udfBean);
                }
            }
        }
        return ret;
    }

    /**
     * Turns Jira links from issues to versions and components into list-type udfvals.
     * IssueFixVersion and IssueVersion links go to two UDFs named in config, components to a
     * third, and each version or component name must already exist as a list entry of that UDF.
     * Associations whose source is not an issue, or whose sink is neither a version nor a
     * component, add nothing.
     */
    private void buildVersionsAndComponentsToTSDataToExport() {
        log.println("\n-- Building versions and components data");

        for (JiraNodeAssociationBean jiraNodeAssociationBean : jiraDataBean.getJiraNodeAssociationList()) {
            if (jiraNodeAssociationBean.getSourceNodeEntity().equals("Issue")) {
                String udfName;
                UdfBean udfBean = null;
                TaskBean task = null;
                String udflistId = null;
                if (jiraNodeAssociationBean.getSinkNodeEntity().equals("Version")) {
                    if (jiraNodeAssociationBean.getAssociationType().equals("IssueFixVersion")) {
                        udfName = config.getDefaultVersionFixName();
                    } else if (jiraNodeAssociationBean.getAssociationType().equals("IssueVersion")) {
                        udfName = config.getDefaultVersionRepeatName();
                    } else {
                        continue;
                    }
                    String issueId = jiraNodeAssociationBean.getSourceNodeId();
                    if (isNotImportedIssue(issueId)) {
                        continue;
                    }
                    String taskId = getTaskIdForJiraIssueId(issueId);
                    task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
                    // The UDF is found by caption among those visible to the task, the nearest
                    // definition first.
                    udfBean = getTaskUdfForName(taskId, udfName);
                    if (udfBean == null) {
                        log.println("ERROR!!! Custom field \"" + udfName + "\" not found in TS. (Task \"#" +
                                task.getTask_number() + "\"). Versions for this task not be imported");
                        continue;
                    }
                    JiraVersionBean jiraVersionBean = getJiraVersionForId(jiraNodeAssociationBean.getSinkNodeId());
                    udflistId = getUdflistIdForUdf(udfBean.getUdf_id(), jiraVersionBean.getName());
                    if (udflistId == null) {
                        log.println("ERROR!!! Version \"" + jiraVersionBean.getName() + "\" not found in TS. (Task \"#" +
                                task.getTask_number() + "\").");
                        continue;
                    }
                } else if (jiraNodeAssociationBean.getSinkNodeEntity().equals("Component")) {
                    String issueId = jiraNodeAssociationBean.getSourceNodeId();
                    if (isNotImportedIssue(issueId)) {
                        continue;
                    }
                    String taskId = getTaskIdForJiraIssueId(issueId);
                    task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
                    udfBean = getTaskUdfForName(taskId, config.getDefaultComponentFieldName());
                    if (udfBean == null) {
                        log.println("ERROR!!! Custom field \"" + config.getDefaultComponentFieldName() + "\" not found in TS. (Task \"#" +
                                task.getTask_number() + "\"). Components for this task not be imported");
                        continue;
                    }
                    JiraComponentBean jiraComponentBean = getJiraComponentForId(jiraNodeAssociationBean.getSinkNodeId());
                    udflistId = getUdflistIdForUdf(udfBean.getUdf_id(), jiraComponentBean.getName());
                    if (udflistId == null) {
                        log.println("ERROR!!! Component \"" + jiraComponentBean.getName() + "\" not found in TS. (Task \"#" +
                                task.getTask_number() + "\").");
                        continue;
                    }
                }
                // udfBean stays unset only for sinks other than Version and Component, and then
                // nothing is written.
                if (udfBean != null && task != null) {
                    UdfvalBean udfvalBean = new UdfvalBean();
                    udfvalBean.setUdfval_id(generateId());
                    udfvalBean.setUdfval_udf(udfBean.getUdf_id());
                    udfvalBean.setUdfval_udfsource(getUdfsourceForTask(task.getTask_id()));
                    udfvalBean.setUdfval_udflist(udflistId);
                    tsDataToExportBean.getUsdfvalList().add(udfvalBean);
                }
            }
        }
    }

    /**
     * Exact match on the list entry text; the first entry wins.
     */
    private String getUdflistIdForUdf(String udfId, String name) {
        ArrayList<UdflistBean> udflistBeans = getUdflistForUdf(udfId);
        for (UdflistBean udflistBean : udflistBeans) {
            if (udflistBean.getUdflist_val().equals(name)) {
                return udflistBean.getUdflist_id();
            }
        }
        return null;
    }

    /**
     * Components are found only by id in the Jira data.
     */
    private JiraComponentBean getJiraComponentForId(String componentId) {
        for (JiraComponentBean jiraComponentBean : jiraDataBean.getJiraComponentList()) {
            if (jiraComponentBean.getId().equals(componentId)) {
                return jiraComponentBean;
            }
        }
        return null;
    }

    /**
     * Versions are found only by id in the Jira data.
     */
    private JiraVersionBean getJiraVersionForId(String versiontId) {
        for (JiraVersionBean jiraVersionBean : jiraDataBean.getJiraVersionList()) {
            if (jiraVersionBean.getId().equals(versiontId)) {
                return jiraVersionBean;
            }
        }
        return null;
    }

    /**
     * The first caption match wins, so a UDF on the task itself or a nearer ancestor beats one
     * further up or on the workflow.
     */
    private UdfBean getTaskUdfForName(String taskId, String name) {
        ArrayList<UdfBean> udfBeans = getAllUdfListForTask(taskId);
        for (UdfBean udfBean : udfBeans) {
            if (udfBean.getUdf_caption().equals(name)) {
                return udfBean;
            }
        }
        return null;
    }

    /**
     * Copies each Jira attachment file into a folder per task under the TS attachments directory
     * and records it. The source path follows the Jira layout of attachments dir, project key,
     * issue key, then attachment id and file name joined by an underscore, e.g.
     * dir/ABC/ABC-7/10200_report.pdf. Missing source files and failed copies are logged and
     * skipped; if the TS directory cannot be created, nothing is imported.
     */
    private void buildAttachementsToTSDataToExport() {
        log.println("\n-- Building attachments data");
        String jiraAttachmentsDir = config.getJiraAttachmentsDir();
        String tsAttachmentsDir = config.getTsAttachmentsDir();
        // Both directories are passed through TextUtil before paths are joined with
        // File.separator.
        jiraAttachmentsDir = TextUtil.removeSlashesInEnd(jiraAttachmentsDir);
        tsAttachmentsDir = TextUtil.removeSlashesInEnd(tsAttachmentsDir);

        // The TS root directory is created with any missing parents before the first copy.
        if (!new File(tsAttachmentsDir).exists()) {
            if (!new File(tsAttachmentsDir).mkdirs()) {
                log.println("ERROR!!! Incorrect TS Attachment Directory! All attachments not be imported!");
                return;
            }
        }

        for (JiraFileAttachmentBean jiraFileAttachmentBean : jiraDataBean.getJiraFileAttachmentList()) {
            JiraIssueBean issue = getJiraIssueForId(jiraFileAttachmentBean.getIssue());
            if (isNotImportedIssue(issue.getId())) {
                continue;
            }
            JiraProjectBean project = getJiraProjectForId(issue.getProject());
            String taskId = getTaskIdForJiraIssueId(issue.getId());
            String jiraAttachmentPath = jiraAttachmentsDir + File.separator + project.getKey() + File.separator +
                    issue.getKey() + File.separator + jiraFileAttachmentBean.getId() + "_" + jiraFileAttachmentBean.getFilename();
            File jiraAttachmentFile = new File(jiraAttachmentPath);
            if (!jiraAttachmentFile.exists()) {
                log.println("ERROR!!! Jira Attachment \"" + jiraAttachmentPath + "\" not found. (Jira Issue \""
                        + issue.getKey() + "\"). This attachment not imported in TS");
                continue;
            }
            // Each task gets its own folder named by its new task id.
            if (!(new File(tsAttachmentsDir + File.separator + taskId).isDirectory())) {
                if (!new File(tsAttachmentsDir + File.separator + taskId).mkdirs()) {
                    log.println("ERROR!!! Jira Attachment \"" + jiraAttachmentPath + "\" not imported. Reason: It was not " +
                            "possible to create a directory in TS Attachments dir");
                    continue;
                }
            }
            // The on-disk name comes from TextUtil and may differ from the Jira name; the code
            // further down rebuilds the recorded name from it.
            File tsAttachmentFile =
                    TextUtil.protectExistingFile(new File(tsAttachmentsDir + File.separator + taskId + File.separator
                            + TextUtil.removeLocaleCharacters(jiraFileAttachmentBean.getFilename())));
            try {
                if (!tsAttachmentFile.exists()) {
                    if (!tsAttachmentFile.createNewFile()) {
                        log.println("ERROR!!! Jira Attachment \"" + jiraAttachmentPath + "\" not imported. Reason: It was not " +
                                "possible to create a file in TS Attachments dir");
                        continue;
                    }
                }
                // try-with-resources closes both streams; the channel transfer is asked to copy
                // from offset 0 up to the source size.
                try (FileInputStream src = new FileInputStream(jiraAttachmentFile);
                     FileOutputStream dest = new FileOutputStream(tsAttachmentFile)) {

                    FileChannel srcChannel = src.getChannel();
                    FileChannel destChannel = dest.getChannel();
                    srcChannel.transferTo(0, srcChannel.size(), destChannel);
                }
            } catch (IOException e) {
                log.println("ERROR!!! Jira Attachment \"" + jiraAttachmentPath + "\" not imported. Reason:");
                e.printStackTrace();
                continue;
            }
            String name;
            // If the on-disk name contains _new, the recorded name keeps the Jira base name plus
            // everything from the last _new onward; otherwise the Jira name is recorded unchanged.
            // Example: Jira name report.pdf stored as report_new1.pdf gives report_new1.pdf, and
            // README stored as README_new1 gives README_new1.
            int idx = tsAttachmentFile.getName().lastIndexOf("_new");
            if (idx == -1) {
                name = jiraFileAttachmentBean.getFilename();
            } else {
                int idx2 = jiraFileAttachmentBean.getFilename().lastIndexOf(".");
                if (idx2 == -1) {
                    name = jiraFileAttachmentBean.getFilename() + tsAttachmentFile.getName().substring(idx);
                } else {
                    name = jiraFileAttachmentBean.getFilename().substring(0, idx2) + tsAttachmentFile.getName().substring(idx);
                }
            }
            // A name equal to null in any letter case becomes null_, so the stored name differs
            // from the text NULL that this data uses for absent parent and udfsource values.
            if (name.toLowerCase(Locale.ENGLISH).equals("null")) {
            	name = "null_";
            }
            AttachmentBean bean = new AttachmentBean();
            bean.setAttachment_id(generateId());
            bean.setAttachment_name(name);
            bean.setAttachment_task(taskId);
            // The author is looked up among TS users and users created in this run; an unknown
            // author gives null.
            bean.setAttachment_user(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraFileAttachmentBean.getAuthor()));
            bean.setAttachment_description(null);
            tsDataToExportBean.getAttachmentBeans().add(bean);
        }
    }

    /**
     * Retries rejected issues as plain tasks: each goes directly under the TS task named after its
     * project, even if it was a subtask in Jira, with the configured problem category and that
     * workflow's start status. Other fields are filled as in createTaskBean, and a success removes
     * the issue from notImportedIssueList so isNotImportedIssue stops reporting it.
     */
    private void buildProblemTasksToTSDataToExport() {
        log.println("\n-- Building problem tasks data");
        // Iterates over a copy because successful issues are removed from the original list inside
        // the loop.
        ArrayList<JiraIssueBean> list = new ArrayList<JiraIssueBean>(notImportedIssueList);
        for (JiraIssueBean jiraIssueBean : list) {
            String parent = getParentId(tsDataBean.getTaskList(), jiraIssueBean.getProject());
            if (parent == null) {
                log.println("ERROR!!! Problem Issue \"" + jiraIssueBean.getSummary() + "\" with comments not imported in TS. Reason: " +
                        "Project \"" + getJiraProjectForId(jiraIssueBean.getProject()).getName() + "\" not found in TS");
                continue;
            }
            // No users are added after the users pass, so an issue rejected for its reporter fails
            // here again.
            String submitter = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraIssueBean.getReporter());
            if (submitter == null) {
                log.println("ERROR!!! Problem Issue \"" + jiraIssueBean.getSummary() + "\" with comments not imported in TS. Reason: " +
                        "Submitter \"" + jiraIssueBean.getReporter() + "\" not found in TS");
                continue;
            }
            CategoryBean category = getCategoryForName(config.getProblemTaskCategory());
            if (category == null) {
                log.println("ERROR!!! Problem Issue \"" + jiraIssueBean.getSummary() + "\" with comments not imported in TS. Reason: " +
                        "Category \"" + config.getProblemTaskCategory() + "\" not found in TS");
                continue;
            }
            String parentCategoryId = getTaskForId(tsDataBean.getTaskList(), parent).getTask_category();
            CategoryBean parentCategory = getCategoryForId(parentCategoryId);

            if (!correctCatrelations(parentCategory.getCategory_id(), category.getCategory_id())) {
                log.println("ERROR!!! Problem Issue \"" + jiraIssueBean.getSummary() + "\" with comments not imported in TS. Reason: " +
                        "Incorrect catrelations for categories in TS. (It is impossible to create a subtask with a category \""
                        + category.getCategory_name() + "\" in a task with a category \"" + parentCategory.getCategory_name() + "\")");
                continue;
            }

            WorkflowBean workflow = getWorkflowForId(category.getCategory_workflow());
            // The Jira status is ignored here; the task always starts in the workflow's start
            // status.
            StatusBean status = getStartStatusForWorkflow(workflow.getWorkflow_id());
            if (status == null) {
                log.println("ERROR!!! Problem Issue \"" + jiraIssueBean.getSummary() + "\" with comments not imported in TS. Reason: " +
                        "Start status not found in TS (Category \"" + category.getCategory_name() + "\", Workflow \"" + workflow.getWorkflow_name() + "\")");
                continue;
            }

            TaskBean taskBean = new TaskBean();
            taskBean.setTask_id(generateId());
            taskBean.setTask_id_jira(jiraIssueBean.getId());
            taskBean.setTask_shortname(jiraIssueBean.getKey());
            taskBean.setTask_name(jiraIssueBean.getSummary().trim());
            taskBean.setTask_submitdate(jiraIssueBean.getCreated());
            taskBean.setTask_updatedate(jiraIssueBean.getUpdated() != null ? jiraIssueBean.getUpdated() : jiraIssueBean.getCreated());

            if (status.getStatus_isfinish().equals("1")) {
                taskBean.setTask_closedate(taskBean.getTask_updatedate());
            } else {
                taskBean.setTask_closedate(null);
            }

            String desc = TextUtil.text2html(jiraIssueBean.getDescription());
            boolean shortDesc = desc == null || desc.length() <= 2000;
            if (shortDesc) {
                taskBean.setTask_description(desc);
                taskBean.setTask_longtext(null);
            } else {
                taskBean.setTask_description(null);
                taskBean.setTask_longtext(buildLongtext(desc));
            }
            taskBean.setTask_abudget(null);
            taskBean.setTask_budget(null);
            taskBean.setTask_deadline(jiraIssueBean.getDuedate());
            taskBean.setTask_category(category.getCategory_id());
            taskBean.setTask_status(status.getStatus_id());

            String resolution = getResolution(workflow.getWorkflow_id(), jiraIssueBean.getResolution());
            if (jiraIssueBean.getResolution() != null && resolution == null) {
                log.println("WARNING! Resolution \"" + getJiraResolutionName(jiraIssueBean.getResolution()) + "\" not found in TS Workflow \"" + workflow.getWorkflow_name() + "\" (Status \"" + status.getStatus_name() + "\")");
            }
            taskBean.setTask_resolution(resolution);

            String priority = getPriority(workflow.getWorkflow_id(), jiraIssueBean.getPriority());
            if (jiraIssueBean.getPriority() != null && priority == null) {
                log.println("WARNING! Priority \"" + getJiraPriorityName(jiraIssueBean.getPriority()) + "\" not found in TS Workflow \"" + workflow.getWorkflow_name() + "\"");
            }
            taskBean.setTask_priority(priority);

            taskBean.setTask_submitter(submitter);
            taskBean.setTask_handler(getUsersource(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraIssueBean.getAssignee())));
            taskBean.setTask_parent(parent);
            // Numbers continue from the same TS counter as normal tasks, after every check has
            // passed.
            taskBean.setTask_number(tsDataBean.getNextTaskNumber().toString());

            tsDataToExportBean.getTaskList().add(taskBean);
            notImportedIssueList.remove(jiraIssueBean);
        }
        // The counter is copied again so the export bean also covers the numbers drawn in this
        // pass.
        tsDataToExportBean.setTaskNumber(tsDataBean.getTaskNumber());
    }

    /**
     * Retries the comments parked by the comment pass now that problem tasks exist; comments whose
     * issue is still rejected fail the task lookup and are logged. Each success is removed from
     * notImportedCommentsList, so the final count shows only comments still missing.
     */
    private void buildProblemCommentMessagesToTSDataToExport() {
        log.println("\n-- Building problem comments data");
        // Iterates over a copy because successful comments are removed from the original list
        // inside the loop.
        ArrayList<JiraCommentBean> list = new ArrayList<JiraCommentBean>(notImportedCommentsList);
        for (JiraCommentBean jiraCommentBean : list) {
            String submitterId = getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), jiraCommentBean.getAuthor());
            if (submitterId == null) {
                log.println("ERROR!!! Commentfor problem task with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Submitter \"" + jiraCommentBean.getAuthor() + "\" not found in TS");
                continue;
            }
            String taskId = getTaskIdForJiraIssueId(jiraCommentBean.getIssue());
            if (taskId == null) {
                log.println("ERROR!!! Commentfor problem task with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Parent Task not found in TS");
                continue;
            }
            TaskBean task = getTaskForId(tsDataToExportBean.getTaskList(), taskId);
            CategoryBean category = getCategoryForId(task.getTask_category());
            WorkflowBean workflow = getWorkflowForId(category.getCategory_workflow());
            String mstatusId = getMstatusIdForName(workflow.getWorkflow_id(), config.getDefaultCommentMstatusName());
            if (mstatusId == null) {
                log.println("ERROR!!! Commentfor problem task with jiraid \"" + jiraCommentBean.getId() + "\" not imported in TS. Reason: " +
                        "Status with name \"" + config.getDefaultCommentMstatusName() + "\" not found in TS (Category \"" +
                        category.getCategory_name() + "\", Workflow \"" + workflow.getWorkflow_name() + "\")");
                continue;
            }
            MessageBean message = new MessageBean();
            message.setMessage_id(generateId());
            message.setMessage_id_jira(jiraCommentBean.getId());
            String desc = TextUtil.text2html(jiraCommentBean.getBody());
            boolean shortDesc = desc == null || desc.length() <= 2000;
            if (shortDesc) {
                message.setMessage_description(desc);
                message.setMessage_longtext(null);
            } else {
                message.setMessage_description(null);
                message.setMessage_longtext(buildLongtext(desc));
            }
            message.setMessage_submitter(submitterId);
            message.setMessage_task(taskId);
            message.setMessage_time(jiraCommentBean.getCreated());
            message.setMessage_mstatus(mstatusId);
            message.setMessage_hrs(null);
            message.setMessage_deadline(null);
            message.setMessage_budget(null);
            // As in the normal comment pass, a null login gives the fixed "nullusersource"
            // handler.
            message.setMessage_handler(getUsersource(getUserIdForLogin(tsDataBean.getUserList(), tsDataToExportBean.getUserList(), null)));
            message.setMessage_resolution(null);
            message.setMessage_priority(null);

            notImportedCommentsList.remove(jiraCommentBean);
            tsDataToExportBean.getMessageList().add(message);
        }
    }
}
