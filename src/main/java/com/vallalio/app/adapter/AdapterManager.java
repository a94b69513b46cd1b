package com.vallalio.app.adapter;

import com.vallalio.securedkernel.SecuredFilterAdapterManager;
import com.vallalio.securedkernel.SecuredFindAdapterManager;
import com.vallalio.securedkernel.SecuredIndexAdapterManager;
import com.vallalio.securedkernel.SecuredStepAdapterManager;
import com.vallalio.securedkernel.SecuredTaskAdapterManager;
import com.vallalio.securedkernel.SecuredUDFAdapterManager;

/**
 * The way to the adapter managers, which the daemons and the web services go through. Making
 * them reads nothing from the database.
 */
public class AdapterManager {

    private static final AdapterManager instance = new AdapterManager();

    private final ServiceAdapterManager serviceAdapterManager = new ServiceAdapterManager();
    private final SecuredTaskAdapterManager securedTaskAdapterManager = new SecuredTaskAdapterManager();
    private final SecuredFindAdapterManager securedFindAdapterManager = new SecuredFindAdapterManager();
    private final SecuredStepAdapterManager securedStepAdapterManager = new SecuredStepAdapterManager();
    private final SecuredUDFAdapterManager securedUDFAdapterManager = new SecuredUDFAdapterManager();
    private final SecuredIndexAdapterManager securedIndexAdapterManager = new SecuredIndexAdapterManager();
    private final SecuredFilterAdapterManager securedFilterAdapterManager = new SecuredFilterAdapterManager();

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

    public SecuredTaskAdapterManager getSecuredTaskAdapterManager() {
        return securedTaskAdapterManager;
    }

    public SecuredFindAdapterManager getSecuredFindAdapterManager() {
        return securedFindAdapterManager;
    }

    public SecuredStepAdapterManager getSecuredStepAdapterManager() {
        return securedStepAdapterManager;
    }

    public SecuredUDFAdapterManager getSecuredUDFAdapterManager() {
        return securedUDFAdapterManager;
    }

    public SecuredIndexAdapterManager getSecuredIndexAdapterManager() {
        return securedIndexAdapterManager;
    }

    public SecuredFilterAdapterManager getSecuredFilterAdapterManager() {
        return securedFilterAdapterManager;
    }
}
