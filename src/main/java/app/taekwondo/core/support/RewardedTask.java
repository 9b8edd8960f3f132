/*
 * Reloads the rewarded ad after the retry delay, through MainActivity.instance. It does nothing
 * when an ad is already held, the paid strikes are owned, or three videos were already watched.
 */
package app.taekwondo.core.support;

import com.apps.boody.taekwondokicks.MainActivity;

/** Retries a failed rewarded load. */
public class RewardedTask implements Runnable {

    public static final RewardedTask INSTANCE = new RewardedTask();

    @Override
    public void run() {
        MainActivity activity = MainActivity.instance;
        if (activity != null && AdsManager.rewardedAd == null && !activity.paidStrikesPurchased
                && activity.adVideoXpCount < 3) {
            AdsManager.loadRewarded(activity);
        }
    }
}
