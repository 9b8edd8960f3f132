// Stand-in for the music player's repeat-mode notification.
package d.f.b.b;

public class l {

    public l(int repeatMode) {
    }
}
