// Stand-in for the music player's load error policy.
package d.f.b.b.d1;

public class t {
}
