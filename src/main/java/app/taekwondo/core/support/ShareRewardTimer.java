/*
 * Waits out a countdown, then calls the activity's refreshTimedReward with the values fixed at
 * construction and stores its result in shareTime.
 */
package app.taekwondo.core.support;

import android.os.CountDownTimer;

import com.apps.boody.taekwondokicks.MainActivity;

/** Runs the timed share reward when the timer ends and keeps its new deadline in shareTime. */
public class ShareRewardTimer extends CountDownTimer {

    private final MainActivity activity;
    private final int rewardInterval;
    private final long lastTime;
    private final String saveKey;
    private final float levelUp;

    public ShareRewardTimer(MainActivity activity, long millisInFuture, long interval,
            int rewardInterval, long lastTime, String saveKey, float levelUp) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.rewardInterval = rewardInterval;
        this.lastTime = lastTime;
        this.saveKey = saveKey;
        this.levelUp = levelUp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // onFinish never runs if the timer is cancelled first, so a cancelled countdown grants
        // nothing.
        activity.shareTime = activity.refreshTimedReward(rewardInterval, lastTime, saveKey, levelUp);
    }
}
