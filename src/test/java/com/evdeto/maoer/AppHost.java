package com.evdeto.maoer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What a screen's test needs of its host: the stand-in servers with the config that points the
 * app at them, and a device id (see AppStartTest).
 */
public abstract class AppHost {

    @BeforeClass
    public static void startServers() throws Exception {
        AppStartTest.startServersAndWriteConfig();
    }

    @AfterClass
    public static void stopServers() {
        AppStartTest.stopServers();
    }

    @Before
    public void deviceHasAnId() {
        new AppStartTest().deviceHasAnId();
    }
}
