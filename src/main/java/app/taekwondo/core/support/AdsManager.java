/*
 * Loads the interstitial and rewarded ads into static fields, records when each one arrived, and
 * asks again after a dismissal or, through retry, 30 s after a failed load. The retry tasks and
 * the cooldown task are posted on the shared handler. Until onCreate has set handler, retry drops
 * them, and startInterstitialCooldown needs handler to be set. The activity reads
 * canShowInterstitial, interstitialClosed and the load times to decide when an interstitial may
 * appear.
 */
package app.taekwondo.core.support;

import android.os.Handler;

import com.apps.boody.taekwondokicks.MainActivity;
import com.apps.boody.taekwondokicks.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * The app's ad state, static so it outlives each MainActivity. handler and the tasks exist from
 * the end of the first onCreate until releaseResources.
 */
public class AdsManager {

    // the ads library's sample unit ids
    static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Milliseconds a failed load waits before its retry task runs: 30000 ms is 30 s.
     */
    static final long RETRY_DELAY = 30000;

    public static boolean firstStart = true;
    public static Handler handler;
    public static Runnable interstitialTask, rewardedTask, cooldownTask;
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static boolean interstitialRequested, rewardedRequested,
            canShowInterstitial, interstitialClosed, interstitialShowing;
    public static long interstitialLoadTime, rewardedLoadTime;

    public static void loadInterstitial(final MainActivity activity) {
        // Set before the request, so a load that is still pending already counts as requested.
        interstitialRequested = true;
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                interstitialLoadTime = System.currentTimeMillis();
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // onResume turns interstitialClosed into a cooldown.
                        interstitialAd = null;
                        interstitialClosed = true;
                        // The next interstitial is requested as soon as one is closed, so one is
                        // usually ready by the time the cooldown ends.
                        loadInterstitial(activity);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                retry(interstitialTask);
            }
        });
    }

    public static void loadRewarded(final MainActivity activity) {
        rewardedRequested = true;
        RewardedAd.load(activity, REWARDED_ID, new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                rewardedLoadTime = System.currentTimeMillis();
                activity.freeXpBtn.setBackground(c.h.c.b.h_2.a(activity.getResources(),
                        R.drawable.btn_ad_shape, null));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                retry(rewardedTask);
            }
        });
    }

    /**
     * Without a handler the retry is dropped, not queued for later.
     */
    static void retry(Runnable task) {
        if (handler != null) {
            handler.postDelayed(task, RETRY_DELAY);
        }
    }

    public static boolean hoursPassed(int hours, long since) {
        // The 3600000L factor makes the product a long, so large hour counts don't overflow int.
        // With hours 1, since at now minus 3600001 gives true, and now minus 3500000 gives false.
        return System.currentTimeMillis() - since > hours * 3600000L;
    }

    public static void startInterstitialCooldown(int seconds) {
        canShowInterstitial = false;
        // A pending run is removed first, so a second call restarts the countdown instead of
        // letting the earlier post end it early; 30 seconds posts at 30000 ms.
        handler.removeCallbacks(cooldownTask);
        handler.postDelayed(cooldownTask, seconds * 1000L);
    }
}
