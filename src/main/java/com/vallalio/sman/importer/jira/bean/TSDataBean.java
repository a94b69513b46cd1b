/*
 * Holds in memory, for one run, typed lists with one list per entity kind, together with a task
 * counter. Callers fill each list through its setter and later read it back through its getter,
 * and the class does no work on the lists itself. The counter is the only part with behaviour:
 * setTaskNumber seeds it and getNextTaskNumber advances it, so the seed must be set before the
 * first advance.
 */
package com.vallalio.sman.importer.jira.bean;

import com.vallalio.sman.importer.jira.bean.ts.CategoryBean;
import com.vallalio.sman.importer.jira.bean.ts.CatrelationBean;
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

import java.util.ArrayList;

/**
 * Holds the lists of VallaLio entities read from the target database, plus a running task
 * number. No list is initialised here, so every getter returns null until its setter has been
 * called.
 */
public class TSDataBean {

    /**
     * Boxed counter with no default value. It stays null until setTaskNumber is called, and
     * getNextTaskNumber unboxes it.
     */
    private Integer taskNumber;
    /**
     * Every list field keeps the very object passed to its setter, with no copy. Later additions
     * or removals made through the caller's reference, or through a getter's result, change what
     * this bean holds.
     */
    private ArrayList<CategoryBean> categoryList;
    private ArrayList<CatrelationBean> catrelationList;
    private ArrayList<MstatusBean> mstatusList;
    private ArrayList<PriorityBean> priorityList;
    private ArrayList<ResolutionBean> resolutionList;
    private ArrayList<StatusBean> statusList;
    /**
     * The task list and taskNumber are independent, and nothing here ties the counter to the
     * list's size.
     */
    private ArrayList<TaskBean> taskList;
    private ArrayList<TransitionBean> transitionList;
    private ArrayList<UdfBean> udfList;
    private ArrayList<UdflistBean> udflistList;
    private ArrayList<UdfsourceBean> udfsourceList;
    private ArrayList<UdfvalBean> udfvalList;
    private ArrayList<UserBean> userList;
    private ArrayList<WorkflowBean> workflowList;
    private ArrayList<PrstatusBean> prstatusList;
    private ArrayList<UsersourceBean> usersourceList;

    public ArrayList<CategoryBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryBean> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<CatrelationBean> getCatrelationList() {
        return catrelationList;
    }

    public void setCatrelationList(ArrayList<CatrelationBean> catrelationList) {
        this.catrelationList = catrelationList;
    }

    public ArrayList<MstatusBean> getMstatusList() {
        return mstatusList;
    }

    public void setMstatusList(ArrayList<MstatusBean> mstatusList) {
        this.mstatusList = mstatusList;
    }

    public ArrayList<PriorityBean> getPriorityList() {
        return priorityList;
    }

    public void setPriorityList(ArrayList<PriorityBean> priorityList) {
        this.priorityList = priorityList;
    }

    /**
     * Reads the counter without changing it. After a getNextTaskNumber call, it returns the value
     * that call handed out.
     */
    public Integer getTaskNumber() {
        return taskNumber;
    }

    /**
     * Adds one to the stored counter, stores the sum and returns it, so the returned value and a
     * following getTaskNumber agree. For example, a seed of 41 yields 42, then 43 on the next
     * call. If the counter was never set, the unboxing throws a NullPointerException. At
     * Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
     */
    public Integer getNextTaskNumber() {
        return this.taskNumber = this.taskNumber + 1;
    }

    /**
     * Seeds or resets the counter. The next getNextTaskNumber returns this value plus one, not
     * this value itself.
     */
    public void setTaskNumber(Integer taskNumber) {
        this.taskNumber = taskNumber;
    }

    public ArrayList<ResolutionBean> getResolutionList() {
        return resolutionList;
    }

    public void setResolutionList(ArrayList<ResolutionBean> resolutionList) {
        this.resolutionList = resolutionList;
    }

    public ArrayList<StatusBean> getStatusList() {
        return statusList;
    }

    public void setStatusList(ArrayList<StatusBean> statusList) {
        this.statusList = statusList;
    }

    public ArrayList<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(ArrayList<TaskBean> taskList) {
        this.taskList = taskList;
    }

    public ArrayList<TransitionBean> getTransitionList() {
        return transitionList;
    }

    public void setTransitionList(ArrayList<TransitionBean> transitionList) {
        this.transitionList = transitionList;
    }

    public ArrayList<UdfBean> getUdfList() {
        return udfList;
    }

    public void setUdfList(ArrayList<UdfBean> udfList) {
        this.udfList = udfList;
    }

    public ArrayList<UdflistBean> getUdflistList() {
        return udflistList;
    }

    public void setUdflistList(ArrayList<UdflistBean> udflistList) {
        this.udflistList = udflistList;
    }

    public ArrayList<UdfsourceBean> getUdfsourceList() {
        return udfsourceList;
    }

    public void setUdfsourceList(ArrayList<UdfsourceBean> udfsourceList) {
        this.udfsourceList = udfsourceList;
    }

    public ArrayList<UdfvalBean> getUdfvalList() {
        return udfvalList;
    }

    public void setUdfvalList(ArrayList<UdfvalBean> udfvalList) {
        this.udfvalList = udfvalList;
    }

    public ArrayList<UserBean> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserBean> userList) {
        this.userList = userList;
    }

    public ArrayList<WorkflowBean> getWorkflowList() {
        return workflowList;
    }

    public void setWorkflowList(ArrayList<WorkflowBean> workflowList) {
        this.workflowList = workflowList;
    }

    public ArrayList<PrstatusBean> getPrstatusList() {
        return prstatusList;
    }

    public void setPrstatusList(ArrayList<PrstatusBean> prstatusList) {
        this.prstatusList = prstatusList;
    }

    public ArrayList<UsersourceBean> getUsersourceList() {
        return usersourceList;
    }

    /**
     * As with the other setters, passing null here makes the matching getter return null again.
     */
    public void setUsersourceList(ArrayList<UsersourceBean> usersourceList) {
        this.usersourceList = usersourceList;
    }
}
