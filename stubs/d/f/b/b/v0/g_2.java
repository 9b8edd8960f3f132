// Stand-in for the music player's DRM credentials type.
package d.f.b.b.v0;

public class g_2 {
}
