package com.vallalio.soap.service.message.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the request wrapper for Message.createMessage. propOrder must match that method's
 * parameter order, so any added or moved parameter has to be mirrored here.
 */
@XmlRootElement(
    name = "createMessage", namespace = "http://message.service.soap.vallalio.com/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createMessage", namespace = "http://message.service.soap.vallalio.com/", propOrder = {
    "sessionId",
    "taskId",
    "mstatusId",
    "text",
    "hrs",
    "handlerUserId",
    "handlerGroupId",
    "resolutionId",
    "priorityId",
    "deadlineLong",
    "budget",
    "sendMail"
})
public class CreateMessage {

    // Elements are unqualified, so namespace "" is kept apart from the wrapper's own namespace.
    @XmlElement(name = "sessionId", namespace = "")
    private String sessionId;
    @XmlElement(name = "taskId", namespace = "")
    private String taskId;
    @XmlElement(name = "mstatusId", namespace = "")
    private String mstatusId;
    @XmlElement(name = "text", namespace = "")
    private String text;
    // This is also primitive, so an element that is left out is sent as 0 hours.
    @XmlElement(name = "hrs", namespace = "")
    private long hrs;
    @XmlElement(name = "handlerUserId", namespace = "")
    private String handlerUserId;
    @XmlElement(name = "handlerGroupId", namespace = "")
    private String handlerGroupId;
    @XmlElement(name = "resolutionId", namespace = "")
    private String resolutionId;
    @XmlElement(name = "priorityId", namespace = "")
    private String priorityId;
    // This is a primitive, so an element that is left out keeps the Java default 0 and is not the
    // -1 that createMessage reads as "no deadline". A missing deadline therefore arrives as epoch
    // 0.
    @XmlElement(name = "deadlineLong", namespace = "")
    private long deadlineLong;
    @XmlElement(name = "budget", namespace = "")
    private long budget;
    // If the element is left out, this arrives as false.
    @XmlElement(name = "sendMail", namespace = "")
    private boolean sendMail;

    /**
     * 
     * @return
     *     returns String
     */
    public String getSessionId() {
        return this.sessionId;
    }

    /**
     * 
     * @param sessionId
     *     the value for the sessionId property
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getTaskId() {
        return this.taskId;
    }

    /**
     * 
     * @param taskId
     *     the value for the taskId property
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getMstatusId() {
        return this.mstatusId;
    }

    /**
     * 
     * @param mstatusId
     *     the value for the mstatusId property
     */
    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getText() {
        return this.text;
    }

    /**
     * 
     * @param text
     *     the value for the text property
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getHrs() {
        return this.hrs;
    }

    /**
     * 
     * @param hrs
     *     the value for the hrs property
     */
    public void setHrs(long hrs) {
        this.hrs = hrs;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getHandlerUserId() {
        return this.handlerUserId;
    }

    /**
     * 
     * @param handlerUserId
     *     the value for the handlerUserId property
     */
    public void setHandlerUserId(String handlerUserId) {
        this.handlerUserId = handlerUserId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getHandlerGroupId() {
        return this.handlerGroupId;
    }

    /**
     * 
     * @param handlerGroupId
     *     the value for the handlerGroupId property
     */
    public void setHandlerGroupId(String handlerGroupId) {
        this.handlerGroupId = handlerGroupId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getResolutionId() {
        return this.resolutionId;
    }

    /**
     * 
     * @param resolutionId
     *     the value for the resolutionId property
     */
    public void setResolutionId(String resolutionId) {
        this.resolutionId = resolutionId;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getPriorityId() {
        return this.priorityId;
    }

    /**
     * 
     * @param priorityId
     *     the value for the priorityId property
     */
    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getDeadlineLong() {
        return this.deadlineLong;
    }

    /**
     * 
     * @param deadlineLong
     *     the value for the deadlineLong property
     */
    public void setDeadlineLong(long deadlineLong) {
        this.deadlineLong = deadlineLong;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getBudget() {
        return this.budget;
    }

    /**
     * 
     * @param budget
     *     the value for the budget property
     */
    public void setBudget(long budget) {
        this.budget = budget;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isSendMail() {
        return this.sendMail;
    }

    /**
     * 
     * @param sendMail
     *     the value for the sendMail property
     */
    public void setSendMail(boolean sendMail) {
        this.sendMail = sendMail;
    }

}
