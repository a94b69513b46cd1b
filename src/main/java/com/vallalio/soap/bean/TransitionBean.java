/*
 * Holds a transition as four id strings: its own, the message type's, and those of its start and
 * finish statuses. No status or message type is resolved or checked in this class.
 */
package com.vallalio.soap.bean;

/**
 * A workflow transition: the message type that moves a task from one state to another.
 */
public class TransitionBean {

    private String id;
    /**
     * Id of the message type whose use moves the task from the start status to the finish status.
     */
    private String mstatusId;
    private String startStatusId;
    private String finishStatusId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMstatusId() {
        return mstatusId;
    }

    public void setMstatusId(String mstatusId) {
        this.mstatusId = mstatusId;
    }

    public String getStartStatusId() {
        return startStatusId;
    }

    public void setStartStatusId(String startStatusId) {
        this.startStatusId = startStatusId;
    }

    public String getFinishStatusId() {
        return finishStatusId;
    }

    public void setFinishStatusId(String finishStatusId) {
        this.finishStatusId = finishStatusId;
    }
}
