/*
 * Receives ServerManagerStopedEvent through serverStoped when a server stream closes or start is
 * abandoned.
 */
package com.vallalio.sman.events;

import java.util.EventListener;

public interface ServerManagerStopedEventListener extends EventListener {

    void serverStoped(ServerManagerStopedEvent e);
}
