/*
 * Turns an earned reward into a level gain, saves the day's video count, shows the gain, and
 * readies the button for the next video.
 */
package app.taekwondo.core.support;

import com.apps.boody.taekwondokicks.MainActivity;
import com.apps.boody.taekwondokicks.R;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Grants the day's next ad-video step: 20, 25, then 30 percent of a level. */
public class RewardEarnedListener implements OnUserEarnedRewardListener {

    // freeXpBtn's text after the 1st, 2nd and 3rd video of the day
    private static final String[] TEXTS = {"Watch Ad Video to Get 25% Level",
            "Watch Ad Video to Get 30% Level", "Come Tomorrow For More"};

    private final MainActivity activity;

    public RewardEarnedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // adVideoXpCount counts the videos already watched today: 0 gives 20, 1 gives 25 and 2
        // gives 30.
        int percent = 20 + 5 * activity.adVideoXpCount;
        activity.updateLevel(percent / 100f, activity.paidStrikesPurchased);
        activity.adVideoXpCount++;
        // Saved under adVideoXpNum, so a restart keeps the count and the button text.
        activity.prefsEditor.putInt("adVideoXpNum", activity.adVideoXpCount).apply();
        activity.showCongXpDlg(percent);
        // The count was just raised, so after the first video index 0 picks the 25% text.
        activity.freeXpBtn.setText(TEXTS[activity.adVideoXpCount - 1]);
        // The used ad is dropped, so the button looks tapped until the next one arrives.
        activity.freeXpBtn.setBackground(c.h.c.b.h_2.a(activity.getResources(),
                R.drawable.btn_ad_shape_tapped, null));
        AdsManager.rewardedAd = null;
        // After the third video no reload is requested, which ends the day's offers.
        if (activity.adVideoXpCount < 3) {
            AdsManager.loadRewarded(activity);
        }
    }
}
