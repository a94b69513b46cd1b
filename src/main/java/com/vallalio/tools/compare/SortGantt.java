/*
 * Compares GanttData entries by submit, update or deadline date, picked by the FieldSort key.
 * sortOrder true gives ascending order and false gives descending. Any other key makes every pair
 * compare equal.
 */
package com.vallalio.tools.compare;

import com.vallalio.app.report.birt.gantt.GanttData;

import java.util.Comparator;
import java.util.Date;

public class SortGantt implements Comparator<GanttData> {
    private FieldSort key;
    private boolean sortOrder;

    public SortGantt(FieldSort key, boolean sortOrder) {
        this.key = key;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(GanttData o1, GanttData o2) {
        switch (key) {
            case SUBMIT_DATE:
                return compareDate(o1.getSubmitDate(), o2.getSubmitDate());
            case UPDATE_DATE:
                return compareDate(o1.getUpdateDate(), o2.getUpdateDate());
            case DEADLINE_DATE:
                return compareDate(o1.getDeadlineDate(), o2.getDeadlineDate());
            default:
                return 0;
        }
    }

    /**
     * Null dates go first when ascending and last when descending; for example (null, d) gives -1
     * with sortOrder true and +1 with false.
     */
    private int compareDate(Date o1, Date o2) {
        if (o1 == null && o2 == null)
            return 0;
        if (o1 == null)
            return sortOrder ? -1 : +1;
        if  (o2 == null)
            return sortOrder ? +1 : -1;

        if (sortOrder)
            return o1.compareTo(o2);
        else
            return -o1.compareTo(o2);
    }
}
