/*
 * Holds the values a task edit is about to store, so that triggers can read them before they reach
 * the task; every field is fixed at construction. The AsString getters format with the same calls
 * as SecuredTaskBean, and getPriority looks its priority up in the current Hibernate session.
 */
package com.vallalio.secured;

import com.vallalio.app.session.SessionContext;
import com.vallalio.exception.GranException;
import com.vallalio.model.Priority;
import com.vallalio.startup.HibernateSession;

import java.util.Calendar;
import java.util.Map;

/**
 * The values a task edit is about to store, as the triggers of the edit see them.
 */
public class SecuredTaskTriggerBean {

    private final SessionContext sc;
    private final String shortname;
    private final String name;
    private final String description;
    private final Double budget;
    private final Calendar deadline;
    private final String priorityId;
    /**
     * The caller's map itself is kept, not a copy, so changes the caller makes later show through
     * getUdfValues.
     */
    private final Map<String, String> udfValues;

    /**
     * @param budget    in hours
     * @param udfValues the custom fields' values as text (as view.UDFValueViewCSV writes them), by
     *                  field caption
     */
    public SecuredTaskTriggerBean(SessionContext sc, String shortname, String name, String description,
                                  Double budget, Calendar deadline, String priorityId, Map<String, String> udfValues) {
        this.sc = sc;
        this.shortname = shortname;
        this.name = name;
        this.description = description;
        this.budget = budget;
        this.deadline = deadline;
        this.priorityId = priorityId;
        this.udfValues = udfValues;
    }

    public String getShortname() {
        return shortname;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Double getBudget() {
        return budget;
    }

    public String getBudgetAsString() {
        // Uses the pattern 0.##, which allows at most two decimals: 2.5 gives "2.5", 3.0 gives
        // "3", and a null budget gives null.
        return SecuredTaskBean.formatBudget(budget);
    }

    public Calendar getDeadline() {
        return deadline;
    }

    public String getDeadlineAsString() {
        return sc.formatDate(deadline);
    }

    public String getPriorityId() {
        return priorityId;
    }

    public SecuredPriorityBean getPriority() throws GranException {
        // A null id or an id with no stored priority both give null, and the lookup runs again on
        // every call.
        Priority priority = priorityId != null ? (Priority) HibernateSession.currentSession().get(Priority.class, priorityId) : null;
        return priority != null ? new SecuredPriorityBean(priority) : null;
    }

    public Map<String, String> getUdfValues() {
        return udfValues;
    }
}
