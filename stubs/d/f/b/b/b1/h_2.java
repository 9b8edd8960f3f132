// Stand-in for the music player's track selector.
package d.f.b.b.b1;

public class h_2 {
}
