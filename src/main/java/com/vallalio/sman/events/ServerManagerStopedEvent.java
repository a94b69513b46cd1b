package com.vallalio.sman.events;

import java.util.EventObject;

/**
 * Fired when an output stream of the application server closes, or a start is given up.
 */
public class ServerManagerStopedEvent extends EventObject {

    /**
     * EventObject refuses a null source with an IllegalArgumentException.
     */
    public ServerManagerStopedEvent(Object source) {
        super(source);
    }
}
