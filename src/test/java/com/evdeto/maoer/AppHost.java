package com.evdeto.maoer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * What a screen's test needs of its host: the stand-in servers with the config that points the
 * app at them, a device id (see AppStartTest), a media player.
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

    /** The device plays any media file it is given (Robolectric's player asks what each one holds). */
    @Before
    public void devicePlaysMedia() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }
}
