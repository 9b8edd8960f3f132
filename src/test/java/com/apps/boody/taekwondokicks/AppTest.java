/*
 * Base for the app's Robolectric tests. Before each test it clears the static ad state and
 * MainActivity.instance, which persist from one test to the next, and then builds a fully started
 * MainActivity. The helpers let subclasses rebuild the activity, run queued main-thread work for a
 * span of time, fake the billing service, and click views by their text.
 */
package com.apps.boody.taekwondokicks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.View;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.taekwondo.core.support.AdsManager;

/** Starts MainActivity as a fresh install would, with the app's statics set back first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void freshStart() {
        AdsManager.firstStart = true;
        AdsManager.interstitialAd = null;
        AdsManager.rewardedAd = null;
        AdsManager.interstitialRequested = false;
        AdsManager.rewardedRequested = false;
        AdsManager.interstitialLoadTime = 0;
        AdsManager.rewardedLoadTime = 0;
        AdsManager.interstitialClosed = false;
        AdsManager.interstitialShowing = false;
        MainActivity.instance = null;
        start();
    }

    /** Builds a new MainActivity through its whole start (create, start, resume). */
    protected void start() {
        // setup() drives the activity through create, start and resume; the previous controller is
        // simply replaced, not destroyed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Runs the main thread's queue for that long, as time passing would. */
    protected static void idle(long millis) {
        // Delayed posts run only once the clock passes their time; idle(0) runs just what is
        // already due.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Makes the store's billing service resolvable, as on a device that has it; start() after. */
    protected static void registerBillingService() {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        // Only resolve info for the bind intent is added; no service is bound.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
    }

    /** Clicks the first view under root that shows that text, as a person would. */
    protected static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains the given string, ignoring case, so
        // the first match in view order is clicked. No match throws IndexOutOfBoundsException and
        // fails the test.
        found.get(0).performClick();
    }
}
