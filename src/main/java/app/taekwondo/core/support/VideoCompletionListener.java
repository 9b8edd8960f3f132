/*
 * Restarts the activity's strikeVideoView from the player's completion callback; the mp argument
 * is not used, so the view's own start() drives each replay.
 */
package app.taekwondo.core.support;

import android.media.MediaPlayer;

import com.apps.boody.taekwondokicks.MainActivity;

/** Starts the strike video again when it ends, so a strike loops. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private final MainActivity activity;

    public VideoCompletionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.strikeVideoView.start();
    }
}
