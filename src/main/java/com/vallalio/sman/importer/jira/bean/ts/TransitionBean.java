/*
 * Holds one transition row as three strings, with no logic. Fields start null and setters store
 * their arguments unchanged.
 */
package com.vallalio.sman.importer.jira.bean.ts;

/**
 * One row of gr_transition: the message type transition_mstatus moves a task from status
 * transition_start to status transition_finish.
 */
public class TransitionBean {

    private String transition_mstatus;
    /**
     * Start and finish are status ids as text. Nothing here checks them against StatusBean rows or
     * stops a transition whose start equals its finish.
     */
    private String transition_start;
    private String transition_finish;

    public String getTransition_mstatus() {
        return transition_mstatus;
    }

    public void setTransition_mstatus(String transition_mstatus) {
        this.transition_mstatus = transition_mstatus;
    }

    public String getTransition_start() {
        return transition_start;
    }

    public void setTransition_start(String transition_start) {
        this.transition_start = transition_start;
    }

    public String getTransition_finish() {
        return transition_finish;
    }

    public void setTransition_finish(String transition_finish) {
        this.transition_finish = transition_finish;
    }
}
