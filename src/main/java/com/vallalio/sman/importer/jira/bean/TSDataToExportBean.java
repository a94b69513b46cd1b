/*
 * Collects eight lists of records (users, tasks, messages, custom field values, long texts, user
 * sources, custom field sources and attachments) plus a task number. Every list starts empty
 * rather than null, so a caller can add to a getter's result at once without calling a setter
 * first.
 */
package com.vallalio.sman.importer.jira.bean;

import com.vallalio.sman.importer.jira.bean.ts.AttachmentBean;
import com.vallalio.sman.importer.jira.bean.ts.LongtextBean;
import com.vallalio.sman.importer.jira.bean.ts.MessageBean;
import com.vallalio.sman.importer.jira.bean.ts.TaskBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfsourceBean;
import com.vallalio.sman.importer.jira.bean.ts.UdfvalBean;
import com.vallalio.sman.importer.jira.bean.ts.UserBean;
import com.vallalio.sman.importer.jira.bean.ts.UsersourceBean;

import java.util.ArrayList;

public class TSDataToExportBean {

    /**
     * Each list is created per instance. A setter replaces the list object, and any list obtained
     * earlier from the getter is then no longer the one held.
     */
    private ArrayList<UserBean> userList = new ArrayList<UserBean>();
    private ArrayList<TaskBean> taskList = new ArrayList<TaskBean>();
    private ArrayList<MessageBean> messageList = new ArrayList<MessageBean>();
    private ArrayList<UdfvalBean> usdfvalList = new ArrayList<UdfvalBean>();
    private ArrayList<LongtextBean> longtextBeans = new ArrayList<LongtextBean>();
    private ArrayList<UsersourceBean> usersourceBeans = new ArrayList<UsersourceBean>();
    private ArrayList<UdfsourceBean> udfsourceBeans = new ArrayList<UdfsourceBean>();
    private ArrayList<AttachmentBean> attachmentBeans = new ArrayList<AttachmentBean>();

    /**
     * Starts at 1 rather than null, and no method here advances it. Any increment must be made by
     * a caller through setTaskNumber.
     */
    private Integer taskNumber = 1;

    public ArrayList<UserBean> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserBean> userList) {
        this.userList = userList;
    }

    public ArrayList<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(ArrayList<TaskBean> taskList) {
        this.taskList = taskList;
    }

    public ArrayList<MessageBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(ArrayList<MessageBean> messageList) {
        this.messageList = messageList;
    }

    /**
     * The accessors keep the usdfvalList spelling of the field, so callers reach the UdfvalBean
     * list through getUsdfvalList.
     */
    public ArrayList<UdfvalBean> getUsdfvalList() {
        return usdfvalList;
    }

    public void setUsdfvalList(ArrayList<UdfvalBean> usdfvalList) {
        this.usdfvalList = usdfvalList;
    }

    public ArrayList<LongtextBean> getLongtextBeans() {
        return longtextBeans;
    }

    public void setLongtextBeans(ArrayList<LongtextBean> longtextBeans) {
        this.longtextBeans = longtextBeans;
    }

    public ArrayList<UsersourceBean> getUsersourceBeans() {
        return usersourceBeans;
    }

    public void setUsersourceBeans(ArrayList<UsersourceBean> usersourceBeans) {
        this.usersourceBeans = usersourceBeans;
    }

    public Integer getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(Integer taskNumber) {
        this.taskNumber = taskNumber;
    }

    public ArrayList<UdfsourceBean> getUdfsourceBeans() {
        return udfsourceBeans;
    }

    public void setUdfsourceBeans(ArrayList<UdfsourceBean> udfsourceBeans) {
        this.udfsourceBeans = udfsourceBeans;
    }

    public ArrayList<AttachmentBean> getAttachmentBeans() {
        return attachmentBeans;
    }

    /**
     * Passing null clears the attachment list, and getAttachmentBeans then returns null instead of
     * an empty list.
     */
    public void setAttachmentBeans(ArrayList<AttachmentBean> attachmentBeans) {
        this.attachmentBeans = attachmentBeans;
    }
}
