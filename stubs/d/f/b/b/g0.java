// Stand-in for the music player's playback info.
package d.f.b.b;

public class g0 {

    public final int playbackState;

    public g0(int playbackState) {
        this.playbackState = playbackState;
    }
}
