/*
 * Adds levelUp to the user's level once its countdown ends, passing the paid-strikes state along,
 * and then clears strikeTimerActive.
 */
package app.taekwondo.core.support;

import android.os.CountDownTimer;

import com.apps.boody.taekwondokicks.MainActivity;

/** Grants levelUp once a strike has been watched to the end of the timer. */
public class StrikeWatchTimer extends CountDownTimer {

    private final MainActivity activity;
    private final float levelUp;

    public StrikeWatchTimer(MainActivity activity, long millisInFuture, long interval, float levelUp) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.levelUp = levelUp;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.updateLevel(levelUp, activity.paidStrikesPurchased);
        // Cleared only after the grant. If cancel() stops the timer first, onFinish doesn't run
        // and the flag is not cleared here.
        activity.strikeTimerActive = false;
    }
}
