package com.vallalio.app.adapter;

/**
 * The way to the adapter managers, which the daemons and the web services go through.
 */
public class AdapterManager {

    private static final AdapterManager instance = new AdapterManager();

    private final ServiceAdapterManager serviceAdapterManager = new ServiceAdapterManager();

    private AdapterManager() {
    }

    public static AdapterManager getInstance() {
        return instance;
    }

    /**
     * @return the manager of the jobs that Daemon runs on each pass
     */
    public ServiceAdapterManager getServiceAdapterManager() {
        return serviceAdapterManager;
    }
}
