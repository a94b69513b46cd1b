package com.vallalio.sman.importer.jira.bean.jira;

/**
 * A Jira workflow entry. The importer reads none of its fields, so none are kept.
 */
public class JiraWorkflowEntryBean {
}
