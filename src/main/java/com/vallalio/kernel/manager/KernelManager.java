package com.vallalio.kernel.manager;

/**
 * Base of the kernel managers and the way to reach them.
 */
public class KernelManager {

    protected KernelManager() {
    }

    /**
     * @return the licence manager
     */
    public static LicenseManager getLicense() {
        return LicenseManager.getInstance();
    }

    /**
     * @return the full-text index of the tasks and messages
     */
    public static IndexManager getIndex() {
        return IndexManager.getInstance();
    }
}
