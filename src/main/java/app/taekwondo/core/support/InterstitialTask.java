/*
 * Reloads the interstitial when the retry delay ends and looks up MainActivity.instance only then.
 * With no instance, an ad already held, or no-ads owned, it does nothing.
 */
package app.taekwondo.core.support;

import com.apps.boody.taekwondokicks.MainActivity;

/** Retries a failed interstitial load. */
public class InterstitialTask implements Runnable {

    public static final InterstitialTask INSTANCE = new InterstitialTask();

    @Override
    public void run() {
        MainActivity activity = MainActivity.instance;
        if (activity != null && AdsManager.interstitialAd == null && !activity.noAdsPurchased) {
            AdsManager.loadInterstitial(activity);
        }
    }
}
