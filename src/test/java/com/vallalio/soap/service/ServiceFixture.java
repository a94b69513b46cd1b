package com.vallalio.soap.service;

import com.vallalio.kernel.KernelInstallation;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

/**
 * The sample installation of the service tests: made once per test class, started before each
 * test and reset after it.
 */
public abstract class ServiceFixture {

    /**
     * One installation per class: every subclass test shares its database, started before each
     * test and reset after it.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    protected static ServiceInstallation installation;

    @BeforeClass
    public static void createDatabase() throws Exception {
        installation = new ServiceInstallation(FOLDER.getRoot());
    }

    @Before
    public void start() throws Exception {
        installation.start();
    }

    @After
    public void reset() throws Exception {
        KernelInstallation.reset();
    }
}
