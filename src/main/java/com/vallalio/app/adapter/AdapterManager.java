/*
 * Holds one of each adapter manager, built when the class is first initialized and handed out
 * unchanged by its getters, so every caller shares the same objects. TriggerManager goes through
 * it for three things: the notification mail, the message types a task's state allows, and the
 * custom fields' values.
 */
package com.vallalio.app.adapter;

import com.vallalio.securedkernel.SecuredAttachmentAdapterManager;
import com.vallalio.securedkernel.SecuredFilterAdapterManager;
import com.vallalio.securedkernel.SecuredFindAdapterManager;
import com.vallalio.securedkernel.SecuredIndexAdapterManager;
import com.vallalio.securedkernel.SecuredMailImportAdapterManager;
import com.vallalio.securedkernel.SecuredMessageAdapterManager;
import com.vallalio.securedkernel.SecuredReportAdapterManager;
import com.vallalio.securedkernel.SecuredRegistrationAdapterManager;
import com.vallalio.securedkernel.SecuredSCMAdapterManager;
import com.vallalio.securedkernel.SecuredStepAdapterManager;
import com.vallalio.securedkernel.SecuredTaskAdapterManager;
import com.vallalio.securedkernel.SecuredTemplateAdapterManager;
import com.vallalio.securedkernel.SecuredUDFAdapterManager;

/**
 * The way to the adapter managers, which the daemons and the web services go through. Making
 * them reads nothing from the database.
 */
public class AdapterManager {

    /**
     * Creating this during class initialization builds every manager below. A constructor that
     * throws there fails the class initialization and leaves getInstance unusable.
     */
    private static final AdapterManager instance = new AdapterManager();

    /**
     * ServiceAdapterManager's constructor is package-private, and this is where an instance is
     * made. process() is synchronized on this object, so passes that reach it through getInstance
     * run one at a time.
     */
    private final ServiceAdapterManager serviceAdapterManager = new ServiceAdapterManager();
    private final SecuredTaskAdapterManager securedTaskAdapterManager = new SecuredTaskAdapterManager();
    private final SecuredFindAdapterManager securedFindAdapterManager = new SecuredFindAdapterManager();
    private final SecuredStepAdapterManager securedStepAdapterManager = new SecuredStepAdapterManager();
    private final SecuredUDFAdapterManager securedUDFAdapterManager = new SecuredUDFAdapterManager();
    private final SecuredIndexAdapterManager securedIndexAdapterManager = new SecuredIndexAdapterManager();
    private final SecuredFilterAdapterManager securedFilterAdapterManager = new SecuredFilterAdapterManager();
    private final SecuredMessageAdapterManager securedMessageAdapterManager = new SecuredMessageAdapterManager();
    private final SecuredAttachmentAdapterManager securedAttachmentAdapterManager = new SecuredAttachmentAdapterManager();
    private final SecuredReportAdapterManager securedReportAdapterManager = new SecuredReportAdapterManager();
    private final SecuredRegistrationAdapterManager securedRegistrationAdapterManager = new SecuredRegistrationAdapterManager();
    private final SecuredTemplateAdapterManager securedTemplateAdapterManager = new SecuredTemplateAdapterManager();
    private final SecuredMailImportAdapterManager securedMailImportAdapterManager = new SecuredMailImportAdapterManager();
    private final SecuredSCMAdapterManager securedSCMAdapterManager = new SecuredSCMAdapterManager();

    /**
     * Private, so the static instance is the only AdapterManager and each manager is built once.
     */
    private AdapterManager() {
    }

    public static AdapterManager getInstance() {
        return instance;
    }

    /**
     * @return the manager of the jobs that Daemon runs on each pass
     */
    public ServiceAdapterManager getServiceAdapterManager() {
        // Returns the same object on each call, so process() and sendNotification share one
        // ServiceAdapterManager.
        return serviceAdapterManager;
    }

    public SecuredTaskAdapterManager getSecuredTaskAdapterManager() {
        return securedTaskAdapterManager;
    }

    public SecuredFindAdapterManager getSecuredFindAdapterManager() {
        return securedFindAdapterManager;
    }

    /**
     * TriggerManager.createMessage checks a message type against the list this manager gives for
     * the task before it opens its transaction.
     */
    public SecuredStepAdapterManager getSecuredStepAdapterManager() {
        return securedStepAdapterManager;
    }

    /**
     * TriggerManager's setUdf writes custom fields' values through this manager, one caption at a
     * time, inside the edit's transaction.
     */
    public SecuredUDFAdapterManager getSecuredUDFAdapterManager() {
        return securedUDFAdapterManager;
    }

    public SecuredIndexAdapterManager getSecuredIndexAdapterManager() {
        return securedIndexAdapterManager;
    }

    public SecuredFilterAdapterManager getSecuredFilterAdapterManager() {
        return securedFilterAdapterManager;
    }

    public SecuredMessageAdapterManager getSecuredMessageAdapterManager() {
        return securedMessageAdapterManager;
    }

    public SecuredAttachmentAdapterManager getSecuredAttachmentAdapterManager() {
        return securedAttachmentAdapterManager;
    }

    public SecuredReportAdapterManager getSecuredReportAdapterManager() {
        return securedReportAdapterManager;
    }

    public SecuredRegistrationAdapterManager getSecuredRegistrationAdapterManager() {
        return securedRegistrationAdapterManager;
    }

    public SecuredTemplateAdapterManager getSecuredTemplateAdapterManager() {
        return securedTemplateAdapterManager;
    }

    public SecuredMailImportAdapterManager getSecuredMailImportAdapterManager() {
        return securedMailImportAdapterManager;
    }

    public SecuredSCMAdapterManager getSecuredSCMAdapterManager() {
        return securedSCMAdapterManager;
    }
}
