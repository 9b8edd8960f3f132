/*
 * Drives purchases, free XP and ads through the real activity. Purchases are made by calling
 * onPurchased or onActivityResult directly, and billing support is switched on with
 * registerBillingService followed by start(). Ad loads are observed through AdsManager's statics
 * and the banner's background colour. The time-based rules (the banner retry, the interstitial
 * cooldown and the one-hour staleness check) are checked by moving the main looper clock with
 * idle.
 */
package com.apps.boody.taekwondokicks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.taekwondo.core.support.AdsManager;
import app.taekwondo.core.support.Strike;

/** Purchases (remove ads, unlock strikes, results, restore), free XP and the ads. */
public class PurchasesAdsTest extends AppTest {
    /**
     * Product ids expected in the purchase intent's productId extra and passed to onPurchased.
     */
    static final String NOADS = "com.apps.example.taekwondokicks.noads";
    static final String PAID = "com.apps.example.taekwondokicks.paidstrikes";
    /**
     * Toast text shown when no billing service resolves.
     */
    static final String UNSUPPORTED = "Device doesn't support In-app Billing";

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void restore() {
        // Clicks the restore item in the options menu.
        shadowOf(activity).clickMenuItem(R.id.restoreBtn);
    }

    /** Opens the buy dialog from its drawer button and clicks its buy button. */
    private View buy(boolean noads) {
        // advancedBtn is clicked first to reach the buy buttons, as a user would.
        activity.advancedBtn.performClick();
        (noads ? activity.noadsBtn : activity.paidstrikesBtn).performClick();
        android.app.AlertDialog dlg = noads ? activity.noadsDlg : activity.paidstrikesDlg;
        assertTrue(dlg.isShowing());
        // The buy button is found through the price view's parent, so clickText searches only that
        // dialog's body.
        View body = (View) dlg.findViewById(noads ? R.id.noads_price : R.id.paidstrikes_price).getParent();
        clickText(body, noads ? "Remove Ads" : "Unlock Strikes");
        // Returns the activity's button field, whose enabled state tells whether a purchase was
        // started.
        return noads ? activity.removeAdsBtn : activity.unlockStrikesBtn;
    }

    private void checkBuy(boolean noads, String product) {
        // Without billing the button stays enabled and only the unsupported toast appears.
        assertTrue(buy(noads).isEnabled());
        assertEquals(UNSUPPORTED, toast());
        registerBillingService();
        // A new activity is built so it sees the registered service.
        start();
        // With billing the button is disabled and an activity is started for result with request
        // code 32459, the same code that purchaseResultWithoutValidSignatureIsRefused feeds to
        // onActivityResult.
        assertFalse(buy(noads).isEnabled());
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(32459, started.requestCode);
        assertEquals(product, started.intent.getStringExtra("productId"));
    }

    @Test
    public void removeAdsStartsThePurchaseOnlyWithBilling() {
        checkBuy(true, NOADS);
    }

    @Test
    public void unlockStrikesStartsThePurchaseOnlyWithBilling() {
        activity.advancedBtn.performClick();
        activity.paidstrikesBtn.performClick();
        // The dialog's message names the 10 strikes this purchase unlocks.
        assertEquals("Unlock : 10 Strikes", shadowOf(activity.paidstrikesDlg).getMessage().toString());
        checkBuy(false, PAID);
    }

    private void assertAllPurchased() {
        // Height 0 collapses the banner row and both buy buttons.
        assertEquals(0, activity.adLinear.getLayoutParams().height);
        assertEquals(0, activity.noadsBtn.getLayoutParams().height);
        assertEquals(0, activity.paidstrikesBtn.getLayoutParams().height);
        // The 27 strikes unlocked before plus the 10 paid ones give 37; every strike row then
        // wraps its content and none stays collapsed.
        assertEquals(37, activity.unlockedCount);
        for (Strike s : activity.strikes) {
            assertEquals(LayoutParams.WRAP_CONTENT, activity.findViewById(s.itemId).getLayoutParams().height);
        }
    }

    @Test // onPurchased's effect is saved, stops interstitials and holds on the next start
    public void purchasesTakeEffectAndHoldOnNextStart() {
        // Each dialog is opened first to check that onPurchased also dismisses it.
        activity.noadsBtn.performClick();
        activity.onPurchased(NOADS, null);
        assertFalse(activity.noadsDlg.isShowing());
        assertEquals("\"No Ads\" added", toast());
        activity.paidstrikesBtn.performClick();
        activity.onPurchased(PAID, null);
        assertFalse(activity.paidstrikesDlg.isShowing());
        assertEquals("\"Unlock Strikes\" added", toast());
        assertAllPurchased();
        assertTrue(activity.prefs.getBoolean("noadssaved", false)
                && activity.prefs.getBoolean("paidstrikesaved", false));
        // With no-ads owned, picking a strike must not show an interstitial, so interstitialClosed
        // stays false.
        activity.findViewById(activity.strikes.get(0).itemId).performClick();
        assertFalse(AdsManager.interstitialClosed);
        // The new activity must rebuild the purchased state from the saved flags alone.
        start();
        activity.advancedBtn.performClick();
        assertAllPurchased();
        // In bannerLoadsRetriesAndReloads a load turns the background black; here it stays null,
        // so no banner was loaded.
        assertNull(activity.adView.getBackground());
    }

    @Test
    public void purchaseResultWithoutValidSignatureIsRefused() {
        registerBillingService();
        start();
        for (String id : new String[]{NOADS, PAID}) {
            // Each result carries purchase data with a signature that doesn't verify, so neither
            // product may be granted.
            activity.onActivityResult(32459, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
                    .putExtra("INAPP_PURCHASE_DATA", "{\"productId\": \"" + id + "\"}")
                    .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl"));
        }
        // The cancelled case, counted below as Billing error 1, must also change nothing.
        activity.onActivityResult(32459, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 1));
        assertFalse(activity.noAdsPurchased || activity.paidStrikesPurchased);
        assertFalse(activity.prefs.contains("noadssaved") || activity.prefs.contains("paidstrikesaved"));
        assertEquals(LayoutParams.WRAP_CONTENT, activity.adLinear.getLayoutParams().height);
        // Still only the free 27 strikes.
        assertEquals(27, activity.unlockedCount);
        restore();
        assertEquals("No Purchase to restore", toast());
        int refused = 0, cancelled = 0;
        // Each refused result is logged under tag iabv3: error 102 twice for the two bad
        // signatures, and error 1 once for the cancel.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("iabv3")) {
            refused += item.msg.equals("Billing error 102") ? 1 : 0;
            cancelled += item.msg.equals("Billing error 1") ? 1 : 0;
        }
        assertEquals(2, refused);
        assertEquals(1, cancelled);
    }

    @Test
    public void restoreAppliesEachOwnedProductOnce() {
        // Before billing is registered, restore only shows the unsupported toast.
        restore();
        assertEquals(UNSUPPORTED, toast());
        registerBillingService();
        start();
        restore();
        assertEquals("No Purchase to restore", toast());
        // After this call on billingProcessor.e, the next restore is expected to find No Ads
        // owned.
        activity.billingProcessor.e.i(NOADS, "{}", "sig");
        restore();
        assertEquals("\"No Ads\" added", toast());
        assertEquals(0, activity.adLinear.getLayoutParams().height);
        assertTrue(activity.prefs.getBoolean("noadssaved", false));
        // Restoring again adds no toast, so a product already applied is neither applied nor
        // announced twice.
        int shown = ShadowToast.shownToastCount();
        restore();
        assertEquals(shown, ShadowToast.shownToastCount());
        activity.billingProcessor.e.i(PAID, "{}", "sig");
        restore();
        assertEquals("\"Unlock Strikes\" added", toast());
        assertAllPurchased();
        assertTrue(activity.prefs.getBoolean("paidstrikesaved", false));
        restore();
        // Once both products are applied, restore reports that everything was restored.
        assertEquals("All the Purchase were restored", toast());
    }

    @Test
    public void freeXpGrantsGrowingStepsUpToTheDailyCap() {
        // Button texts expected after the first, second and third video.
        String[] next = {"Watch Ad Video to Get 25% Level", "Watch Ad Video to Get 30% Level",
                "Come Tomorrow For More"};
        activity.advancedBtn.performClick();
        float level = activity.userLevel;
        for (int i = 0; i < 3; i++) {
            // 20, 25 and 30 percent, the steps RewardEarnedListener grants.
            int percent = 20 + 5 * i;
            // In this environment the click alone plays the ad and earns its reward.
            activity.freeXpBtn.performClick();
            level += percent / 100f;
            assertEquals(level, activity.userLevel, 0.001f);
            assertTrue(activity.congXpDlg.isShowing());
            assertEquals("You gain " + percent + "% level up",
                    ((TextView) activity.congXpDlg.findViewById(R.id.xpReceivedTxtView)).getText().toString());
            assertEquals(next[i], activity.freeXpBtn.getText().toString());
            assertEquals(i + 1, activity.prefs.getInt("adVideoXpNum", 0));
            // The used ad was dropped, so a second tap before idle(0) lets the reload finish finds
            // no ad and grants nothing.
            if (i == 0) { // tapped again before the next video has loaded
                activity.freeXpBtn.performClick();
                assertEquals("No Videos Available", toast());
                assertEquals(level, activity.userLevel, 0.001f);
            }
            // Lets the reload requested by the listener complete before the next tap.
            idle(0);
        }
        int shown = ShadowToast.shownToastCount();
        // After the third video no ad is loaded, so the tap gives neither level nor a toast.
        activity.freeXpBtn.performClick();
        assertEquals(level, activity.userLevel, 0.001f);
        assertEquals(shown, ShadowToast.shownToastCount());
        // The saved count of 3 makes a new activity show the last text.
        start();
        assertEquals(next[2], activity.freeXpBtn.getText().toString());
    }

    private int banner() {
        // The background colour serves as a load marker: the test sets white by hand, and black
        // means a load ran; any other drawable type fails the cast.
        return ((ColorDrawable) activity.adView.getBackground()).getColor();
    }

    @Test // the banner's load, one retry 5 s after the last failure, reload on close
    public void bannerLoadsRetriesAndReloads() {
        // A fresh start has already loaded the banner.
        assertEquals(Color.BLACK, banner());
        activity.adView.setBackgroundColor(Color.WHITE);
        activity.adView.getAdListener().onAdFailedToLoad(new LoadAdError(3, "no fill"));
        // The second failure comes at 3000 ms; if the first failure's retry were still queued, it
        // would run at 5000 ms.
        idle(3000);
        activity.adView.getAdListener().onAdFailedToLoad(new LoadAdError(3, "no fill"));
        // At 7999 ms, which is 4999 ms after the second failure, the banner is still white, so the
        // first retry was dropped. One more millisecond reaches 5000 ms after the second failure,
        // and the single retry loads the banner.
        idle(4999);
        assertEquals(Color.WHITE, banner());
        idle(1);
        assertEquals(Color.BLACK, banner());
        activity.adView.setBackgroundColor(Color.WHITE);
        // Closing the banner's ad reloads it at once.
        activity.adView.getAdListener().onAdClosed();
        idle(0);
        assertEquals(Color.BLACK, banner());
        // Once no-ads is owned, closing no longer reloads, so the background stays white.
        activity.onPurchased(NOADS, null);
        activity.adView.setBackgroundColor(Color.WHITE);
        activity.adView.getAdListener().onAdClosed();
        idle(0);
        assertEquals(Color.WHITE, banner());
    }

    @Test // an interstitial on strike pick, then none until the 30 s cooldown ends
    public void interstitialOnStrikePickThenCooldown() {
        View strike = activity.findViewById(activity.strikes.get(0).itemId);
        // Here the interstitial is shown and dismissed at once, and its dismissal sets
        // interstitialClosed.
        strike.performClick();
        assertTrue(AdsManager.interstitialClosed);
        // onResume turns the closed flag into the cooldown, clearing both flags.
        controller.pause().resume();
        assertFalse(AdsManager.interstitialClosed || AdsManager.canShowInterstitial);
        // At 29900 ms the reloaded ad is ready but the cooldown still blocks it. 100 ms more ends
        // the 30000 ms cooldown, and the next pick shows the ad.
        idle(29900);
        assertNotNull(AdsManager.interstitialAd);
        strike.performClick();
        assertFalse(AdsManager.interstitialClosed || AdsManager.canShowInterstitial);
        idle(100);
        strike.performClick();
        assertTrue(AdsManager.interstitialClosed);
    }

    @Test // onCreate retries ad requests pending over an hour, not younger ones
    public void staleAdRequestsAreRetriedOnStart() {
        // 3500000 ms is just under the hour that hoursPassed needs, so onCreate loads neither ad.
        long now = System.currentTimeMillis();
        AdsManager.interstitialAd = null;
        AdsManager.rewardedAd = null;
        AdsManager.interstitialLoadTime = AdsManager.rewardedLoadTime = now - 3500000;
        start();
        assertNull(AdsManager.interstitialAd);
        assertNull(AdsManager.rewardedAd);
        // 3600001 ms exceeds 3600000, so both pending requests count as stale and are made again.
        AdsManager.interstitialLoadTime = AdsManager.rewardedLoadTime = now - 3600001;
        start();
        assertNotNull(AdsManager.interstitialAd);
        assertNotNull(AdsManager.rewardedAd);
    }
}
