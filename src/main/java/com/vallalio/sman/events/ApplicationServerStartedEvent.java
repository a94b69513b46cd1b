package com.vallalio.sman.events;

import java.util.EventObject;

/**
 * Fired once the application server answers at the site URL.
 */
public class ApplicationServerStartedEvent extends EventObject {

    /**
     * EventObject refuses a null source with an IllegalArgumentException.
     */
    public ApplicationServerStartedEvent(Object source) {
        super(source);
    }
}
