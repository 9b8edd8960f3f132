// Stand-in for the music player's DRM session manager; a_4 is the no-DRM one.
package d.f.b.b.v0;

public class e_2<T> {

    public static final e_2<g_2> a_4 = new e_2<>();
}
