/*
 * Receives ServerManagerStartedEvent through serverStarted when the application server start
 * begins.
 */
package com.vallalio.sman.events;

import java.util.EventListener;

public interface ServerManagerStartedEventListener extends EventListener {

    void serverStarted(ServerManagerStartedEvent e);
}
