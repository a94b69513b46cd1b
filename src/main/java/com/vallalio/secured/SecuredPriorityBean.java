package com.vallalio.secured;

import com.vallalio.model.Priority;

/**
 * A task priority as a user sees it.
 */
public class SecuredPriorityBean {

    /**
     * Callers pass a non-null priority; getters read through to it on every call.
     */
    private final Priority priority;

    public SecuredPriorityBean(Priority priority) {
        this.priority = priority;
    }

    public String getId() {
        return priority.getId();
    }

    public String getName() {
        return priority.getName();
    }
}
