/*
 * Holds the Jira data as one ArrayList per entity type: users, issues, comments, custom fields and
 * options, workflows, change history, attachments and the rest. There is one getter and one setter
 * per list. The bean has no behaviour of its own. Every list is null until its setter is called.
 * Each getter returns the same list object that was set, not a copy.
 */
package com.vallalio.sman.importer.jira.bean;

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
import com.vallalio.sman.importer.jira.bean.jira.JiraIssueLinkTypeBean;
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
import com.vallalio.sman.importer.jira.bean.jira.JiraWorkflowBean;
import com.vallalio.sman.importer.jira.bean.jira.JiraWorkflowEntryBean;

import java.util.ArrayList;

/**
 * A mutable holder with no constructor logic; consumers must handle null for any list that was
 * never set.
 */
public class JiraDataBean {
    /**
     * All list fields default to null rather than to an empty list, so iterating a list that was
     * never set throws a NullPointerException.
     */
    private ArrayList<JiraUserBean> jiraUserList;
    private ArrayList<JiraComponentBean> jiraComponentList;
    private ArrayList<JiraCustomFieldBean> jiraCustomFieldList;
    private ArrayList<JiraCommentBean> jiraCommentList;
    private ArrayList<JiraCustomFieldOptionBean> jiraCustomFieldOptionList;
    private ArrayList<JiraCustomFieldValueBean> jiraCustomFieldValueList;
    private ArrayList<JiraIssueBean> jiraIssueList;
    private ArrayList<JiraIssueLinkBean> jiraIssueLinkList;
    private ArrayList<JiraIssueTypeBean> jiraIssueTypeList;
    private ArrayList<JiraIssueLinkTypeBean> jiraIssueLinkTypeList;
    private ArrayList<JiraOSPropertyEntryBean> jiraOSPropertyEntryList;
    private ArrayList<JiraOSPropertyBean> jiraOSPropertyList;
    private ArrayList<JiraChangeGroupBean> jiraChangeGroupList;
    private ArrayList<JiraChangeItemBean> jiraChangeItemList;
    private ArrayList<JiraPriorityBean> jiraPriorityList;
    private ArrayList<JiraProjectBean> jiraProjectList;
    private ArrayList<JiraResolutionBean> jiraResolutionList;
    private ArrayList<JiraStatusBean> jiraStatusList;
    private ArrayList<JiraVersionBean> jiraVersionList;
    private ArrayList<JiraWorkflowBean> jiraWorkflowList;
    private ArrayList<JiraWorkflowEntryBean> jiraWorkflowEntryList;
    private ArrayList<JiraConfigurationContextBean> jiraConfigurationContextList;
    private ArrayList<JiraFieldConfigSchemeIssueTypeBean> jiraFieldConfigSchemeIssueTypeList;
    private ArrayList<JiraNodeAssociationBean> jiraNodeAssociationList;
    private ArrayList<JiraFileAttachmentBean> jiraFileAttachmentList;

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this bean's content directly; the same holds for every getter below.
     */
    public ArrayList<JiraUserBean> getJiraUserList() {
        return jiraUserList;
    }

    /**
     * Stores the given reference without copying or checking it; passing null clears the list, and
     * later changes made through the caller's reference show up here. Every setter below behaves
     * the same way.
     */
    public void setJiraUserList(ArrayList<JiraUserBean> jiraUserList) {
        this.jiraUserList = jiraUserList;
    }

    public ArrayList<JiraComponentBean> getJiraComponentList() {
        return jiraComponentList;
    }

    public void setJiraComponentList(ArrayList<JiraComponentBean> jiraComponentList) {
        this.jiraComponentList = jiraComponentList;
    }

    public ArrayList<JiraCustomFieldBean> getJiraCustomFieldList() {
        return jiraCustomFieldList;
    }

    public void setJiraCustomFieldList(ArrayList<JiraCustomFieldBean> jiraCustomFieldList) {
        this.jiraCustomFieldList = jiraCustomFieldList;
    }

    public ArrayList<JiraCommentBean> getJiraCommentList() {
        return jiraCommentList;
    }

    public void setJiraCommentList(ArrayList<JiraCommentBean> jiraCommentList) {
        this.jiraCommentList = jiraCommentList;
    }

    public ArrayList<JiraCustomFieldOptionBean> getJiraCustomFieldOptionList() {
        return jiraCustomFieldOptionList;
    }

    public void setJiraCustomFieldOptionList(ArrayList<JiraCustomFieldOptionBean> jiraCustomFieldOptionList) {
        this.jiraCustomFieldOptionList = jiraCustomFieldOptionList;
    }

    public ArrayList<JiraCustomFieldValueBean> getJiraCustomFieldValueList() {
        return jiraCustomFieldValueList;
    }

    public void setJiraCustomFieldValueList(ArrayList<JiraCustomFieldValueBean> jiraCustomFieldValueList) {
        this.jiraCustomFieldValueList = jiraCustomFieldValueList;
    }

    /**
     * The issue list has no index by key or id, so finding an issue means a linear scan of this
     * list.
     */
    public ArrayList<JiraIssueBean> getJiraIssueList() {
        return jiraIssueList;
    }

    /**
     * A second call replaces the whole list instead of merging with the earlier one.
     */
    public void setJiraIssueList(ArrayList<JiraIssueBean> jiraIssueList) {
        this.jiraIssueList = jiraIssueList;
    }

    public ArrayList<JiraIssueLinkBean> getJiraIssueLinkList() {
        return jiraIssueLinkList;
    }

    public void setJiraIssueLinkList(ArrayList<JiraIssueLinkBean> jiraIssueLinkList) {
        this.jiraIssueLinkList = jiraIssueLinkList;
    }

    public ArrayList<JiraIssueTypeBean> getJiraIssueTypeList() {
        return jiraIssueTypeList;
    }

    public void setJiraIssueTypeList(ArrayList<JiraIssueTypeBean> jiraIssueTypeList) {
        this.jiraIssueTypeList = jiraIssueTypeList;
    }

    public ArrayList<JiraIssueLinkTypeBean> getJiraIssueLinkTypeList() {
        return jiraIssueLinkTypeList;
    }

    public void setJiraIssueLinkTypeList(ArrayList<JiraIssueLinkTypeBean> jiraIssueLinkTypeList) {
        this.jiraIssueLinkTypeList = jiraIssueLinkTypeList;
    }

    /**
     * The property-entry list and the property list below are separate fields with separate
     * setters; nothing here links entries to properties, so callers must match them themselves.
     */
    public ArrayList<JiraOSPropertyEntryBean> getJiraOSPropertyEntryList() {
        return jiraOSPropertyEntryList;
    }

    public void setJiraOSPropertyEntryList(ArrayList<JiraOSPropertyEntryBean> jiraOSPropertyEntryList) {
        this.jiraOSPropertyEntryList = jiraOSPropertyEntryList;
    }

    public ArrayList<JiraOSPropertyBean> getJiraOSPropertyList() {
        return jiraOSPropertyList;
    }

    public void setJiraOSPropertyList(ArrayList<JiraOSPropertyBean> jiraOSPropertyList) {
        this.jiraOSPropertyList = jiraOSPropertyList;
    }

    /**
     * Change groups and change items are also kept as two independent lists; any grouping of items
     * under a group has to be rebuilt by the caller.
     */
    public ArrayList<JiraChangeGroupBean> getJiraChangeGroupList() {
        return jiraChangeGroupList;
    }

    public void setJiraChangeGroupList(ArrayList<JiraChangeGroupBean> jiraChangeGroupList) {
        this.jiraChangeGroupList = jiraChangeGroupList;
    }

    public ArrayList<JiraChangeItemBean> getJiraChangeItemList() {
        return jiraChangeItemList;
    }

    public void setJiraChangeItemList(ArrayList<JiraChangeItemBean> jiraChangeItemList) {
        this.jiraChangeItemList = jiraChangeItemList;
    }

    public ArrayList<JiraPriorityBean> getJiraPriorityList() {
        return jiraPriorityList;
    }

    public void setJiraPriorityList(ArrayList<JiraPriorityBean> jiraPriorityList) {
        this.jiraPriorityList = jiraPriorityList;
    }

    public ArrayList<JiraProjectBean> getJiraProjectList() {
        return jiraProjectList;
    }

    public void setJiraProjectList(ArrayList<JiraProjectBean> jiraProjectList) {
        this.jiraProjectList = jiraProjectList;
    }

    public ArrayList<JiraResolutionBean> getJiraResolutionList() {
        return jiraResolutionList;
    }

    public void setJiraResolutionList(ArrayList<JiraResolutionBean> jiraResolutionList) {
        this.jiraResolutionList = jiraResolutionList;
    }

    public ArrayList<JiraStatusBean> getJiraStatusList() {
        return jiraStatusList;
    }

    public void setJiraStatusList(ArrayList<JiraStatusBean> jiraStatusList) {
        this.jiraStatusList = jiraStatusList;
    }

    public ArrayList<JiraVersionBean> getJiraVersionList() {
        return jiraVersionList;
    }

    public void setJiraVersionList(ArrayList<JiraVersionBean> jiraVersionList) {
        this.jiraVersionList = jiraVersionList;
    }

    public ArrayList<JiraWorkflowBean> getJiraWorkflowList() {
        return jiraWorkflowList;
    }

    public void setJiraWorkflowList(ArrayList<JiraWorkflowBean> jiraWorkflowList) {
        this.jiraWorkflowList = jiraWorkflowList;
    }

    public ArrayList<JiraWorkflowEntryBean> getJiraWorkflowEntryList() {
        return jiraWorkflowEntryList;
    }

    public void setJiraWorkflowEntryList(ArrayList<JiraWorkflowEntryBean> jiraWorkflowEntryList) {
        this.jiraWorkflowEntryList = jiraWorkflowEntryList;
    }

    public ArrayList<JiraConfigurationContextBean> getJiraConfigurationContextList() {
        return jiraConfigurationContextList;
    }

    public void setJiraConfigurationContextList(ArrayList<JiraConfigurationContextBean> jiraConfigurationContextList) {
        this.jiraConfigurationContextList = jiraConfigurationContextList;
    }

    public ArrayList<JiraFieldConfigSchemeIssueTypeBean> getJiraFieldConfigSchemeIssueTypeList() {
        return jiraFieldConfigSchemeIssueTypeList;
    }

    public void setJiraFieldConfigSchemeIssueTypeList(ArrayList<JiraFieldConfigSchemeIssueTypeBean> jiraFieldConfigSchemeIssueTypeList) {
        this.jiraFieldConfigSchemeIssueTypeList = jiraFieldConfigSchemeIssueTypeList;
    }

    public ArrayList<JiraNodeAssociationBean> getJiraNodeAssociationList() {
        return jiraNodeAssociationList;
    }

    public void setJiraNodeAssociationList(ArrayList<JiraNodeAssociationBean> jiraNodeAssociationList) {
        this.jiraNodeAssociationList = jiraNodeAssociationList;
    }

    /**
     * Holds only the attachment beans; this class neither reads nor checks any file on disk.
     */
    public ArrayList<JiraFileAttachmentBean> getJiraFileAttachmentList() {
        return jiraFileAttachmentList;
    }

    /**
     * The last setter follows the same rule as the others: the reference is stored as given, and
     * null is accepted.
     */
    public void setJiraFileAttachmentList(ArrayList<JiraFileAttachmentBean> jiraFileAttachmentList) {
        this.jiraFileAttachmentList = jiraFileAttachmentList;
    }


}
