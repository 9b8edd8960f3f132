// Stand-in for the music player's clock.
package d.f.b.b.e1;

public class e_2 {
}
