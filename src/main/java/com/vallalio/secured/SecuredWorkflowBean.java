package com.vallalio.secured;

import com.vallalio.model.Workflow;

/**
 * A workflow as a user sees it.
 */
public class SecuredWorkflowBean {

    private final Workflow workflow;

    /**
     * The workflow is kept as given; a null one fails only when getName is called.
     */
    public SecuredWorkflowBean(Workflow workflow) {
        this.workflow = workflow;
    }

    public String getName() {
        return workflow.getName();
    }
}
