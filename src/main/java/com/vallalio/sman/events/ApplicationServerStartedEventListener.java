/*
 * Receives ApplicationServerStartedEvent through afterStart once the application server answers.
 */
package com.vallalio.sman.events;

import java.util.EventListener;

public interface ApplicationServerStartedEventListener extends EventListener {

    void afterStart(ApplicationServerStartedEvent e);
}
