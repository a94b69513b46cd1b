package com.vallalio.secured;

import com.vallalio.model.Resolution;

/**
 * A resolution as a user sees it.
 */
public class SecuredResolutionBean {

    /**
     * Getters read through to the wrapped resolution on every call.
     */
    private final Resolution resolution;

    public SecuredResolutionBean(Resolution resolution) {
        this.resolution = resolution;
    }

    public String getName() {
        return resolution.getName();
    }
}
