package com.vallalio.model;

/**
 * A step of a workflow: a message of the type moves a task from the start state to the finish state.
 * Table gr_transition.
 */
public class Transition {

    private String id;
    /**
     * Messages of this type trigger the step.
     */
    private Mstatus mstatus;
    /**
     * A task must be in this state for the step to apply, and ends in the finish state.
     */
    private Status start;
    private Status finish;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Mstatus getMstatus() {
        return mstatus;
    }

    public void setMstatus(Mstatus mstatus) {
        this.mstatus = mstatus;
    }

    public Status getStart() {
        return start;
    }

    public void setStart(Status start) {
        this.start = start;
    }

    public Status getFinish() {
        return finish;
    }

    public void setFinish(Status finish) {
        this.finish = finish;
    }
}
