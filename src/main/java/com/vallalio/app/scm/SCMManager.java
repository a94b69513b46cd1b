package com.vallalio.app.scm;

/**
 * Base of the managers that read the SCM connections of the settings (vallalio.scm.*), one
 * subclass per SCM type.
 */
public abstract class SCMManager {
}
