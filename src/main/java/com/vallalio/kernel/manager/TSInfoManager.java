package com.vallalio.kernel.manager;

import com.vallalio.exception.GranException;

public class TSInfoManager extends KernelManager {

    protected TSInfoManager() {
    }

    /**
     * Get the version of VallaLio
     *
     * @return application version
     */
    public String getTSVersion() {
        // Returns the fixed module version string from the license manager.
        return getLicense().calculateVersion();
    }

    /**
     * Return the next expire date of the support contract
     *
     * @return expire date in long format
     * @throws com.vallalio.exception.GranException
     */
    public long getSupportExpireDate() throws GranException {
        // Purchase date plus support period. For format 0 this may query tasks to find the install
        // date.
        return getLicense().calculateSupportExpireDate();
    }

}
