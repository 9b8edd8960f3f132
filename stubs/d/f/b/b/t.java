// Stand-in for the music player's load control.
package d.f.b.b;

public class t {
}
