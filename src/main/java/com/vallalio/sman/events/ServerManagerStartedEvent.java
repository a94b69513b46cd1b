package com.vallalio.sman.events;

import java.util.EventObject;

/**
 * Fired when the Server Manager begins to start the application server.
 */
public class ServerManagerStartedEvent extends EventObject {

    /**
     * EventObject refuses a null source with an IllegalArgumentException.
     */
    public ServerManagerStartedEvent(Object source) {
        super(source);
    }
}
