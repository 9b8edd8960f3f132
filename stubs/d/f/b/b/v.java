// Stand-in for the music player's renderers factory.
package d.f.b.b;

public class v {
}
