/*
 * Reopens interstitials: startInterstitialCooldown posts this shared instance, and running it sets
 * canShowInterstitial back to true.
 */
package app.taekwondo.core.support;

/** Ends the interstitial cooldown. */
public class CooldownTask implements Runnable {

    public static final CooldownTask INSTANCE = new CooldownTask();

    @Override
    public void run() {
        AdsManager.canShowInterstitial = true;
    }
}
