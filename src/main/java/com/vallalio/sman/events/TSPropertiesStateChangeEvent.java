package com.vallalio.sman.events;

import com.vallalio.sman.properties.TSProperties;

import java.util.EventObject;

/**
 * Fired when a dirty flag of the settings is set or cleared. It carries no payload: isDirty reads
 * the flags of the source.
 */
public class TSPropertiesStateChangeEvent extends EventObject {

    public TSPropertiesStateChangeEvent(Object source) {
        // The source must be a TSProperties, or isDirty fails on its cast.
        super(source);
    }

    /**
     * True when any section of the settings has unsaved changes.
     */
    public boolean isDirty() {
        // The flags are read at call time, so they may differ from when the event was fired.
        return ((TSProperties) getSource()).isDirty();
    }
}
