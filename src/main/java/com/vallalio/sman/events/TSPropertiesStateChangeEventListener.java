/*
 * Receives TSPropertiesStateChangeEvent through stateChanged whenever a settings dirty flag is set
 * or cleared.
 */
package com.vallalio.sman.events;

import java.util.EventListener;

public interface TSPropertiesStateChangeEventListener extends EventListener {

    void stateChanged(TSPropertiesStateChangeEvent e);
}
