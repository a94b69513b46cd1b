/*
 * Takes a one-time snapshot of the importer settings from the SGUI window's text fields and
 * checkboxes, and lets the rest of the importer read them through getters. The constructor copies
 * every value once, so the window must be fully filled in before a Config is built. correct(log)
 * then checks the snapshot, writing one ERROR line per problem to the Logger and returning false
 * if any check failed. The checks that run depend on the import flags. The problem-task flag and
 * category are the only values with setters, so only they can change after construction.
 */
package com.vallalio.sman.importer.jira;

import com.vallalio.sman.Logger;
import com.vallalio.sman.SGUI;

import java.io.File;

/**
 * Class populated from CheckBoxes, TextFields, etc. and used as a source of all Importer settings
 */
public class Config {
    private String tsInputXMLFile;
    private String jiraInputXMLFile;
    private String outputXMLFile;
    private String jiraAttachmentsDir;
    private String tsAttachmentsDir;
    private String defaultUserPrstatusName;
    private String defaultUserManagerLogin;
    private String defaultUserPassword;
    private String defaultUserLocale;
    private String defaultUserTimezone;
    private String defaultCommentMstatusName;
    private String defaultComponentFieldName;
    private String defaultVersionRepeatName;
    private String defaultVersionFixName;
    private boolean importMessages;
    private boolean importCustomFields;
    private boolean importComponentsAndVersions;
    private boolean importAttachments;
    private boolean importProblemTasks;
    private String problemTaskCategory;

    /**
     * Each getText() or isSelected() result is stored as read; later edits in the window are not
     * seen by this object, so a new Config has to be built to pick them up.
     */
    public Config(SGUI appWindow) {
        this.tsInputXMLFile = appWindow.TS_INPUT_XML_FILE_VALUE.getText();
        this.jiraInputXMLFile = appWindow.JIRA_INPUT_XML_FILE_VALUE.getText();
        this.outputXMLFile = appWindow.OUPUT_XML_FILE_VALUE.getText();
        this.jiraAttachmentsDir = appWindow.JIRA_ATTACHMENTS_DIR_VALUE.getText();
        this.tsAttachmentsDir = appWindow.TS_ATTACHMENTS_DIR_VALUE.getText();
        this.defaultUserPrstatusName = appWindow.DEFAULT_USER_PRSTATUS_NAME_VALUE.getText();
        this.defaultUserManagerLogin = appWindow.DEFAULT_USER_MANAGER_LOGIN_VALUE.getText();
        this.defaultUserPassword = appWindow.DEFAULT_USER_PASSWORD_VALUE.getText();
        this.defaultUserLocale = appWindow.DEFAULT_USER_LOCALE_VALUE.getText();
        this.defaultUserTimezone = appWindow.DEFAULT_USER_TIMEZONE_VALUE.getText();
        this.defaultCommentMstatusName = appWindow.DEFAULT_COMMENT_MSTATUS_NAME_VALUE.getText();
        this.defaultComponentFieldName = appWindow.DEFAULT_COMPONENT_FIELD_NAME_VALUE.getText();
        this.defaultVersionRepeatName = appWindow.DEFAULT_VERSION_REPEAT_NAME_VALUE.getText();
        this.defaultVersionFixName = appWindow.DEFAULT_VERSION_FIX_NAME_VALUE.getText();
        this.importMessages = appWindow.IMPORT_MESSAGES_CHECKBOX.isSelected();
        this.importCustomFields = appWindow.IMPORT_CUSTOM_FIELDS_CHECKBOX.isSelected();
        this.importComponentsAndVersions = appWindow.IMPORT_COMPONENTS_AND_VERSIONS_CHECKBOX.isSelected();
        this.importAttachments = appWindow.IMPORT_ATTACHMENTS_CHECKBOX.isSelected();
        this.importProblemTasks = appWindow.IMPORT_PROBLEM_TASKS_CHECKBOX.isSelected();
        this.problemTaskCategory = appWindow.PROBLEM_TASK_CATEGORY_VALUE.getText();
    }

    public String getTsInputXMLFile() {
        return tsInputXMLFile;
    }

    public String getJiraInputXMLFile() {
        return jiraInputXMLFile;
    }

    public String getOutputXMLFile() {
        return outputXMLFile;
    }

    public String getJiraAttachmentsDir() {
        return jiraAttachmentsDir;
    }

    public String getTsAttachmentsDir() {
        return tsAttachmentsDir;
    }

    public String getDefaultUserPrstatusName() {
        return defaultUserPrstatusName;
    }

    public String getDefaultUserManagerLogin() {
        return defaultUserManagerLogin;
    }

    public String getDefaultUserPassword() {
        return defaultUserPassword;
    }

    public String getDefaultUserLocale() {
        return defaultUserLocale;
    }

    public String getDefaultUserTimezone() {
        return defaultUserTimezone;
    }

    public String getDefaultCommentMstatusName() {
        return defaultCommentMstatusName;
    }

    public String getDefaultComponentFieldName() {
        return defaultComponentFieldName;
    }

    public String getDefaultVersionRepeatName() {
        return defaultVersionRepeatName;
    }

    public String getDefaultVersionFixName() {
        return defaultVersionFixName;
    }

    public boolean isImportMessages() {
        return importMessages;
    }

    public boolean isImportCustomFields() {
        return importCustomFields;
    }

    public boolean isImportComponentsAndVersions() {
        return importComponentsAndVersions;
    }

    public boolean isImportAttachments() {
        return importAttachments;
    }

    /**
     * Every check runs without returning early, so a single call logs all problems at once; the
     * result is true only when no check failed. Example: with importMessages selected, a missing
     * TS input file and an empty comment status name produce two ERROR lines and false.
     */
    public boolean correct(Logger log) {
        boolean correct = true;

        // Only existence is checked through File.exists, which is also true for a directory;
        // whether the path is readable or is valid XML is not checked here.
        if (this.tsInputXMLFile == null || !new File(this.tsInputXMLFile).exists()) {
            log.println("ERROR!!! TS_INPUT_XML_FILE is incorrect");
            correct = false;
        }
        if (this.jiraInputXMLFile == null || !new File(this.jiraInputXMLFile).exists()) {
            log.println("ERROR!!! JIRA_INPUT_XML_FILE is incorrect");
            correct = false;
        }
        // The output path is only checked for null; whether the path or its parent directory
        // exists is not tested.
        if (this.outputXMLFile == null) {
            log.println("ERROR!!! OUTPUT_XML_FILE is null");
            correct = false;
        }
        // The Jira attachments directory is required only when attachment import is on;
        // tsAttachmentsDir is not validated by this method.
        if (this.importAttachments && (this.jiraAttachmentsDir == null || !new File(this.jiraAttachmentsDir).exists())) {
            log.println("ERROR!!! JIRA_ATTACHMENTS_DIR is incorrect");
            correct = false;
        }
        // An empty name counts as missing, the same as null, but only when message import is
        // selected.
        if (this.importMessages && (this.defaultCommentMstatusName == null || this.defaultCommentMstatusName.length() == 0)) {
            log.println("ERROR!!! DEFAULT_COMMENT_MSTATUS_NAME is null");
            correct = false;
        }
        // The three names are checked independently, so each missing one logs its own error line.
        if (this.importComponentsAndVersions) {
            if (this.defaultComponentFieldName == null || this.defaultComponentFieldName.length() == 0) {
                log.println("ERROR!!! DEFAULT_COMPONENT_FIELD_NAME is null");
                correct = false;
            }
            if (this.defaultVersionRepeatName == null || this.defaultVersionRepeatName.length() == 0) {
                log.println("ERROR!!! DEFAULT_VERSION_REPEAT_NAME is null");
                correct = false;
            }
            if (this.defaultVersionFixName == null || this.defaultVersionFixName.length() == 0) {
                log.println("ERROR!!! DEFAULT_VERSION_FIX_NAME is null");
                correct = false;
            }
        }
        return correct;
    }

    public boolean isImportProblemTasks() {
        return importProblemTasks;
    }

    /**
     * Replaces the value read from IMPORT_PROBLEM_TASKS_CHECKBOX; correct() does not look at this
     * flag or the category.
     */
    public void setImportProblemTasks(boolean importProblemTasks) {
        this.importProblemTasks = importProblemTasks;
    }

    public String getProblemTaskCategory() {
        return problemTaskCategory;
    }

    /**
     * No check is made on the new category, not even for null or empty.
     */
    public void setProblemTaskCategory(String problemTaskCategory) {
        this.problemTaskCategory = problemTaskCategory;
    }

}
