/*
 * Launches the about screen and the privacy screen under Robolectric, each from a plain Intent
 * with no extras. It checks what each shows once set up: the version text on one, and the URL
 * loaded into a WebView on the other.
 */
package com.evdeto.maoer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The about and privacy screens, each launched by its Intent as the app launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndPrivacyTest {

    @Test
    public void aboutShowsTheManifestVersionName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OurActivity.class);
        // setup() runs create, start, resume and visible, so the version label is filled before it
        // is read. The expected text must match the version name of the test build.
        OurActivity activity = Robolectric.buildActivity(OurActivity.class, intent).setup().get();
        assertEquals("1.0.0", activity.tvAppVersion.getText().toString());
    }

    @Test
    public void privacyLoadsThePolicyIntoViewPolicy() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The WebView is expected as the first child of viewPolicy. The instanceof check turns a
        // different layout into an assertion failure rather than a ClassCastException on the next
        // line.
        assertTrue(activity.viewPolicy.getChildAt(0) instanceof WebView);
        WebView webView = (WebView) activity.viewPolicy.getChildAt(0);
        // Robolectric's shadow records the last URL given to loadUrl.
        assertEquals("https://policy.example/privacy", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
