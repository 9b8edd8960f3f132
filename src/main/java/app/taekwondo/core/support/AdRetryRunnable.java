/*
 * Reloads the activity's banner with a fresh request each time it runs, unless the no-ads purchase
 * is owned, in which case running it does nothing.
 */
package app.taekwondo.core.support;

import com.apps.boody.taekwondokicks.MainActivity;
import com.google.android.gms.ads.AdRequest;

/** Loads the banner again after a failure. */
public class AdRetryRunnable implements Runnable {

    private final MainActivity activity;

    public AdRetryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.noAdsPurchased) {
            activity.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
