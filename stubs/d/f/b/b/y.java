// Stand-in for the music player's core: holds its playback info, pending work and repeat mode.
package d.f.b.b;

import android.os.Handler;
import android.os.Looper;

public class y {

    public z f = new z();
    public Handler e;
    public g0 r = i(false, false, false, 1);
    public boolean o;
    public int n;
    public int m;

    public y(Looper looper) {
        e = new Handler(looper);
    }

    public g0 i(boolean resetPosition, boolean resetState, boolean resetError, int playbackState) {
        // Keeps only the state, while the player also resets what the flags name.
        return new g0(playbackState);
    }

    public void o(g0 playbackInfo, boolean discontinuity, int discontinuityReason,
                  int timelineChangeReason, boolean seekProcessed) {
        r = playbackInfo;
    }

    // Tells listeners; none are ever added.
    public void l(l event) {
    }
}
