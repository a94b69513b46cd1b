/*
 * Holds the submit, update and deadline dates of one Gantt chart task row; they are set once in
 * the constructor and read back through getters, with nothing checking them for null.
 */
package com.vallalio.app.report.birt.gantt;

import java.util.Date;

/**
 * The dates of one task row of a Gantt chart.
 */
public class GanttData {

    private final Date submitDate;
    private final Date updateDate;
    private final Date deadlineDate;

    public GanttData(Date submitDate, Date updateDate, Date deadlineDate) {
        this.submitDate = submitDate;
        this.updateDate = updateDate;
        this.deadlineDate = deadlineDate;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }
}
