// Stand-in for the music player's audio focus manager; d_5 is the focus state (0: none).
package d.f.b.b;

public class p {

    public int d_5;

    // Gives audio focus up.
    public void a(boolean force) {
        // Sets state only, while the player also abandons system focus.
        d_5 = 0;
    }
}
